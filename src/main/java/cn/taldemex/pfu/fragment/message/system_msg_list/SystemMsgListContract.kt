/*
 * Declares both sides of the system message list: the requests the activity makes on the
 * presenter, and the callbacks the presenter uses to hand back a refreshed page, a further page or
 * an empty result.
 */
package cn.taldemex.pfu.fragment.message.system_msg_list

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.SystemMsgBean

/**
 * 系统消息列表
 */
class SystemMsgListContract {
    interface View: IBaseView{
        // 刷新第一页没有任何数据时显示空内容：
        fun showEmptyView()

        //获取系统消息列表成功：
        fun getRefreshDataSuccess(systemMsgBean: SystemMsgBean)

        //加载更多数据成功：
        fun getLoadModeDataSuccess(systemMsgBean: SystemMsgBean)
    }

    interface Presenter: IBasePresenter{
        fun getRefreshData(sysId: String)
        fun getLoadModeData(sysId: String)
    }
}
