/*
 * Forwards each member-center request from the view to the remote repository obtained through
 * DataManager, and hands each successful response back to the view through its own callback. Every
 * method subscribes an ApiObserver built with this presenter. Every success path calls getMView(),
 * so a view must still be attached when a response arrives. The user-specific calls read the
 * current user id from UserUtils when they are made, rather than taking it as an argument. Only
 * walletPayVip overrides failure handling, so it alone reports errors to the view; the other calls
 * leave failures to ApiObserver's default behaviour.
 */
package cn.taldemex.pfu.activity.member;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.MemberCenterBean;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WalletPayVipBean;
import com.example.lib_framework.bean.WxPaymentBean;
import com.example.lib_framework.bean.ZfbPaymentBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MemberCenterPresenter extends BasePresenter<MemberCenterContract.View>
        implements MemberCenterContract.Presenter{


    @Override
    public void vipStyle() {
        // Takes no arguments; the response object is passed unchanged to onVipStyleSuccess.
        DataManager.Companion.remoteRepository().vipstyle()
                .subscribe(new ApiObserver<MemberCenterBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull MemberCenterBean memberCenterBean, @Nullable String msg) {
                        getMView().onVipStyleSuccess(memberCenterBean);
                    }
                });

    }

    @Override
    public void walletInfo() {
        // The user id is read each time this runs, so a change of signed-in user between calls is
        // picked up by the next request.
        DataManager.Companion.remoteRepository().wallet(UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<WalletBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull WalletBean walletBean, @Nullable String msg) {
                        getMView().onWalletSuccess(walletBean);
                    }
                });
    }

    @Override
    public void wxPayment(String out_trade_no, String body) {
        // Both arguments go to the repository as given; nothing here checks them for null or empty
        // values.
        DataManager.Companion.remoteRepository().wxPayment(out_trade_no, body)
                .subscribe(new ApiObserver<WxPaymentBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull WxPaymentBean wxPaymentBean, @Nullable String msg) {
                        getMView().onWxPaymentSuccess(wxPaymentBean);
                    }
                });
    }

    @Override
    public void walletPayVip(String out_trade_no, String total_fee, String body,
                             String userid, String token, int is_app) {
        // All six values, including userid and token, come from the caller; unlike walletInfo and
        // userInfo, this method does not take the user id from UserUtils.
        DataManager.Companion.remoteRepository().walletPayVip(out_trade_no, total_fee, body, userid, token, is_app)
                .subscribe(new ApiObserver<WalletPayVipBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull WalletPayVipBean walletPayVipBean, @Nullable String msg) {
                        getMView().onWalletPayVipSuccess(walletPayVipBean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        getMView().onWalletPayVipFail(msg);
                    }
                });
    }

    @Override
    public void userInfo() {
        DataManager.Companion.remoteRepository().hxUserInfo(UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<HxUserInfoBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull HxUserInfoBean hxUserInfoBean, @Nullable String msg) {
                        getMView().onUserInfoSuccess(hxUserInfoBean);
                    }
                });
    }

    @Override
    public void zfbPayment(String out_trade_no, String total_fee, String body) {
        // Unlike wxPayment, this request also carries total_fee; as there, only the success result
        // reaches the view.
        DataManager.Companion.remoteRepository().zfbPayment(out_trade_no, total_fee, body)
                .subscribe(new ApiObserver<ZfbPaymentBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull ZfbPaymentBean zfbPaymentBean, @Nullable String msg) {
                        getMView().onZfbPaymentSuccess(zfbPaymentBean);
                    }
                });
    }

}
