/*
 * Pairs the homepage view and presenter interfaces: each presenter request names a target user,
 * and its result comes back to the view through a matching callback, such as userinfo to
 * onUserinfo or onUserinfoFailure, and Vipinfo to onVipinfo or onVipinfoFailure. The nested
 * interfaces have no access modifier, so only types in this package can implement them. Each
 * failure callback takes a numeric code and a message that may be null.
 */
package cn.taldemex.pfu.activity.homepage;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.ConsiderableVipBean;
import com.example.lib_framework.bean.HomepageBean;
import com.example.lib_framework.bean.VipinfoBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class HomepageContract {
    interface View extends IBaseView {
        void onUserinfo(HomepageBean bean);
        void onUserinfoFailure(int code, @Nullable String msg);
        void onVipinfo(VipinfoBean bean);
        void onVipinfoFailure(int code, @Nullable String msg);
        void onVipSee(ConsiderableVipBean bean);
        void onVipSeeFailure(int code, @Nullable String msg);
        void onVip(WithDynamBean bean);
        void onVipFailure(int code, @Nullable String msg);
        void getBlockDataSuccess(WithDynamBean bean);
        void getCancelBlockDataSuccess(WithDynamBean bean);
        void Inclian(WithDynamBean bean);
    }

    interface Presenter extends IBasePresenter {
        void userinfo(String username,String userId,String targetId,String type);
        void VipSee(String targetId);
        void Vip(String targetId);
        void Vipinfo(String targetId);
        void getBlockData(String targetId);
        void getCancelBlockData(String targetId);
        void Inclian(String targetId);
    }
}
