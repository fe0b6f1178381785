/*
 * Sends the login screen's three requests through the remote repository and reports each outcome
 * to the view. On an account login it also logs into the Hyphenate chat client using the id and
 * chat password from the response. When that chat login succeeds, it stores the nickname, avatar
 * URL and user name in DemoHelper. The two logins order this differently: phone login tells the
 * view first and only logs chat errors. Third-party login with state 0 waits for the chat result
 * before telling the view either way.
 */
package cn.taldemex.pfu.activity.login;

import android.util.Log;

import cn.taldemex.pfu.utils.huanxin.DemoHelper;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.LoginBean;
import com.example.lib_framework.bean.OtherLoginBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
  //手机验证码登录
  @Override
  public void loginCode(String mobile, String password, String jgrid) {
    // Passing this to ApiObserver ties the request to the presenter; the doOnSuccess and
    // doOnFailure overrides decide which view callback fires.
    DataManager.Companion.remoteRepository().inlogin(mobile, password, jgrid)
      .subscribe(new ApiObserver<LoginBean>(this) {
        @Override
        protected void doOnSuccess(LoginBean data, String msg) {
          // The view is notified before chat login starts, so the screen proceeds even if the chat
          // login below later fails.
          getMView().onLoginCode(data);
          //环信
          EMClient.getInstance().login(data.getResult().getId(),data.getResult().getE_password(),new EMCallBack() {//回调

            @Override
            public void onSuccess() {
              DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(data.getResult().getName());
              // The avatar URL is the fixed media host followed by head_300 from the response; for
              // example, head_300 "/a.jpg" yields the host plus "/a.jpg".
              DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar( "http://media.example"+data.getResult().getHead_300());
              DemoHelper.getInstance().setCurrentUserName(data.getResult().getId());
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
              // Chat login failures here are only logged; the view never learns of them.
              Log.e("---error----", message);
            }
          });
        }

        @Override
        protected void doOnFailure(int code, @Nullable String msg) {
          // Runs ApiObserver's own failure handling before passing the code and message to the
          // view.
          super.doOnFailure(code, msg);
          getMView().onLoginCodeFailure(code, msg);
        }
      });
  }

  //第三方登录
 @Override
  public void otherLogin(String open_id, String login_type, String nickname, String head_300, String union_id) {
    DataManager.Companion.remoteRepository().otherLogin(open_id, login_type, nickname, head_300, union_id)
      .subscribe(new ApiObserver<OtherLoginBean>(this) {
        @Override
        protected void doOnSuccess(@NotNull OtherLoginBean data, @Nullable String msg) {

          // With state 0 the view is told only after chat login succeeds; if chat login fails,
          // the view is told through onOtherLoginFailure instead.
          if(data.getState()==0) {
            //环信
            EMClient.getInstance().login(data.getResult().getUser_id(), data.getResult().getE_password(), new EMCallBack() {//回调
              @Override
              public void onSuccess() {
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(data.getResult().getName());
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar("http://media.example" + data.getResult().getHead_300());
                DemoHelper.getInstance().setCurrentUserName(data.getResult().getUser_id());

                // Reached only after the chat profile is stored, so the view sees a fully set-up
                // session.
                getMView().onOtherLogin(data);
              }

              @Override
              public void onProgress(int progress, String status) {
              }

              @Override
              public void onError(int code, String message) {
                getMView().onOtherLoginFailure(code, message);
              }
            });
          }else{
            // Any non-zero state skips chat login and reports the response to the view as it
            // stands.
            getMView().onOtherLogin(data);
          }
        }

        @Override
        protected void doOnFailure(int code, @Nullable String msg) {
          // Server or network failures use the same view callback as chat login errors.
          getMView().onOtherLoginFailure(code, msg);
        }
      });
  }

  //判断用户是否注销
  @Override
  public void iscancel(String uid, String token) {
    // Relays the logout-status check with no extra handling; the view receives the raw
    // WithDynamBean or the failure code and message.
    DataManager.Companion.remoteRepository().iscancel(uid,token)
      .subscribe(new ApiObserver<WithDynamBean>(this) {
        @Override
        protected void doOnSuccess(@NotNull WithDynamBean data, @Nullable String msg) {
          getMView().onisCancel(data);
        }

        @Override
        protected void doOnFailure(int code, @Nullable String msg) {
          getMView().onisCancelFailure(code, msg);
        }
      });
  }

}
