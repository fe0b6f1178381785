/*
 * Declares the login screen's two sides. View receives one success callback and one failure
 * callback per request; each failure carries an int code and a message that may be null. Presenter
 * offers the three requests that produce those callbacks.
 */
package cn.taldemex.pfu.activity.login;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.LoginBean;
import com.example.lib_framework.bean.OtherLoginBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class LoginContract {

  interface View extends IBaseView {
    //手机验证码登录
    void onLoginCode(LoginBean loginBean);
    void onLoginCodeFailure(int code, @Nullable String msg);

    //第三方登录
    void onOtherLogin(OtherLoginBean otherLoginBean);
    void onOtherLoginFailure(int code, @Nullable String msg);

    //判断用户是否注销
    void onisCancel(WithDynamBean withDynamBean);
    void onisCancelFailure(int code, @Nullable String msg);
  }
  interface Presenter extends IBasePresenter {
    /**
     * Called with the mobile number, password and jgrid; the result arrives as onLoginCode or
     * onLoginCodeFailure.
     */
    void loginCode(String mobile, String password, String jgrid);
    void otherLogin(String open_id, String login_type, String nickname, String head_300, String union_id);
    void iscancel(String uid, String token);
  }
}
