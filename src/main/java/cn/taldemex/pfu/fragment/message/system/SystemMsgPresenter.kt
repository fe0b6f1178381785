package cn.taldemex.pfu.fragment.message.system

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.bean.SystemMsgListBean
import com.example.lib_framework.net.ApiObserver
import com.example.lib_framework.net.DataManager

class SystemMsgPresenter : BasePresenter<SystemMsgContract.View>(), SystemMsgContract.Presenter {

    override fun systemMsgList() {

        DataManager.remoteRepository().systemMsgList()
            .subscribe(object : ApiObserver<SystemMsgListBean>(this@SystemMsgPresenter, 0) {
                override fun doOnSuccess(data: SystemMsgListBean, msg: String?) {
                    mView?.onSystemMsgListSuccess(data)

                }

            })
    }
}
