package cn.taldemex.pfu.fragment.message.chat

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.ChatWindowBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class ChatWindowPresenter : BasePresenter<ChatWindowContract.View>(), ChatWindowContract.Presenter {

    /**
     * 0 means the first page; loadModeData sets it to the page after the last loaded one before
     * each request.
     */
    private var pageNo = 0
    // Last page that was loaded successfully
    private var loadedPage = 0
    private var isFirst = true
    private fun chatWindow(toUserId : String) {

        DataManager.remoteRepository().chatWindow( toUserId,pageNo.toString())
            .subscribe(object : ApiObserver<ChatWindowBean>(this@ChatWindowPresenter) {
                // With a page of results, page 0 counts as a refresh and later pages as load-more.
                // An empty load-more page is still passed on, so the view can stop paging, and an
                // empty refresh is passed on as a refresh, so the view can clear and stop refreshing.
                override fun doOnSuccess(data: ChatWindowBean, msg: String?) {
                    isFirst = false
                    loadedPage = pageNo
                    if (data.result != null && data.result.isNotEmpty()) {
                        if (pageNo <= 0) {
                            mView?.onRefreshDataSuccess(data)
                        } else {
                            mView?.onLoadModeDataSuccess(data)
                        }
                    } else {
                        if (pageNo != 0) {
                            mView?.onLoadModeDataSuccess(data)
                        } else {
                            mView?.onRefreshDataSuccess(data)
                        }
                    }
                }
            })

    }


    override fun loadModeData(toUserId : String) {
        pageNo = loadedPage + 1
        isFirst = false
        chatWindow(toUserId)
    }

    override fun refreshModeData(toUserId : String) {
        // Resets paging so the next response is delivered through onRefreshDataSuccess.
        pageNo = 0
        isFirst = true
        chatWindow(toUserId)
    }
}
