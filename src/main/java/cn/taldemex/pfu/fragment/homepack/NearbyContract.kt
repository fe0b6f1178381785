/*
 * Each Presenter call answers on View. A refresh answers getRefreshDataSuccess and a later page
 * answers getLoadModeDataSuccess. Follow, unfollow and block each have their own success callback.
 * No failure callbacks are declared, so failures never reach the view through this contract.
 */
package cn.taldemex.pfu.fragment.homepack

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.HomeUserListBean
import com.example.lib_framework.bean.WithDynamBean

/**
 * Contract for the home user list (推荐 / 附近): paged users filtered by the HomeEvent fields,
 * plus follow and block actions on a user.
 */
class NearbyContract {
    interface View : IBaseView {
        /**
         * NearbyPresenter calls this for an empty first page too, before showEmptyView, so the old
         * list is still replaced.
         */
        fun getRefreshDataSuccess(homeUserListBean: HomeUserListBean)
        fun getLoadModeDataSuccess(homeUserListBean: HomeUserListBean)
        /**
         * getLikeData answers here. getCancelLikeData answers on getCancelDataSuccess and
         * getBlockData on getBlockDataSuccess.
         */
        fun getLikeDataSuccess(withDynamBean: WithDynamBean)
        fun getCancelDataSuccess(withDynamBean: WithDynamBean)
        fun getBlockDataSuccess(withDynamBean: WithDynamBean)
        /**
         * Shown when the first page comes back with no users.
         */
        fun showEmptyView()
        /**
         * Hides the empty view again once a first page has users.
         */
        fun hitEmptyView()
    }

    interface Presenter : IBasePresenter {
        /**
         * The nine filters in HomeEvent order.
         */
        fun getRefreshData(sex: String, city: String, onlineStatus: String, hot: String, vip: String,
                           newUser: String, nvshen: String, isIdentityAuthentication: String, isRecommend: String)
        /**
         * Each call requests the page after the last one requested.
         */
        fun getLoadModeData(sex: String, city: String, onlineStatus: String, hot: String, vip: String,
                            newUser: String, nvshen: String, isIdentityAuthentication: String, isRecommend: String)
        /**
         * toUser is the other user; NearbyPresenter takes the acting user from UserUtils.
         */
        fun getLikeData(toUser: String)
        fun getCancelLikeData(toUser: String)
        fun getBlockData(toUser: String)
    }
}
