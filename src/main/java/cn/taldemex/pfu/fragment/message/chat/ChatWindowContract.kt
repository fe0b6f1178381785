/*
 * Declares the chat window's view/presenter pair: a presenter asked for history pages of one peer,
 * and a view that receives those pages as ChatWindowBean results.
 */
package cn.taldemex.pfu.fragment.message.chat

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.ChatWindowBean

/**
 * Contract for the chat window's message history, paged from 0.
 */
class ChatWindowContract {
    interface View : IBaseView {
        /**
         * The first page, which replaces what is shown.
         */
        fun onRefreshDataSuccess(chatWindowBean: ChatWindowBean)
        /**
         * A later page; it may be empty at the end of the history.
         */
        fun onLoadModeDataSuccess(chatWindowBean: ChatWindowBean)
    }

    interface Presenter : IBasePresenter {
        /**
         * toUserId is the peer's chat id; refresh and load-more are separate calls, matching the
         * view's replace and append callbacks.
         */
        fun refreshModeData(toUserId: String)
        fun loadModeData(toUserId: String)
    }
}
