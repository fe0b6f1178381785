/*
 * Loads share data by subscribing to the remote repository's shareData request and passing a
 * successful ShareDataBean to the attached view.
 */
package cn.taldemex.pfu.activity.my_share

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.ShareDataBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class MySharePresenter : BasePresenter<MyShareContract.View>(), MyShareContract.Presenter {
    override fun shareData() {
        DataManager.remoteRepository().shareData().subscribe(object : ApiObserver<ShareDataBean>(this@MySharePresenter){
            override fun doOnSuccess(data: ShareDataBean, msg: String?) {
                // Dropped if no view is attached; outcomes other than success are left to
                // ApiObserver.
                mView?.onShareDataSuccess(data)
            }
        })
    }
}
