/*
 * Drives a password reset screen that shares its layout with RevisePasswordActivity but always
 * hides the ll_revisepassword section and reads the number from et_phone_for. A stored number is
 * shown masked. The code button asks the presenter for a verification code, and success starts a
 * one-second countdown on that button. The submit button validates the form before asking the
 * presenter to change the password. Success shows a toast and closes the screen, and failures of
 * either request are shown as toasts.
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

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.base.statusbarutil.StatusBarUtil;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ForPasswordActivity extends BaseMvpActivity<RevisePasswordContract.Presenter> implements RevisePasswordContract.View {


    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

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
    @BindView(R.id.et_password)
    EditText et_password;
    String phone;
    /**
     * Seconds left in the resend countdown. countDown() decrements it and resets it to 60 when it
     * reaches zero.
     */
    private int time_interval = 60;

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setImmersiveStatusBar(this, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ll_revisepassword.setVisibility(View.GONE);

            // An empty stored number leaves the field blank with a hint. Otherwise an 11-digit
            // number such as 13812345678 is shown as 138****5678, built from its first three and
            // last four digits.
            if (UserUtils.INSTANCE.getPhone().length()==0){
                et_phone_for.setHint("请输入手机号");
            }else {
                // Show the stored number with its middle digits masked
                phone=UserUtils.INSTANCE.getPhone().substring(0,3)+"****"+UserUtils.INSTANCE.getPhone().substring(7);
                et_phone_for.setText(phone);
            }

    }

    @OnClick({R.id.ll_finish,R.id.tv_code,R.id.btn_Revise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.tv_code:
                // The field is read back as typed; a prefilled masked number such as
                // 138****5678 is replaced by the stored number.
                phone= et_phone_for.getText().toString();
                String storedPhone=UserUtils.INSTANCE.getPhone();
                if (storedPhone.length()!=0 && phone.equals(storedPhone.substring(0,3)+"****"+storedPhone.substring(7))){
                    phone=storedPhone;
                }
                if (phone.isEmpty()){
                    shortToast("手机号不能为空");
                    return;
                }
                // Requests a verification code. Only success reaches onReportselected, which
                // starts the countdown.
                getMPresenter().reportselected(phone);
                break;
            case R.id.btn_Revise:
                // A prefilled masked number is replaced by the stored number here too.
                phone=et_phone_for.getText().toString();
                if (UserUtils.INSTANCE.getPhone().length()!=0 && phone.equals(UserUtils.INSTANCE.getPhone().substring(0,3)+"****"+UserUtils.INSTANCE.getPhone().substring(7))){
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
                // et_password, which differs from et_Password only in case, holds the repeated
                // password.
                if (et_password.getText().toString().isEmpty()){
                    shortToast("请在输入一次密码");
                    return;
                }
                if (!et_password.getText().toString().equals(et_Password.getText().toString())){
                    shortToast("两次密码不一致");
                    return;
                }
                // Arguments go as number, then new password, then verification code.
                getMPresenter().changePassword(phone,et_Password.getText().toString(),et_Code.getText().toString());
                break;
        }
    }

    /**
     * Each run lowers the counter; if it is not yet zero, the run shows the remaining seconds from
     * the receive_msg string, disables the button and posts itself again one second later.
     * Starting at 60, the button shows 59 at once, then 58, and so on. The run that reaches 0
     * restores the resend text and re-enables the button.
     */
    private void countDown(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                time_interval--;
                if (time_interval == 0){
                    tvCode.setText("重新获取验证码");
                    tvCode.setEnabled(true);
                    time_interval = 60;
                }else {
                    String msg = getResources().getString(R.string.receive_msg,time_interval);
                    tvCode.setText(Html.fromHtml(msg));
                    // Keeping the button disabled blocks a new code request, and so a second
                    // countdown, while this one is running.
                    tvCode.setEnabled(false);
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

    /**
     * Success only confirms the change and closes this screen.
     */
    @Override
    public void onChangePassword(WithDynamBean k) {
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
