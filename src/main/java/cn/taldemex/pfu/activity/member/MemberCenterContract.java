/*
 * Defines the member centre's presenter requests and the matching view callbacks. Each request
 * answers through one of the On…Success methods, or through onWalletPayVipFail for a failed
 * walletPayVip.
 */
package cn.taldemex.pfu.activity.member;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.MemberCenterBean;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WalletPayVipBean;
import com.example.lib_framework.bean.WxPaymentBean;
import com.example.lib_framework.bean.ZfbPaymentBean;

public class MemberCenterContract {
    interface Presenter extends IBasePresenter {
        void vipStyle();
        void walletInfo();
        void wxPayment(String price,String order);
        void zfbPayment(String order,String price,String payType);
        /**
         * Creates a VIP order for any payment kind. pass is the wallet password, and it is empty
         * for WeChat and Alipay. isDiscount is the 0 or 1 flag.
         */
        void walletPayVip(String vip_type,String price,String pay_type,String card_id,String pass,int isDiscount);
        void userInfo();
    }

    interface View extends IBaseView {
        void onVipStyleSuccess(MemberCenterBean bean);
        void onWalletSuccess(WalletBean bean);
        void onWxPaymentSuccess(WxPaymentBean bean);
        void onZfbPaymentSuccess(ZfbPaymentBean bean);
        void onWalletPayVipSuccess(WalletPayVipBean bean);
        void onUserInfoSuccess(HxUserInfoBean bean);
        /**
         * Gets the failure message to show, which is also passed to the keypad.
         */
        void onWalletPayVipFail(String str);
    }
}
