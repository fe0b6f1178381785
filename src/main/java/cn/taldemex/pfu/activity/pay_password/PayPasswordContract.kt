/*
 * Pairs each presenter request with the view callbacks that report its outcome: code ends in
 * onCodeSuccess or onCodeSuccessFailure, and payPassword in onPayPasswordSuccess or
 * onPayPasswordFail.
 */
package cn.taldemex.pfu.activity.pay_password

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.PayPasswordBean
import com.example.lib_framework.bean.VerificationCodeBean

class PayPasswordContract {
    interface View:IBaseView{
        fun onCodeSuccess(verificationCodeBean: VerificationCodeBean)
        /**
         * Unlike onPayPasswordFail, this receives the error code and a message that may be null.
         */
        fun onCodeSuccessFailure(errorCode: Int, errorMsg: String?)
        fun onPayPasswordSuccess(payPasswordBean: PayPasswordBean)
        fun onPayPasswordFail(msg:String)
    }
    interface Presenter:IBasePresenter{
        fun code(phone: String)
        fun payPassword(phone:String,code:String,password:String)
    }
}
