/*
 * Defines the contract for the password-change screen. The presenter takes a phone number to
 * request a verification code, or a phone, code and new password to change the password. Each
 * result, or a failure code with a message that may be null, comes back through the matching view
 * callback.
 */
package cn.taldemex.pfu.activity.revise;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class RevisePasswordContract {
    interface View extends IBaseView {

        void onReportselected(VerificationCodeBean bean);

        void onReportselectedFailure(int code, @Nullable String message);

        void onChangePassword(WithDynamBean bean);

        void onChangePasswordFailure(int code, @Nullable String message);

    }

    interface Presenter extends IBasePresenter {

        void reportselected(String phone);

        void changePassword(String phone,String code,String password);

    }
}
