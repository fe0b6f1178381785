/*
 * Drives the phone-number sign-up screen as the view half of an MVP pair, with every network call
 * going through the presenter and coming back on a view callback. Sending a code is gated twice: a
 * valid phone number opens a puzzle captcha dialog, and only a solved puzzle asks the presenter
 * whether the number can register, whose success then requests the code and starts a 60-second
 * resend countdown. The register button checks the fields locally, optionally submits the
 * etPasswordTow value first, then verifies the code and opens SexSelectActivity with the entered
 * data. The countdown subscription is the only state that outlives a callback and is released in
 * onDestroy.
 */
package cn.taldemex.pfu.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.sexselect.SexSelectActivity;
import cn.taldemex.pfu.utils.RegexUtils;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.base.statusbarutil.StatusBarUtil;
import com.example.lib_framework.bean.InspectVerCodeBean;
import com.example.lib_framework.bean.IsRegisterBean;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.view.TipDialog;
import com.luozm.captcha.Captcha;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RegisterActivity extends BaseMvpActivity<RegisterContract.Presenter>
        implements RegisterContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_tow)
    EditText etPasswordTow;
    @BindView(R.id.et_VerCode)
    EditText etVerCode;
    @BindView(R.id.btn_SendVerCode)
    TextView btnSendVerCode;
    @BindView(R.id.btn_Register)
    Button btnRegister;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.et_repeatpassword)
    EditText et_repeatpassword;
    /**
     * Countdown subscription from onRegisterCode; null until a code has been sent, disposed in
     * onDestroy so later ticks stop touching the views of a destroyed screen.
     */
    private Disposable disposable;
    /**
     * Rebuilt on each send-code click; the captcha listener reaches it through this field to
     * dismiss it after a solved puzzle.
     */
    private TipDialog RegisterDialog;

    @Override
    public void initView() {

        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Pan mode shifts the window instead of resizing it, so the focused field stays visible
        // above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_regsterd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                RegexUtils.isMobileExact(etPhone.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                RegexUtils.isMobileExact(etPhone.getText().toString());
            }
        });

    }

    @OnClick({R.id.btn_SendVerCode, R.id.btn_Register, R.id.ll_finish, R.id.tv_finish})
    public void onViewClicked(View view) {
        // Trimmed once here and shared by both button branches; the finish branches ignore it.
        String phone = etPhone.getText().toString().trim();

        switch (view.getId()) {
            case R.id.btn_SendVerCode:
                if (RegexUtils.isMobileExact(phone)) {

                    // A new dialog and listener are built on every valid click, and tapping
                    // outside the dialog cancels it.
                    RegisterDialog =
                            new TipDialog.Builder(this, R.layout.dialog_puzzle)
                                    .setCanceledOnTouchOutside(true)
                                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                                    .isWarpContent(false)

                                    .build();


                    Captcha captcha = RegisterDialog.findViewById(R.id.captCha);
                    captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                        @Override
                        public String onAccess(long time) {
                            // Only a solved puzzle reaches the server: the isRegister result comes
                            // back in onIsRegister, which then requests the verification code.
                            getMPresenter().isRegister(phone);
                            RegisterDialog.dismiss();
                            return "验证通过,耗时" + time + "毫秒";
                        }

                        @Override
                        public String onFailed(int count) {
                            return "验证失败,请刷新后重试";
                        }

                        @Override
                        public String onMaxFailed() {
                            return "验证失败";
                        }
                    });
                    if (!RegisterDialog.isShowing()) {
                        RegisterDialog.show();
                    }

                }else{
                    shortToast("手机号有误");
                }
                break;
            case R.id.btn_Register:
                String pass = etPassword.getText().toString().trim();
                String passtow = etPasswordTow.getText().toString().trim();
                String vercode = etVerCode.getText().toString().trim();

                // Checks run in a fixed order and each stops at the first failure with a toast, so
                // one problem is reported per tap; an empty phone, for example, never reaches the
                // regex check.
                if (phone.isEmpty()) {
                    shortToast("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    shortToast("手机号有误");
                    return;
                }

                if (pass.isEmpty()) {
                    shortToast("请输入密码");
                    return;
                }
                // Length is counted after trimming, so "  abc12  " counts as 5 characters and is
                // rejected.
                if (pass.length() < 6) {
                    shortToast("密码最短设置六位");
                    return;
                }
                if (et_repeatpassword.getText().toString().isEmpty()) {
                    shortToast("第二次输入密码错误");
                    return;
                }
                // The repeat field is compared untrimmed against the trimmed password, so "abcdef"
                // typed as "abcdef " in the repeat field is reported as a mismatch.
                if (!et_repeatpassword.getText().toString().equals(pass)) {
                    shortToast("两次密码输入的不一致");
                    return;
                }
                if (vercode.isEmpty()) {
                    shortToast("请输入验证码");
                    return;
                }
                // An empty etPasswordTow goes straight to code verification; otherwise the value
                // is sent to InvitationCode first and onInvitationCode chains into the same
                // verification, so both paths end in onInspectVerCode.
                if (passtow.isEmpty()) {

                    getMPresenter().inspectVerCode(etPhone.getText().toString(), etVerCode.getText().toString().trim());

                } else {
                    getMPresenter().InvitationCode(phone, passtow);


                }
                break;
            case R.id.ll_finish:
            case R.id.tv_finish:
                finish();
                break;
        }

    }


    @Override
    public void onRegisterCode(VerificationCodeBean bean) {
        shortToast("发送成功");
        // 60 秒倒计时，结束前禁止重新发送
        disposable = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        // intervalRange emits 0 through 59 one second apart, starting immediately,
                        // so the label counts 60, 59 down to 1 and the first tick disables the
                        // button at once.
                        long time = 60 - i;
                        if (btnSendVerCode.isClickable()) {
                            btnSendVerCode.setClickable(false);
                        }
                        btnSendVerCode.setText("重新发送(" + time + ")");
                    }
                })
                .doOnComplete(() -> {
                    // Fires right after the last tick (i = 59, at about 59 s), so the "1" label is
                    // replaced almost at once and the button becomes clickable again.
                    if (!btnSendVerCode.isClickable()) {
                        btnSendVerCode.setClickable(true);
                    }
                    btnSendVerCode.setText("重新发送");


                })
                .subscribe();
    }

    @Override
    public void onRegisterFailure(int apiCode, @Nullable String message) {

        shortToast(message);
    }

    @Override
    public void onInspectVerCode(InspectVerCodeBean bean) {
        // An empty field is sent as an empty string rather than left out, so SexSelectActivity
        // always receives the authcode extra.
        String authcode = etPasswordTow.getText().toString().isEmpty() ? "" :
                etPasswordTow.getText().toString();

        // Extras are read again from the fields at this point, untrimmed, rather than taken from
        // the values checked in onViewClicked, so the password goes out with any surrounding
        // spaces.
        startActivity(new Intent(RegisterActivity.this, SexSelectActivity.class)
                .putExtra("phone", etPhone.getText().toString())
                .putExtra("password", etPassword.getText().toString())
                .putExtra("authcode", authcode)
                .putExtra("vercode", etVerCode.getText().toString()));
    }

    @Override
    public void onIsRegister(IsRegisterBean bean) {

        // The registration check passed, so the code request goes out, and its success lands in
        // onRegisterCode.
        getMPresenter().registerCode(etPhone.getText().toString());

    }

    @Override
    public void onIsRegisterFailure(int code, @Nullable String message) {
        shortToast(message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if no code was sent while this screen was alive.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onInspectVerCodeFailure(int code, String message) {
        shortToast(message);

    }

    @Override
    public void onInvitationCode(InspectVerCodeBean bean) {

        // An accepted etPasswordTow value continues into the same code check used when the field
        // is empty.
        getMPresenter().inspectVerCode(etPhone.getText().toString(), etVerCode.getText().toString().trim());

    }

    @Override
    public void onInvitationCodeFailure(int code, @Nullable String message) {

        shortToast(message);


    }

    @NotNull
    @Override
    protected RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter();
    }


}
