/*
 * Declares the pair of interfaces the push-setting screen and its presenter implement: the
 * presenter issues the update and list requests, and the view receives each parsed response bean.
 */
package cn.taldemex.pfu.activity.push_setting

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.PushSettingBean
import com.example.lib_framework.bean.PushSettingListBean

class PushSettingContract {

    interface View : IBaseView {
        fun onPushSettingSuccess(pushSettingBean: PushSettingBean)
        fun onPushSettingListSuccess(pushSettingListBean: PushSettingListBean)
    }

    interface Presenter : IBasePresenter {
        fun pushSetting(id : String, tid : String, status : String)
        fun pushSettingList()
    }
}
