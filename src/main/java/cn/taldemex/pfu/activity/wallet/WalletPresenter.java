/*
 * Presenter for the wallet screen. Each method sends one request through DataManager's remote
 * repository and subscribes with an ApiObserver built with this presenter. The observer's
 * doOnSuccess passes the result bean straight to the matching success callback on the attached
 * view. No state is kept between calls, so requests can run in any order and their responses
 * arrive independently. Only withdrawal overrides doOnFailure to report errors to the view; the
 * other requests leave failures to ApiObserver.
 */
package cn.taldemex.pfu.activity.wallet;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.OrderBean;
import com.example.lib_framework.bean.RechargeListBean;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WithdrawalBean;
import com.example.lib_framework.bean.WxPaymentBean;
import com.example.lib_framework.bean.ZfbPaymentBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    @Override
    public void WalletInfo(String req) {
        // The req string goes to the wallet request unchanged, and the result reaches the view
        // only through onWalletSuccess.
        DataManager.Companion.remoteRepository().wallet(req).subscribe(new ApiObserver<WalletBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull WalletBean walletBean, @Nullable String msg) {
                getMView().onWalletSuccess(walletBean);
            }
        });
    }

    @Override
    public void rechargeList() {
        DataManager.Companion.remoteRepository().rechargeList().subscribe(new ApiObserver<RechargeListBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull RechargeListBean rechargeListBean, @Nullable String msg) {
                getMView().onRechargeListSuccess(rechargeListBean);
            }
        });
    }

    @Override
    public void order(String type, String amount) {
        DataManager.Companion.remoteRepository().order(type, amount).subscribe(new ApiObserver<OrderBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull OrderBean orderBean, @Nullable String msg) {
                getMView().onOrderSuccess(orderBean);
            }
        });
    }

    @Override
    public void wxPayment(String order, String amount) {
        DataManager.Companion.remoteRepository().wxPayment(order, amount).subscribe(new ApiObserver<WxPaymentBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull WxPaymentBean wxPaymentBean, @Nullable String msg) {
                getMView().onWxPaymentSuccess(wxPaymentBean);
            }
        });
    }

    @Override
    public void userInfo() {
        // Unlike the other methods, this one reads the user id from UserUtils when the call is
        // made instead of taking it as a parameter, so it follows whoever is logged in at that
        // moment.
        DataManager.Companion.remoteRepository().hxUserInfo(UserUtils.INSTANCE.getUserId()).subscribe(new ApiObserver<HxUserInfoBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull HxUserInfoBean hxUserInfoBean, @Nullable String msg) {
                getMView().onUserInfoSuccess(hxUserInfoBean);
            }
        });
    }

    @Override
    public void withdrawal(String userId, String account, String money) {
        // This is the only request whose failure reaches the view.
        DataManager.Companion.remoteRepository().withdrawal(userId, account, money).subscribe(new ApiObserver<WithdrawalBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull WithdrawalBean withdrawalBean, @Nullable String msg) {
                getMView().onWithdrawalSuccess(withdrawalBean);
            }

            @Override
            protected void doOnFailure(int errorCode, @Nullable String errorMsg) {
                // Only the message is forwarded; errorCode is dropped, so the view cannot tell
                // failure kinds apart by code.
                getMView().onWithdrawalFail(errorMsg);
            }
        });
    }

    @Override
    public void zfbPayment(String order, String amount, String userId) {
        // The argument order is order, amount, then userId, which differs from wxPayment, and it
        // is passed to the repository in that same order.
        DataManager.Companion.remoteRepository().zfbPayment(order, amount, userId).subscribe(new ApiObserver<ZfbPaymentBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull ZfbPaymentBean zfbPaymentBean, @Nullable String msg) {
                getMView().onZfbPaymentSuccess(zfbPaymentBean);
            }
        });
    }
}
