/*
 * Sends push-setting requests through the remote repository and hands each successful response to
 * the attached view. Each method subscribes an ApiObserver built with this presenter and overrides
 * only the success callback, so nothing here reacts to a failed request.
 */
package cn.taldemex.pfu.activity.push_setting

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.PushSettingBean
import com.example.lib_framework.bean.PushSettingListBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class PushSettingPresenter : BasePresenter<PushSettingContract.View>(), PushSettingContract.Presenter {

    override fun pushSettingList() {
        DataManager.remoteRepository().pushSettingList()
            .subscribe(object : ApiObserver<PushSettingListBean>(this@PushSettingPresenter) {
                override fun doOnSuccess(data: PushSettingListBean, msg: String?) {
                    // The safe call drops the result when no view is attached at the time the
                    // response arrives.
                    mView?.onPushSettingListSuccess(data)
                }
            })
    }

    override fun pushSetting(
        id: String,
        tid: String,
        status: String
    ) {
        // The three arguments are forwarded unchanged, in id, tid, status order.
        DataManager.remoteRepository().pushSetting(
            id,
            tid,
            status
        )
            .subscribe(object : ApiObserver<PushSettingBean>(this@PushSettingPresenter) {
                override fun doOnSuccess(data: PushSettingBean, msg: String?) {
                    mView?.onPushSettingSuccess(data)
                }
            })
    }

}
