/*
 * Pairs the wallet screen with its presenter: each Presenter request has a View callback that
 * receives the parsed response. order leads to onOrderSuccess, the two payment requests lead to
 * their own success callbacks, and withdrawal also has a failure callback that carries a message
 * string.
 */
package cn.taldemex.pfu.activity.wallet;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.OrderBean;
import com.example.lib_framework.bean.RechargeListBean;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WithdrawalBean;
import com.example.lib_framework.bean.WxPaymentBean;
import com.example.lib_framework.bean.ZfbPaymentBean;

public class WalletContract {

    interface View extends IBaseView {

        void onWalletSuccess(WalletBean walletBean);

        void onZfbPaymentSuccess(ZfbPaymentBean zfbPaymentBean);

        void onWxPaymentSuccess(WxPaymentBean wxPaymentBean);

        void onOrderSuccess(OrderBean orderBean);

        void onRechargeListSuccess(RechargeListBean body);

        void onUserInfoSuccess(HxUserInfoBean modifyBean);

        void onWithdrawalSuccess(WithdrawalBean modifyBean);

        void onWithdrawalFail(String modifyBean);


    }

    interface Presenter extends IBasePresenter {

        void WalletInfo(String userId);

        void zfbPayment(String orderNo, String wallet, String cz);

        void wxPayment(String payMoney, String dingdan);

        void order(String posid, String payType);

        void rechargeList();

        void userInfo();

        /**
         * WalletActivity passes the entered amount, the six-digit password and "1", in that order.
         */
        void withdrawal(String zfbCount, String payPwd, String txjb);

    }

}
