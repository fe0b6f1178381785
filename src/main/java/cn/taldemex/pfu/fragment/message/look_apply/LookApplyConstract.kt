/*
 * Declares the contract between the apply-list presenter and its view. The presenter fetches
 * refresh and load-more pages by sysId and allows or refuses a message by msgId, and the view
 * receives each result bean through a matching callback.
 */
package cn.taldemex.pfu.fragment.message.look_apply

import com.example.lib_framework.base.IBasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.bean.AllowApplyBean
import com.example.lib_framework.bean.LookApplyBean
import com.example.lib_framework.bean.RefuseApplyBean

//协议类
class LookApplyConstract
{
    //获取数据  、通过、拒绝
    interface Presenter : IBasePresenter
    {
        //下拉刷新请求
        fun  getRefreshData(sysId:String)

        //上拉加载请求
        fun  getLoadModeData(sysId:String)

        //通过申请
        fun  allowApply(msgId:String)

        //拒绝申请
        fun  refuseApply(msgId:String)
    }

    //view  数据返回
    interface View : IBaseView
    {
        //下拉刷新请求成功
        fun  getRefreshDataSuccess(lookApplyBean: LookApplyBean)

        //上拉加载请求成功
        fun  getLoadModeDataSuccess(lookApplyBean: LookApplyBean)

        //通过申请成功
        fun  onAllowApplySuccess(allowApplyBean: AllowApplyBean)

        //拒绝申请成功
        fun  onRefuseApplySuccess(refuseApplyBean: RefuseApplyBean)

        // LookApplyPresenter calls this instead of getRefreshDataSuccess when the first page comes
        // back null or empty.
        fun showEmptyView();
    }
}
