package cn.taldemex.pfu.fragment.message.system

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.SystemMsgListBean

class SystemMsgContract : Any() {

    interface Presenter : IBasePresenter {

        fun systemMsgList()

    }


    interface View : IBaseView {

        fun onSystemMsgListSuccess(systemMsgListBean: SystemMsgListBean)
    }

}
