/*
 * Pairs one load request for red-envelope details with the single view callback that receives the
 * loaded bean.
 */
package com.hyphenate.easeui.ui.red_envelopes_info

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.RedEnvelopesInfoBean

class RedEnvelopesInfoContract {
    interface View : IBaseView {
        fun onRedEnvelopesInfoSuccess(redEnvelopesInfoBean: RedEnvelopesInfoBean)
    }

    interface Presenter : IBasePresenter {
        fun redEnvelopesInfo(id: String)
    }
}
