/*
 * Runs a paged search at the stored coordinates, plus four one-shot user actions, and passes each
 * successful response to the view. Refresh and load-more share getSearchData and differ only in
 * the pageNo and isFirst they set first; the success handler then reads pageNo to pick the
 * refresh, load-more or empty callback. loadedPage changes only after a page succeeds, and
 * load-more counts from it. The like, cancel-like, block and remove-block calls each send the
 * current UserUtils.userId with the target user.
 */
package cn.taldemex.pfu.activity.search

import android.annotation.SuppressLint
import cn.taldemex.pfu.utils.LocationUtils
import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.GaoDeMapBean
import com.example.lib_framework.bean.SearchBean
import com.example.lib_framework.bean.WithDynamBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager
import com.example.lib_framework.utils.UserUtils

@SuppressLint("CheckResult")
class SearchPresenter : BasePresenter<SearchContract.View>(),
    SearchContract.Presenter {

    /**
     * Page the pending request asks for; it is read again in the success callback to choose the
     * view callback.
     */
    private var pageNo = 0
    // Last page that was loaded successfully
    private var loadedPage = PAGE_START
    /**
     * Picks the status view policy: a refresh sets it true, a load-more sets it false, and a
     * successful page sets it false.
     */
    private var isFirst = true

    override fun getRefreshData(searchText: String) {
        pageNo = PAGE_START
        isFirst = true
        getSearchData(searchText)
    }

    /**
     * The page number is set to the one after the last loaded page before the request is sent, so
     * a page that failed is asked for again.
     */
    override fun getLoadModeData(searchText: String) {
        // Example: after pages 0 and 1 have succeeded, loadedPage is 1, so this asks for page 2;
        // if page 2 fails, the next call asks for page 2 again.
        pageNo = loadedPage + 1
        isFirst = false
        getSearchData(searchText)
    }

    override fun getLikeData(toUser: String) {
        DataManager.remoteRepository().attention(
            UserUtils.userId,
            toUser
        ).subscribe(object : ApiObserver<WithDynamBean>(this@SearchPresenter) {
            override fun doOnSuccess(data: WithDynamBean, msg: String?) {
                mView?.getLikeDataSuccess(data)
            }

        })
    }

    override fun getCancelLikeData(toUser: String) {
        DataManager.remoteRepository().cancelAttention(
            UserUtils.userId,
            toUser
        ).subscribe(object : ApiObserver<WithDynamBean>(this@SearchPresenter) {
            override fun doOnSuccess(data: WithDynamBean, msg: String?) {
                mView?.getCancelDataSuccess(data)
            }
        })
    }

    override fun getBlockData(toUser: String) {
        DataManager.remoteRepository().block(
            UserUtils.userId,
            toUser
        ).subscribe(object : ApiObserver<WithDynamBean>(this@SearchPresenter) {
            override fun doOnSuccess(data: WithDynamBean, msg: String?) {
                mView?.getBlockDataSuccess(data)
            }
        })
    }

    override fun getRemoveBlockData(toUser: String) {
        // Remove-block goes through the shieldlist call with the same user pair that block sends.
        DataManager.remoteRepository().shieldlist(
            UserUtils.userId,
            toUser
        ).subscribe(object : ApiObserver<WithDynamBean>(this@SearchPresenter) {
            override fun doOnSuccess(data: WithDynamBean, msg: String?) {
                mView?.getRemoveBlockDataSuccess(data)
            }
        })
    }


    private fun getSearchData(searchText: String) {
        // The location service is started on every search, and the coordinates below are read from
        // GaoDeMapBean at the moment the request is built.
        LocationUtils.getInstance().startLocalService()
        DataManager.remoteRepository().search(
            GaoDeMapBean.longtitude,
            GaoDeMapBean.latitude,
            searchText,
            pageNo.toString(),
            "20"
        )
            .subscribe(object : ApiObserver<SearchBean>(this@SearchPresenter, showStatusViewPolicy()) {
                override fun doOnSuccess(data: SearchBean, msg: String?) {
                    isFirst = false
                    loadedPage = pageNo
                    if (data.result != null && !data.result.isEmpty()) {
                        if (pageNo <= PAGE_START) {
                            mView?.getRefreshDataSuccess(data)
                        } else {
                            mView?.getLoadModeDataSuccess(data)
                        }
                    } else {
                        // An empty first page shows the empty view, while an empty later page
                        // still goes to getLoadModeDataSuccess with the empty bean.
                        if (pageNo == PAGE_START) {
                            mView?.showEmptyView()
                        } else {
                            mView?.getLoadModeDataSuccess(data)
                        }
                    }
                }
            })
    }

    // Status view policy passed to ApiObserver: 3 on the first load, 0 afterwards
    fun showStatusViewPolicy(): Int {
        return if (isFirst)
            3
        else
            0
    }

    companion object {
        const val PAGE_START = 0
    }
}
