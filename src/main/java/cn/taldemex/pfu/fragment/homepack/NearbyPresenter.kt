/*
 * Loads the home user list page by page and runs follow, unfollow and block requests for
 * UserUtils.userId. pageNo is the page being requested and loadedPage the last page that came
 * back. Refresh sets pageNo to 0 and load-more sets it to loadedPage + 1. getUserList sends pageNo
 * and, on success, copies it into loadedPage. isFirst drops to false after the first successful
 * list, after which requests pass status policy 0. Follow, unfollow and block report only success;
 * their failures get ApiObserver's own handling.
 */
package cn.taldemex.pfu.fragment.homepack

import android.annotation.SuppressLint
import cn.taldemex.pfu.utils.LocationUtils
import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.GaoDeMapBean
import com.example.lib_framework.bean.HomeUserListBean
import com.example.lib_framework.bean.WithDynamBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager
import com.example.lib_framework.utils.UserUtils

@SuppressLint("CheckResult")
class NearbyPresenter : BasePresenter<NearbyContract.View>(),
    NearbyContract.Presenter {

    /**
     * The page the next list request sends. Both public list methods set it right before calling
     * getUserList.
     */
    private var pageNo = PAGE_START
    // Last page that was loaded successfully
    private var loadedPage = PAGE_START
    /**
     * Stays true until a list request succeeds, so a failed first load keeps the first-load status
     * policy for the retry.
     */
    private var isFirst = true

    /**
     * Resets paging so the next request fetches the first page.
     */
    override fun getRefreshData(sex: String, city: String, onlineStatus: String, hot: String, vip: String,
                                newUser: String, nvshen: String, isIdentityAuthentication: String, isRecommend: String) {
        // Refresh always asks for page 0. loadedPage keeps its old value until the answer arrives.
        pageNo = PAGE_START
        getUserList(sex, city, onlineStatus, hot, vip, newUser, nvshen, isIdentityAuthentication, isRecommend)
    }

    override fun getLoadModeData(sex: String, city: String, onlineStatus: String, hot: String, vip: String,
                                 newUser: String, nvshen: String, isIdentityAuthentication: String, isRecommend: String) {
        // Based on the last loaded page, not on pageNo, so a failed page is asked for again. For
        // example, page 2 loads and page 3 fails; the next call asks for 3 again.
        pageNo = loadedPage + 1
        getUserList(sex, city, onlineStatus, hot, vip, newUser, nvshen, isIdentityAuthentication, isRecommend)
    }

    override fun getLikeData(toUser: String) {
        // Only a success reaches the view. There is no view callback when following fails.
        DataManager.remoteRepository().attention(
            UserUtils.userId,
            toUser
        ).subscribe(object : ApiObserver<WithDynamBean>(this@NearbyPresenter) {
            override fun doOnSuccess(data: WithDynamBean, msg: String?) {
                mView?.getLikeDataSuccess(data)
            }
        })
    }

    override fun getCancelLikeData(toUser: String) {
        DataManager.remoteRepository().cancelAttention(
            UserUtils.userId,
            toUser
        ).subscribe(object : ApiObserver<WithDynamBean>(this@NearbyPresenter) {
            override fun doOnSuccess(data: WithDynamBean, msg: String?) {
                mView?.getCancelDataSuccess(data)
            }
        })
    }

    override fun getBlockData(toUser: String) {
        DataManager.remoteRepository().block(
            UserUtils.userId,
            toUser
        ).subscribe(object : ApiObserver<WithDynamBean>(this@NearbyPresenter) {
            override fun doOnSuccess(data: WithDynamBean, msg: String?) {
                mView?.getBlockDataSuccess(data)
            }
        })
    }

    /**
     * Refreshes location first; the request reads the GaoDeMapBean coordinates straight away, so
     * it may still send the previous values. Pages are 20 users.
     */
    private fun getUserList(sex: String, city: String, onlineStatus: String, hot: String, vip: String,
                            newUser: String, nvshen: String, isIdentityAuthentication: String, isRecommend: String) {
        LocationUtils.getInstance().startLocalService()
        // The arguments follow the repository's order, not the order of the public methods: hot
        // and online status first, then new user, identity, vip and sex, then the coordinates,
        // page and size, then city, nvshen and isRecommend.
        DataManager.remoteRepository().homeUserList(
            hot,
            onlineStatus,
            newUser,
            isIdentityAuthentication,
            vip,
            sex,
            GaoDeMapBean.longtitude,
            GaoDeMapBean.latitude,
            pageNo.toString(),
            PAGE_SIZE,
            city,
            nvshen,
            isRecommend
        ).subscribe(object : ApiObserver<HomeUserListBean>(this@NearbyPresenter, showStatusViewPolicy()) {
            override fun doOnSuccess(data: HomeUserListBean, msg: String?) {
                isFirst = false
                // Only a success advances loadedPage. For example, loading page 1 after page 0
                // sets it to 1, so the next load-more asks for 2.
                loadedPage = pageNo
                // A missing list counts as an empty page, so the view can always add it.
                if (data.result == null) {
                    data.result = ArrayList()
                }
                // Pages start at 0 and only grow by one, so this branch is taken exactly for the
                // first page.
                if (pageNo <= PAGE_START) {
                    // The first page replaces the list (and ends the pull-to-refresh) even when
                    // it is empty, so users of an older filter do not stay on screen.
                    mView?.getRefreshDataSuccess(data)
                    if (data.result.isEmpty()) {
                        mView?.showEmptyView()
                    } else {
                        mView?.hitEmptyView()
                    }
                } else {
                    // An empty later page still goes to load-more so the footer closes.
                    mView?.getLoadModeDataSuccess(data)
                }
            }
        })
    }

    // Status view policy passed to ApiObserver: 3 on the first load, 0 afterwards
    private fun showStatusViewPolicy(): Int {
        return if (isFirst) 3 else 0
    }

    companion object {
        /**
         * Pages are numbered from 0.
         */
        const val PAGE_START = 0
        /**
         * Kept as a String, like the page number, which is converted with toString before sending.
         */
        const val PAGE_SIZE = "20"
    }
}
