package cn.taldemex.pfu.fragment.message.radio

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.PostcommentBean
import com.example.lib_framework.bean.RadioMsgBean

/**
 * Pairs the presenter and view for the radio message screen; the outer class only groups the two
 * interfaces.
 */
class RadioMsgConstract : Any() {

    interface Presenter : IBasePresenter {

        fun getRefreshData(sysId: String)

        fun getLoadModeData(sysId: String)

        fun reply(dy_id: String, content: String, userid: String, touserid: String, type: String, comId: String)
    }


    interface View : IBaseView {

        /**
         * Called only when a page at or below the start has items, so the list should be replaced.
         */
        fun getRefreshDataSuccess(radioMsgBean: RadioMsgBean)

        fun getLoadModeDataSuccess(radioMsgBean: RadioMsgBean)

        fun showEmptyView()

        fun getReplySuccess(postcommentBean: PostcommentBean)

        fun getReplyFail(msg: String)
    }

}
