/*
 * Turns the three red-envelope requests into remote repository calls and forwards each parsed
 * result to the attached view. Each request subscribes an ApiObserver built with this presenter
 * and overrides doOnSuccess to hand the bean to mView; only sendRedEnvelopes also overrides
 * doOnFailure. Every forward goes through mView?., so a result that arrives while mView is null is
 * dropped.
 */
package com.hyphenate.easeui.ui.red_envelopes

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.HxUserInfoBean
import com.example.lib_framework.bean.SendRedEnvelopesBean
import com.example.lib_framework.bean.WalletBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager
import com.example.lib_framework.utils.UserUtils

class RedEnvelopesPresenter : BasePresenter<RedEnvelopesContranct.View>(),
    RedEnvelopesContranct.Presenter {

    override fun sendRedEnvelopes(toUserId: String, money: String, content: String, password: String) {
        // The arguments are not checked here, so any validation has to happen before this call.
        DataManager.remoteRepository().sendRedEnvelopes(toUserId, money, content, password)
            .subscribe(object : ApiObserver<SendRedEnvelopesBean>(this@RedEnvelopesPresenter) {
                override fun doOnSuccess(data: SendRedEnvelopesBean, msg: String?) {
                    mView?.onSendRedEnvelopesSuccess(data)
                }

                override fun doOnFailure(errorCode: Int, errorMsg: String?) {
                    // A failure that carries no message is passed on as an empty string, so the
                    // view is still notified.
                    mView?.onSendRedEnvelopesFail(errorMsg ?: "")
                }

            })
    }

    override fun walletInfo(user_id: String) {
        // Only success is forwarded; a failed wallet request gets no view callback from this
        // class, and handling is left to ApiObserver's default.
        DataManager.remoteRepository().wallet(user_id).subscribe(object : ApiObserver<WalletBean>(this@RedEnvelopesPresenter) {
            override fun doOnSuccess(data: WalletBean, msg: String?) {
                mView?.onWalletSuccess(data)
            }

        })
    }

    override fun userInfo() {
        // The id comes from UserUtils.userId rather than a parameter, so this queries whatever id
        // that holds at call time.
        DataManager.remoteRepository().hxUserInfo(UserUtils.userId).subscribe(object : ApiObserver<HxUserInfoBean>(this@RedEnvelopesPresenter) {
            override fun doOnSuccess(data: HxUserInfoBean, msg: String?) {
                mView?.onUserInfoSuccess(data)
            }
        })
    }

}
