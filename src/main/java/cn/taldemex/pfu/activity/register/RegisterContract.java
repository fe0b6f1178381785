/*
 * Pairs the register screen's view callbacks with the presenter requests that trigger them, with
 * one success and one failure callback per request. In RegisterPresenter, registerCode answers
 * through onRegisterCode or onRegisterFailure, inspectVerCode through onInspectVerCode or its
 * failure callback, isRegister through onIsRegister or its failure callback, and InvitationCode
 * through onInvitationCode or its failure callback.
 */
package cn.taldemex.pfu.activity.register;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.InspectVerCodeBean;
import com.example.lib_framework.bean.IsRegisterBean;
import com.example.lib_framework.bean.VerificationCodeBean;

import org.jetbrains.annotations.Nullable;

public class RegisterContract {

    interface View extends IBaseView {
        //注册验证码
        void onRegisterCode(VerificationCodeBean bean);

        //注册验证码失败回调函数
        void onRegisterFailure(int code, @Nullable String message);

        //验证验证码是否正确
        void onInspectVerCode(InspectVerCodeBean bean);

        void onInspectVerCodeFailure(int code, String message);
        //检查手机号是否可注册
        void onIsRegister(IsRegisterBean bean);

        void onIsRegisterFailure(int code, @Nullable String message);

        //检验推荐码或邀请码
        void  onInvitationCode(InspectVerCodeBean bean);
        void onInvitationCodeFailure(int code, @Nullable String message);

    }


    interface Presenter extends IBasePresenter {

        void registerCode(String phone);

        void inspectVerCode(String phone, String vercode);
        void isRegister(String phone);
        /**
         * sharecode receives the etPasswordTow text from the activity.
         */
        void InvitationCode(String phone, String sharecode);
    }

}
