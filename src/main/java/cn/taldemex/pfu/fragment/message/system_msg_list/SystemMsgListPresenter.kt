/*
 * Requests one page of system messages at a time and routes each result to the view as a refresh,
 * a load-more or an empty state. Both entry points only set pageNo and isFirst, then share
 * systemMsgList, whose success callback records the page as loaded and picks the view method from
 * pageNo.
 */
package cn.taldemex.pfu.fragment.message.system_msg_list

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.SystemMsgBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class SystemMsgListPresenter : BasePresenter<SystemMsgListContract.View>(), SystemMsgListContract.Presenter {
    /**
     * pageNo is set to the page after the last loaded one before the request, so a load-more
     * after a failure asks for the same page again.
     */
    private var pageNo = 0
    // Last page that was loaded successfully
    private var loadedPage = PAGE_START
    /**
     * True from a refresh until a request succeeds; showStatusViewPolicy reads it when each
     * observer is built, which is why both entry points set it before calling systemMsgList.
     */
    private var isFirst = true

    companion object {
        // 第一页的页码：
        const val PAGE_START = 0
    }

    /**
     * 刷新，刷新第一页时当前页:
     */
    override fun getRefreshData(sysId: String) {
        this.pageNo = PAGE_START
        this.isFirst = true
        systemMsgList(sysId)
    }

    /**
     * 加载更多，当前页面 + 1
     */
    override fun getLoadModeData(sysId: String) {
        this.pageNo = loadedPage + 1
        this.isFirst = false
        systemMsgList(sysId)
    }

    /**
     * 获取系统消息列表 ：
     */
    private fun systemMsgList(sysId: String) {
        DataManager.remoteRepository().systemMsg(sysId, pageNo.toString())
            .subscribe(object : ApiObserver<SystemMsgBean>(this@SystemMsgListPresenter , showStatusViewPolicy()) {
                override fun doOnSuccess(data: SystemMsgBean, msg: String?) {
                    //标记状态恢复：
                    isFirst = false
                    // Example: after page 0 succeeds, a load-more asks for page 1; once that
                    // succeeds loadedPage becomes 1 and the next load-more asks for page 2.
                    loadedPage = pageNo

                    if (data.data?.isNotEmpty() == true) {
                        // 判断当前页面是什么：等于0时，刷新，大于0 加载更多
                        if (pageNo > PAGE_START) {
                            mView?.getLoadModeDataSuccess(data)
                        } else {
                            mView?.getRefreshDataSuccess(data)
                        }

                    } else {
                        // An empty page 0 means the user has no messages at all; an empty later
                        // page still goes to getLoadModeDataSuccess so the view can close its
                        // load-more state.
                        if (pageNo == PAGE_START) {
                            //该用户没有收到任何一条消息：
                            mView?.showEmptyView()
                        } else {
                            //没有更多内容
                            mView?.getLoadModeDataSuccess(data)
                        }
                    }
                }
            })
    }

    /**
     * Returns 2 for a request made while isFirst is true and 0 otherwise; the value is passed to
     * ApiObserver as is.
     */
    fun showStatusViewPolicy(): Int {
        return if (isFirst) {
            2
        } else  {
            0
        }
    }
}
