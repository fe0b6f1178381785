/*
 * Defines the view and presenter for this package's profile detail screen. Presenter calls start
 * requests for album, wallet, auth check, images, burn-after-reading, user info, follow and
 * unfollow, and the view receives each answer through its own callback. Some requests are paired
 * with a failure callback that takes a code and a nullable message, while others, such as
 * onGetalbum, WalletInfo, burn and the follow pair, have only a success callback. Only types in
 * this package can implement these nested interfaces.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.AuthBean;
import com.example.lib_framework.bean.ConsiderableVipBean;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.Vipimg;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class ConsiderableContract {
    interface View extends IBaseView {
        //相册
        void Getalbum(AlbumBean bean);
        //钱包
        void onWalletSuccess(WalletBean bean);
        //验证
        void onAuth(AuthBean bean);
        //sx图片
        void onVip(Vipimg bean);
        /**
         * Failure side of onVip; both answer the presenter's Vip request.
         */
        void onVipFailure(int code, @Nullable String msg);
        void onVipSee(ConsiderableVipBean bean);
        void onVipSeeFailure(int code, @Nullable String msg);
        //阅后即焚
        void onBurn(WithDynamBean bean);
        /**
         * Answers UseridInfo, which takes no argument.
         */
        void onUserInfo(HxUserInfoBean bean);
        //关注用户
        void onAttentionuser(WithDynamBean bean);
        //取消关注
        void onCancelattention(WithDynamBean bean);
        //点击图片
        void onVipLook(ConsiderableVipBean bean);
        void onVipLookFailure(int code, @Nullable String msg);
        //减钻石
        void onVipReduce(WithDynamBean bean);
        void onVipReduceFailure(int code, @Nullable String msg);
        //鉴权
        void onAuthFailure(int code, @Nullable String msg);
    }

    interface Presenter extends IBasePresenter {
        //相册
        void onGetalbum(String state,String userId);
        //钱包信息
        void WalletInfo(String userId);

        //鉴权
        void Auth(String code,String type);

        //sx图片
        void Vip(String targetId);

        void VipSee(String targetId);
        //阅后即焚
        void burn(String targetId,String count,String type);
        //获取用户信息
        void UseridInfo();
        //关注用户
        void Attentionuser(String UserId,String TargetId);

        //取消关注用户
        void Cancelattention(String UserId,String TargetId);

        //点击图片
        void VipLookSee(String targetId);
        //扣费钻石
        void VipReduce(String targetId);
    }
}
