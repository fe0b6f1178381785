/*
 * Declares the contract for sending a red envelope: each of the three presenter requests answers
 * through one matching View success callback, and only sending has a failure callback.
 */
package com.hyphenate.easeui.ui.red_envelopes

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.HxUserInfoBean
import com.example.lib_framework.bean.SendRedEnvelopesBean
import com.example.lib_framework.bean.WalletBean

class RedEnvelopesContranct {
    interface View : IBaseView {
        fun onSendRedEnvelopesSuccess(sendRedEnvelopesBean: SendRedEnvelopesBean)

        fun onWalletSuccess(walletBean: WalletBean)

        fun onUserInfoSuccess(hxUserInfoBean: HxUserInfoBean)

        fun onSendRedEnvelopesFail(msg: String)
    }


    interface Presenter : IBasePresenter {
        /**
         * RedEnvelopesPresenter passes all four strings, money and password included, to the
         * remote repository unchanged.
         */
        fun sendRedEnvelopes(
            toUserId: String,
            money: String,
            content: String,
            password: String
        )

        fun walletInfo(user_id : String)

        fun userInfo()
    }
}
