/*
 * Defines the search screen's view and presenter interfaces: the presenter takes the search text
 * for a refresh or a further page, and a target user for the like, cancel-like, block and
 * remove-block actions, while the view gets one callback per successful result plus an empty-state
 * call.
 */
package cn.taldemex.pfu.activity.search

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.SearchBean
import com.example.lib_framework.bean.WithDynamBean

class SearchContract {
    interface View: IBaseView {
        fun getRefreshDataSuccess(searchBean: SearchBean)
        fun getLoadModeDataSuccess(searchBean: SearchBean)
        fun showEmptyView()
        fun getLikeDataSuccess(withDynamBean: WithDynamBean)
        fun getCancelDataSuccess(withDynamBean: WithDynamBean)
        fun getBlockDataSuccess(withDynamBean: WithDynamBean)
        fun getRemoveBlockDataSuccess(withDynamBean: WithDynamBean)
    }
    interface Presenter: IBasePresenter {
        fun getRefreshData(searchText: String)
        fun getLoadModeData(searchText: String)
        fun getLikeData(toUser : String)
        fun getCancelLikeData(toUser : String)
        fun getBlockData(toUser : String)
        fun getRemoveBlockData(toUser : String)
    }
}
