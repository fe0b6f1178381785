/*
 * Contract between the phone-change screen and its presenter. The presenter requests a
 * verification code for a phone number, or submits an account and code through changePassword. The
 * view receives each success bean, or a failure code with a message that may be null.
 */
package cn.taldemex.pfu.activity.revise;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class RevisePhoneContract {
    interface View extends IBaseView {

        void onReportselected(VerificationCodeBean bean);

        void onReportselectedFailure(int code, @Nullable String message);

        void onChangePassword(WithDynamBean bean);

        void onChangePasswordFailure(int code, @Nullable String message);

    }

    interface Presenter extends IBasePresenter {

        void reportselected(String phone);

        void changePassword(String account,String code);

    }
}
