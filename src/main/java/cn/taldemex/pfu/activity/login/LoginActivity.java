/*
 * Login screen that signs users in by phone and password or through QQ or WeChat, and sends them
 * on to registration, password reset or the agreement pages. Clicks are checked locally, then
 * passed to the presenter. Its success callbacks store the returned account data in UserUtils,
 * start the push connection and open MainActivity. Failure code 305 instead opens a recovery
 * dialog whose button sends phone and password to iscancel. Third-party sign-in first fetches the
 * profile through UMShareAPI, then posts name, openid, gender and a platform flag to otherLogin.
 */
package cn.taldemex.pfu.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.register.RegisterActivity;
import cn.taldemex.pfu.activity.revise.RevisePasswordActivity;
import cn.taldemex.pfu.activity.treaty.TreatyActivity;
import cn.taldemex.pfu.utils.LocationUtils;
import cn.taldemex.pfu.utils.RegexUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.base.statusbarutil.StatusBarUtil;
import com.example.lib_framework.bean.LoginBean;
import com.example.lib_framework.bean.OtherLoginBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.MyWsManager;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/activity/LoginActivity")
public class LoginActivity extends BaseMvpActivity<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_Agreement)
    TextView tv_Agreement;
    @BindView(R.id.tv_Policy)
    TextView tv_Policy;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_Revise_password)
    LinearLayout ll_Revise_password;
    @BindView(R.id.cb_Policy)
    CheckBox cb_Policy;
    @BindView(R.id.ll_LoginQQ)
    LinearLayout ll_LoginQQ;
    @BindView(R.id.ll_LoginWX)
    LinearLayout ll_LoginWX;
    @BindView(R.id.tv_register)
    LinearLayout tvRegsterd;

    /**
     * Holds this activity, and is used interchangeably with this when starting other screens.
     */
    Activity context = this;
    /**
     * Reassigned each time a 305 failure arrives; the dialog click handlers read this field, so
     * they act on the most recently built dialog.
     */
    private TipDialog LoginDialog;
    /**
     * Filled from the isTokenError intent extra by the ARouter injector, which keeps false when
     * the extra is absent. It only takes effect if injection has run before initView reads it.
     */
    @Autowired
    boolean isTokenError = false;  //表示因token账号异常

    @Override
    public void initView() {
        // Permissions are requested on every initView; the location service is started only from
        // the callback passed to checkPermission, not directly here.
        checkPermission(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, },
                false, new Function0<Unit>() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public Unit invoke() {
                        LocationUtils.getInstance().startLocalService();
                        return null;
                    }
                });

        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Pan mode shifts the window up for the soft keyboard instead of resizing the layout, so
        // the focused input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // After a token failure the chat client is logged out and its notifier reset, so the
        // rejected account's chat session does not stay signed in.
        if (isTokenError) {
            //token账号异常退出
            EMClient.getInstance().logout(true);
            EaseUI.getInstance().getNotifier().reset();
        }

        // isLogout is read straight from the intent rather than injected. When it is set, stored
        // user data is cleared before the dialog appears. The dialog's result callback is empty,
        // so the user's choice triggers no further action here.
        if (getIntent().getBooleanExtra("isLogout", false)) {
            //账号在其他设备登录
            UserUtils.INSTANCE.clearData();
            EaseAlertDialog alertDialog = new EaseAlertDialog(this, "提示", "账号已在其他设备登录", null, new EaseAlertDialog.AlertDialogUser() {
                @Override
                public void onResult(boolean confirmed, Bundle bundle) {
                }
            }, true);
            alertDialog.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_Agreement, R.id.tv_Policy, R.id.ll_LoginQQ, R.id.ll_LoginWX, R.id.ll_Revise_password})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                context.startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.tv_Agreement:
                startActivity(new Intent(this, TreatyActivity.class).putExtra("platformId", "2"));//用户协议
                break;
            case R.id.tv_Policy:
                startActivity(new Intent(this, TreatyActivity.class).putExtra("platformId", "3"));//隐私政策
                break;
            case R.id.btn_login:
                String Phone = etPhone.getText().toString();
                String Password = etPassword.getText().toString();
                // Checks run in order and stop at the first failure: empty phone, then a phone
                // failing RegexUtils.isMobileExact, then empty password, then the unchecked policy
                // box. For example, an empty phone with the box checked shows only the empty-phone
                // toast.
                if (Phone.isEmpty()) {
                    shortToast("手机号不能为空");
                } else if (!RegexUtils.isMobileExact(Phone)) {
                    shortToast("手机号有误");
                } else if (Password.isEmpty()) {
                    shortToast("密码不能为空");
                } else {
                    if (!cb_Policy.isChecked()) {
                        shortToast("请阅读用户协议和隐私政策再进行登录或注册！");
                        return;
                    }
                    shortToast("登录中...");
                    getMPresenter().loginCode(Phone, Password, "android");
                }
                break;
            case R.id.ll_Revise_password:
                context.startActivity(new Intent(context, RevisePasswordActivity.class));
                break;
            case R.id.ll_LoginQQ:
                // Third-party login is blocked by the same policy check as password login, before
                // any authorization UI opens.
                if (!cb_Policy.isChecked()) {
                    shortToast("请阅读用户协议和隐私政策再进行登录或注册！");
                    return;
                }
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_LoginWX:
                if (!cb_Policy.isChecked()) {
                    shortToast("请阅读用户协议和隐私政策再进行登录或注册！");
                    return;
                }
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress toast, then asks UMShareAPI for the user's profile on the given platform.
     * Only onComplete acts, so an error or a cancel leaves the screen with no further message.
     */
    private void authorization(SHARE_MEDIA platform) {
        shortToast("登录中...");
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String uid = data.get("uid");//第三方平台id
                String openid = data.get("openid");//第三方平台openid
                String unionid = data.get("unionid");//微信第三方平台id
                String accessToken = data.get("access_token");//token
                String refreshToken = data.get("refresh_token");//token
                String expiresIn = data.get("expires_in");//过期时间
                String Name = data.get("name");//用户名
                String gender = data.get("gender");//用户性别
                String head = data.get("iconurl");//用户头像
                // The platform is compared through toSnsPlatform().mPlatform. For WeChat the
                // openid is stored here; for QQ it is stored in the branch below.
                if (platform.toSnsPlatform().mPlatform == SHARE_MEDIA.WEIXIN) {
                    UserUtils.INSTANCE.setWxOpenid(openid);
                }

                String login_type;
                // login_type is 1 for QQ and 0 for anything else. Only QQ and WEIXIN reach this
                // method from the click handler, so WeChat gets 0.
                if (platform.toSnsPlatform().mPlatform == SHARE_MEDIA.QQ) {
                    //QQ登陆
                    UserUtils.INSTANCE.setQqOpenid(openid);
                    login_type = "1";
                } else {
                    //微信登录
                    login_type = "0";
                }
                // Sends name, openid, gender, login_type and the literal android to the
                // presenter's otherLogin.
                getMPresenter().otherLogin(Name, openid, gender, login_type, "android");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data); //用于登陆回调
    }

    //手机号密码登录回调
    @Override
    public void onLoginCode(LoginBean loginBean) {
        // Account data is written to UserUtils first, then the push connection is set up, then
        // MainActivity is opened. This screen is finished, so back does not return to login.
        UserUtils.INSTANCE.setToken(loginBean.getResult().getToken());
        UserUtils.INSTANCE.setPhone(loginBean.getResult().getPhone());
        UserUtils.INSTANCE.setSex(loginBean.getResult().getSex());
        UserUtils.INSTANCE.setUserId(loginBean.getResult().getId());
        UserUtils.INSTANCE.setName(loginBean.getResult().getName());
        UserUtils.INSTANCE.setHeadImg(loginBean.getResult().getHead_300());
        // setVip is given the VIP end datetime from the result, not a flag.
        UserUtils.INSTANCE.setVip(loginBean.getResult().getVip_end_datetime());

        UserUtils.INSTANCE.setEmPassword(loginBean.getResult().getE_password());

        UserUtils.INSTANCE.setGesture("");//切换数据需要清空手势密码
        // Face recognition is set to 1 on every password login; the third-party path in
        // onOtherLogin never sets it.
        UserUtils.INSTANCE.setFaceRecognition("1");

        UserUtils.INSTANCE.setGoddess(loginBean.getResult().getNvshen());//是否是女神

        UserUtils.INSTANCE.setAuthentication(loginBean.getResult().getIs_identity_authentication());//是否身份认证

        MyWsManager.Companion.getInstance().init(LoginActivity.this);//初始化推送
        context.startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onLoginCodeFailure(int code, @Nullable String msg) {
        // Code 305 gets a recovery dialog in place of a toast; any other code shows msg, which may
        // be null.
        if (code == 305) {
            // Each 305 failure builds a fresh dialog from dialog_recovery. It is centered and
            // closes on an outside touch, and btn_Cancel is the only view given a click listener.
            LoginDialog = new TipDialog.Builder(this, R.layout.dialog_recovery)
                    .setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btn_Cancel:
                                    //立即恢复
                                    LoginDialog.dismiss();
                                    // The dialog is dismissed before its fields are read. Phone
                                    // and password come from the dialog's own inputs, not the
                                    // login form, and are checked only for emptiness, with no
                                    // mobile-number pattern. A failed check just shows a toast.
                                    EditText etPhone = LoginDialog.findViewById(R.id.et_phone);
                                    EditText etPassword = LoginDialog.findViewById(R.id.et_password);
                                    if (etPhone.getText().toString().isEmpty()) {
                                        shortToast("手机号不能为空");
                                    } else if (etPassword.getText().toString().isEmpty()) {
                                        shortToast("密码不能为空");
                                    } else {
                                        getMPresenter().iscancel(etPhone.getText().toString(), etPassword.getText().toString());
                                    }
                                    break;
                            }
                        }
                    }, R.id.btn_Cancel)
                    .build();

            if (!LoginDialog.isShowing()) {
                LoginDialog.show();
            }
        } else {
            shortToast(msg);
        }
    }

    //第三方登录回调
    @Override
    public void onOtherLogin(OtherLoginBean otherLoginBean) {
        if (otherLoginBean.getState() == 0) {//已绑定账号
            UserUtils.INSTANCE.setToken(otherLoginBean.getResult().getToken());
            UserUtils.INSTANCE.setSex(otherLoginBean.getResult().getSex());
            // Phone is saved only when it is non-null and non-empty, so no phone value is written
            // when the reply has none.
            if (otherLoginBean.getResult().getPhone() != null && !otherLoginBean.getResult().getPhone().isEmpty()) {
                UserUtils.INSTANCE.setPhone(otherLoginBean.getResult().getPhone());
            }
            UserUtils.INSTANCE.setUserId(otherLoginBean.getResult().getUser_id());
            UserUtils.INSTANCE.setHeadImg(otherLoginBean.getResult().getHead_300());
            UserUtils.INSTANCE.setName(otherLoginBean.getResult().getName());
            UserUtils.INSTANCE.setEmPassword(otherLoginBean.getResult().getE_password());

            UserUtils.INSTANCE.setGesture("");//切换数据需要清空手势密码
            UserUtils.INSTANCE.setGoddess(otherLoginBean.getResult().getNvshen());//是否是女神
            MyWsManager.Companion.getInstance().init(LoginActivity.this);//初始化推送

            // Unlike password login, MainActivity is started here with the auth extra set to 1.
            context.startActivity(new Intent(context, MainActivity.class).putExtra("auth", "1"));
            finish();
        } else {//未绑定PFU账号
            // Any nonzero state opens RegisterActivity without passing on the platform data, and
            // this screen stays open underneath.
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }

    @Override
    public void onOtherLoginFailure(int code, @Nullable String msg) {
        // Handled the same way as onLoginCodeFailure: 305 opens the recovery dialog and other
        // codes toast msg.
        if (code == 305) {
            LoginDialog = new TipDialog.Builder(this, R.layout.dialog_recovery)
                    .setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btn_Cancel:
                                    //立即恢复
                                    LoginDialog.dismiss();
                                    EditText etPhone = LoginDialog.findViewById(R.id.et_phone);
                                    EditText etPassword = LoginDialog.findViewById(R.id.et_password);
                                    if (etPhone.getText().toString().isEmpty()) {
                                        shortToast("手机号不能为空");
                                    } else if (etPassword.getText().toString().isEmpty()) {
                                        shortToast("密码不能为空");
                                    } else {
                                        getMPresenter().iscancel(etPhone.getText().toString(), etPassword.getText().toString());
                                    }
                                    break;
                            }
                        }
                    }, R.id.btn_Cancel)
                    .build();

            if (!LoginDialog.isShowing()) {
                LoginDialog.show();
            }
        } else {
            shortToast(msg);
        }
    }

    @Override
    public void onisCancel(WithDynamBean bean) {
        // Both the success and failure of the recovery request only show a toast; neither one logs
        // the user in.
        shortToast(bean.getMsg());
    }

    @Override
    public void onisCancelFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }

    @NotNull
    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts.
     */
    private long exitTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms send the user to the home screen instead of closing
            // this activity. Example: a press at 10000 ms toasts and stores 10000. A press at
            // 11500 ms gives 1500, not above 2000, so the home intent starts. A press at 12500
            // would instead give 2500 and toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Intent home = new Intent();
                home.setAction(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
