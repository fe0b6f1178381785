/*
 * Fetches user info for UserUtils.userId from the remote repository and passes a successful
 * response to the view; only the success path is overridden, and the safe call drops the result
 * when no view is attached.
 */
package cn.taldemex.pfu.activity.unbind_zfb

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.HxUserInfoBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager
import com.example.lib_framework.utils.UserUtils

class UnBindZfbPresenter : BasePresenter<UnBindZfbContract.View>(),
    UnBindZfbContract.Presenter {

    override fun userInfo() {
        DataManager.remoteRepository().hxUserInfo(UserUtils.userId)
            .subscribe(object : ApiObserver<HxUserInfoBean>(this@UnBindZfbPresenter) {
                override fun doOnSuccess(data: HxUserInfoBean, msg: String?) {
                    mView?.onUserInfoSuccess(data)
                }

            })
    }
}
