/*
 * Pairs a view that receives the fetched HxUserInfoBean with a presenter whose userInfo call
 * requests it.
 */
package cn.taldemex.pfu.activity.unbind_zfb

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.HxUserInfoBean

class UnBindZfbContract  {
    interface View: IBaseView {
        fun onUserInfoSuccess(hxUserInfoBean: HxUserInfoBean)
    }
    interface Presenter: IBasePresenter {
        fun userInfo()
    }
}
