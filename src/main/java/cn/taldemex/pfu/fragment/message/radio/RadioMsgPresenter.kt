package cn.taldemex.pfu.fragment.message.radio

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.PostcommentBean
import com.example.lib_framework.bean.RadioMsgBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

/**
 * Pages radio messages for one sysId, starting at PAGE_START and advancing one page per load-more.
 */
class RadioMsgPresenter : BasePresenter<RadioMsgConstract.View>(), RadioMsgConstract.Presenter {


    private var pageNo = PAGE_START

    // Last page that was loaded successfully
    private var loadedPage = PAGE_START

    private var isFirst = true

    /**
     * The first request after a refresh passes 2 to ApiObserver and later pages pass 0, so only
     * the first load uses the status-view policy.
     */
    fun showStatusViewPolicy(): Int {

        // first load shows the loading view, later loads pass 0
        return if(isFirst){
            2
        }else{
            0
        }
    }

    override fun getRefreshData(sysId: String) {
        this.pageNo = PAGE_START
        this.isFirst = true
        radioMsgData(sysId)
    }

    override fun getLoadModeData(sysId: String) {
        // Set to the page after the last loaded one before the request, so after a failed
        // load-more the next attempt asks for the same page again.
        this.pageNo = loadedPage + 1
        this.isFirst = false
        radioMsgData(sysId)
    }



    override fun reply(dy_id: String, content: String, userid: String, touserid: String, type: String, comId: String) {
        DataManager.remoteRepository().replyComment(dy_id,content, userid, touserid, type, comId)
            .subscribe(object : ApiObserver<PostcommentBean>(this@RadioMsgPresenter){
                override fun doOnSuccess(data: PostcommentBean, msg: String?) {
                    mView?.getReplySuccess(data)
                }

                override fun doOnFailure(errorCode: Int, errorMsg: String?) {
                    // errorMsg is nullable here, so a null message is passed on as empty.
                    mView?.getReplyFail(errorMsg ?: "")
                }

            })
    }
    private fun radioMsgData(sysId: String) {
        DataManager.remoteRepository()
                .radioMsg(sysId, pageNo.toString())
                .subscribe(object : ApiObserver<RadioMsgBean>(this@RadioMsgPresenter, showStatusViewPolicy()) {
                    override fun doOnSuccess(data: RadioMsgBean, msg: String?) {
                        // Cleared on the first success, so a retry from the same page no longer
                        // uses policy 2.
                        isFirst = false
                        loadedPage = pageNo
                        if (data.data != null && !data.data.isEmpty()) {
                            // Page 0 and below replace the list, while later pages are appended by
                            // the view.
                            if (pageNo <= 0) {
                                mView?.getRefreshDataSuccess(data)
                            } else {
                                mView?.getLoadModeDataSuccess(data)
                            }
                        } else {
                            // Only an empty first page shows the empty view; an empty later page
                            // still goes to getLoadModeDataSuccess so the view can stop loading
                            // more.
                            if (pageNo == 0){
                                mView?.showEmptyView()
                            }else{
                                mView?.getLoadModeDataSuccess(data)
                            }
                        }
                    }
                })
    }


    companion object {

        const val PAGE_START = 0
    }
}
