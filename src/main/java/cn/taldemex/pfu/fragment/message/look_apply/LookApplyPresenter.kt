/*
 * Drives the paged apply list and the allow and refuse actions, sending each request through
 * DataManager's remote repository and passing successful results to the attached view. Refresh
 * resets pageNo to PAGE_START, and load-more sets it to loadedPage + 1. The list success handler
 * records pageNo as loadedPage and uses it to pick the empty, refresh or load-more callback.
 * isFirst picks the status-view policy handed to the list observer.
 */
package cn.taldemex.pfu.fragment.message.look_apply

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.AllowApplyBean
import com.example.lib_framework.bean.LookApplyBean
import com.example.lib_framework.bean.RefuseApplyBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class LookApplyPresenter :BasePresenter<LookApplyConstract.View>(), LookApplyConstract.Presenter
{

    companion object
    {
        //记录初始 页码
        const val PAGE_START = 0
    }

    //页码
    private var pageNo:Int = 0

    // Last page that was loaded successfully
    private var loadedPage:Int = PAGE_START

    //是否是第一次加载网络
    private var isFirst = true

    //下拉刷新请求
    override fun getRefreshData(sysId: String)
    {
        //初始化页码
        pageNo = PAGE_START
        // This is set before lookApplyData because showStatusViewPolicy is read when the observer
        // is built, so a refresh request gets policy 2.
        isFirst = true
        lookApplyData(sysId)
    }

    //上拉加载请求
    override fun getLoadModeData(sysId: String)
    {
        // The page number is set to the one after the last loaded page before the request, so
        // the first load-more asks for page 1 and a failed page is asked for again.
        pageNo = loadedPage + 1
        isFirst = false
        lookApplyData(sysId)
    }

    private  fun  lookApplyData(sysId: String) {
        DataManager.remoteRepository().lookApply(sysId, pageNo.toString())
            .subscribe(object : ApiObserver<LookApplyBean>(this@LookApplyPresenter, showStatusViewPolicy()) {
                override fun doOnSuccess(data: LookApplyBean, msg: String?) {
                    isFirst = false
                    // It is recorded here, on success only, so the loadedPage + 1 in
                    // getLoadModeData computes the next page, and a refresh success sets it back
                    // to PAGE_START.
                    loadedPage = pageNo
                    // 空数据处理
                    if (data.data == null || data.data.isEmpty()) {
                        // An empty later page, such as page 3, still goes to
                        // getLoadModeDataSuccess, so the view receives the empty bean.
                        if (pageNo == PAGE_START) {
                            // 第一页无数据, 显示空view
                            mView?.showEmptyView()
                        } else {
                            mView?.getLoadModeDataSuccess(data)
                        }
                        return
                    }
                    // pageNo is only ever PAGE_START or loadedPage + 1, so here <= behaves as
                    // equality.
                    if (pageNo <= PAGE_START) {
                        //下拉刷新成功
                        mView?.getRefreshDataSuccess(data)
                    } else {
                        //上拉加载成功
                        mView?.getLoadModeDataSuccess(data)
                    }
                }
            })
    }

    //通过申请
    override fun allowApply(msgId: String)
    {
        DataManager.remoteRepository().allowApply(msgId)
            .subscribe(object : ApiObserver<AllowApplyBean>(this@LookApplyPresenter){
                override fun doOnSuccess(data: AllowApplyBean, msg: String?)
                {
                   mView?.onAllowApplySuccess(data)
                }
            })
    }

    //拒绝申请
    override fun refuseApply(msgId: String)
    {
        DataManager.remoteRepository().refuseApply(msgId)
            .subscribe(object : ApiObserver<RefuseApplyBean>(this@LookApplyPresenter){
                override fun doOnSuccess(data: RefuseApplyBean, msg: String?)
                {
                   mView?.onRefuseApplySuccess(data)
                }
            })
    }

    // 首次加载时显示加载状态页
    fun showStatusViewPolicy(): Int{
        // isFirst is true from getRefreshData until the next success, so a refresh gets 2 and a
        // load-more gets 0.
        if (isFirst) {
            return 2
        }
        return 0
    }
}
