/*
 * Pairs the Alipay-binding screen with its presenter. There is one request, with separate success
 * and failure callbacks.
 */
package cn.taldemex.pfu.activity.bind_zfb;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.BindZfbBean;

import org.jetbrains.annotations.Nullable;

/**
 * 绑定支付宝: binds the Alipay account that withdrawals are paid to.
 */
public class BindZfbContract {

    interface View extends IBaseView {

        void onBindZfb(BindZfbBean bindZfbBean);

        /**
         * Carries the server's error code and message to the screen. msg may be null.
         */
        void onBindZfbFailure(int code, @Nullable String msg);
    }

    interface Presenter extends IBasePresenter {

        /**
         * zfbName is the account holder's real name, zfbCount the Alipay account (phone or mail).
         */
        void bindZfb(String zfbName, String zfbCount);
    }
}
