/*
 * Ties the share view to its presenter: the presenter's shareData fetch ends by calling the view's
 * onShareDataSuccess.
 */
package cn.taldemex.pfu.activity.my_share

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.ShareDataBean

class MyShareContract {
    interface View : IBaseView {
        fun onShareDataSuccess(shareDataBean: ShareDataBean)
    }

    interface Presenter : IBasePresenter {
        fun shareData()
    }
}
