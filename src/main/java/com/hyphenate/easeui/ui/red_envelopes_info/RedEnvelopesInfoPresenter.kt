/*
 * Loads one red envelope's details by id from the remote repository and passes the bean to the
 * attached view. Only success is overridden here, and the result is dropped when mView is null.
 */
package com.hyphenate.easeui.ui.red_envelopes_info

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.RedEnvelopesInfoBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class RedEnvelopesInfoPresenter :
    BasePresenter<RedEnvelopesInfoContract.View>(),
    RedEnvelopesInfoContract.Presenter {
    override fun redEnvelopesInfo(id: String) {
        DataManager.remoteRepository().redEnvelopesInfo(id)
            .subscribe(object : ApiObserver<RedEnvelopesInfoBean>(this@RedEnvelopesInfoPresenter) {
                override fun doOnSuccess(data: RedEnvelopesInfoBean, msg: String?) {
                    mView?.onRedEnvelopesInfoSuccess(data)
                }
            })
    }
}
