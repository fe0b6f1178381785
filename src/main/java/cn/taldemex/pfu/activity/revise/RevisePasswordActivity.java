/*
 * Drives the change password screen and chooses between two sections of the shared layout by
 * whether a phone number is stored. With a stored number, the masked number is shown in
 * tv_phone_revise, and both the code request and the change use the stored number. Without one,
 * the number comes from et_phone_for. A successful code request starts a one-second countdown on
 * the code button. A successful change clears the stored user data and opens the login route
 * before closing this screen.
 */
package cn.taldemex.pfu.activity.revise;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.base.statusbarutil.StatusBarUtil;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RevisePasswordActivity extends BaseMvpActivity<RevisePasswordContract.Presenter> implements RevisePasswordContract.View {

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.et_phone_for)
    EditText et_phone_for;
    @BindView(R.id.et_Code)
    EditText et_Code;
    @BindView(R.id.et_Password)
    EditText et_Password;
    @BindView(R.id.btn_Revise)
    Button btn_Revise;
    @BindView(R.id.ll_revisepassword)
    LinearLayout ll_revisepassword;
    @BindView(R.id.ll_forpassword)
    LinearLayout ll_forpassword;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_phone_revise)
    TextView tv_phone_revise;

    String phone;
    private int time_interval = 60;

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setImmersiveStatusBar(this, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // An empty stored number shows the ll_forpassword entry section. Otherwise the revise
            // section shows the number masked, e.g. 13812345678 as 138****5678.
            if (UserUtils.INSTANCE.getPhone().isEmpty()){
                et_phone_for.setHint("请输入手机号");
                ll_revisepassword.setVisibility(View.GONE);
                ll_forpassword.setVisibility(View.VISIBLE);
            }else {
                // Show the stored number with its middle digits masked
                phone=UserUtils.INSTANCE.getPhone().substring(0,3)+"****"+UserUtils.INSTANCE.getPhone().substring(7);
                tv_phone_revise.setText(phone);
                ll_revisepassword.setVisibility(View.VISIBLE);
                ll_forpassword.setVisibility(View.GONE);
            }

    }

    @OnClick({R.id.ll_finish,R.id.tv_code,R.id.btn_Revise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.tv_code:
                // The typed number is read only when no number is stored, so the masked text on
                // screen never has to be turned back into the real number.
                if (UserUtils.INSTANCE.getPhone().isEmpty()){
                    phone= et_phone_for.getText().toString();
                }else {
                    phone=UserUtils.INSTANCE.getPhone();
                }

                if (phone.isEmpty()){
                    shortToast("手机号不能为空");
                    return;
                }
                getMPresenter().reportselected(phone);
                break;
            case R.id.btn_Revise:
                // Uses the same choice of number as the code request, so the code and the change
                // go to the same number while the stored number stays unchanged.
                if (UserUtils.INSTANCE.getPhone().isEmpty()){
                    phone=et_phone_for.getText().toString();
                }else {
                    phone=UserUtils.INSTANCE.getPhone();
                }
                if (phone.isEmpty()){
                    shortToast("手机号不能为空");
                    return;
                }
                if (et_Code.getText().toString().isEmpty()){
                    shortToast("验证码不能为空");
                    return;
                }
                if (et_Password.getText().toString().isEmpty()){
                    shortToast("密码不能为空");
                    return;
                }
                if (et_password.getText().toString().isEmpty()){
                    shortToast("请在输入一次密码");
                    return;
                }
                // The two password fields differ only by case in their names. et_Password is the
                // new password and et_password is its repeat, which must match exactly.
                if (!et_password.getText().toString().equals(et_Password.getText().toString())){
                    shortToast("两次密码不一致");
                    return;
                }
                // Sends number, new password and verification code, in that order. The result
                // returns through onChangePassword or onChangePasswordFailure.
                getMPresenter().changePassword(phone,et_Password.getText().toString(),et_Code.getText().toString());
                break;
        }
    }


    private void countDown(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The counter starts at 60, so the first run shows 59 and each later run, one
                // second apart, shows one less. The run that reaches 0 restores the resend text,
                // re-enables the button and sets the counter back to 60 for the next request.
                time_interval--;
                if (time_interval == 0){
                    tvCode.setText("重新获取验证码");
                    tvCode.setEnabled(true);
                    time_interval = 60;
                }else {
                    String msg = getResources().getString(R.string.receive_msg,time_interval);
                    tvCode.setText(Html.fromHtml(msg));
                    tvCode.setEnabled(false);
                    // The next tick is posted from the UI thread, so the new Handler runs it there
                    // too. Keeping the button disabled meanwhile stops a second countdown from
                    // starting.
                    Handler handler = new Handler();
                    handler.postDelayed(this,1000);
                }
            }
        });
    }

    @Override
    public void onReportselected(VerificationCodeBean k) {
        countDown();
    }

    @Override
    public void onReportselectedFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }

    @Override
    public void onChangePassword(WithDynamBean k) {
        // Stored user data is cleared before the login route is opened with isTokenError set to
        // true, and then this screen closes.
        UserUtils.INSTANCE.clearData();
        ARouter.getInstance()
                .build("/activity/LoginActivity")
                .withBoolean("isTokenError",true)
                .navigation();
        shortToast("修改成功");
        finish();
    }

    @Override
    public void onChangePasswordFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }


    @NotNull
    @Override
    protected RevisePasswordContract.Presenter createPresenter() {
        return new RevisePasswrodPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_password;
    }


}
