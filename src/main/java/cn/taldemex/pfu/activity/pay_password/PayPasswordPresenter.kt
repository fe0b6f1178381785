/*
 * Sends the verification-code and pay-password requests through DataManager's remote repository
 * and forwards each result to the attached view. Every callback goes through mView?, so a result
 * that arrives with no view attached is dropped.
 */
package cn.taldemex.pfu.activity.pay_password

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.PayPasswordBean
import com.example.lib_framework.bean.VerificationCodeBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class PayPasswordPresenter:BasePresenter<PayPasswordContract.View>(), PayPasswordContract.Presenter {
    override fun code(phone: String) {
        // Both requests subscribe with an ApiObserver built from this presenter, and its
        // doOnSuccess and doOnFailure overrides are where the view gets called.
        DataManager.remoteRepository().verificationCode(phone)
            .subscribe(object : ApiObserver<VerificationCodeBean>(this@PayPasswordPresenter){
                override fun doOnSuccess(data: VerificationCodeBean, msg: String?) {
                    mView?.onCodeSuccess(data)
                }

                override fun doOnFailure(errorCode: Int, errorMsg: String?) {
                    // The base failure handling runs first, then the view gets the raw error code
                    // and the possibly null message; the payPassword failure handler leaves out
                    // this base call.
                    super.doOnFailure(errorCode, errorMsg)
                    mView?.onCodeSuccessFailure(errorCode,errorMsg)
                }

            })
    }

    override fun payPassword(phone: String, code: String, password: String) {
        DataManager.remoteRepository().payPassword(phone,code,password)
            .subscribe(object :ApiObserver<PayPasswordBean>(this@PayPasswordPresenter){
                override fun doOnSuccess(data: PayPasswordBean, msg: String?) {
                    mView?.onPayPasswordSuccess(data)
                }

                override fun doOnFailure(errorCode: Int, errorMsg: String?) {
                    // A failure that carries no message is passed on as an empty string, so the
                    // view is still notified.
                    mView?.onPayPasswordFail(errorMsg ?: "")
                }
            })
    }
}
