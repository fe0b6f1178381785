/*
 * Screen for changing the account's phone number, where the user types a new number and an SMS
 * code. The activity checks that the fields aren't empty, then hands the work to its presenter. A
 * successful code request starts a 60-second countdown on the code button. A successful change
 * stores the new number in UserUtils, shows the server message and closes the screen. A failure
 * from either request is shown as a toast of its message.
 */
package cn.taldemex.pfu.activity.revise;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description: 修改手机号
 */
public class RevisePhoneActivity extends BaseMvpActivity<RevisePhoneContract.Presenter> implements RevisePhoneContract.View {
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText et_Code;
    @BindView(R.id.btn_revise)
    Button btn_Revise;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_phone;
    }

    @NotNull
    @Override
    protected RevisePhoneContract.Presenter createPresenter() {
        return new RevisePhonePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("修改手机号");
    }

    /**
     * ButterKnife's binding routes clicks on the back, request-code and submit views here, and the
     * view id picks the action.
     */
    @OnClick({R.id.ll_finish, R.id.tv_code, R.id.btn_revise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.tv_code:
                // Only emptiness is checked before requesting a code.
                if (et_phone.getText().toString().isEmpty()){
                    shortToast("手机号不能为空");
                    return;
                }
                // The code request uses the phone number stored in UserUtils.
                getMPresenter().reportselected(UserUtils.INSTANCE.getPhone());
                break;
            case R.id.btn_revise:

                // Both fields must be non-empty, and the first empty one stops the submit with its
                // own toast.
                if (et_phone.getText().toString().isEmpty()){
                    shortToast("手机号不能为空");
                    return;
                }
                if (et_Code.getText().toString().isEmpty()){
                    shortToast("验证码不能为空");
                    return;
                }
                getMPresenter().changePassword(et_phone.getText().toString(),et_Code.getText().toString());
                break;
        }
    }


    /**
     * Seconds left on the code countdown; it is reset to 60 on reaching zero, so the next request
     * starts a full countdown.
     */
    private int time_interval = 60;

    //倒计时计数器
    private void countDown() {
        // Each run decrements, then either re-enables the button or reschedules itself a second
        // later. From 60, the first run shows 59 and the 60th run reaches 0, about 59 seconds
        // after the first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                time_interval--;
                if (time_interval == 0) {
                    tvCode.setText("重新获取验证码");
                    tvCode.setEnabled(true);
                    time_interval = 60;
                } else {
                    // receive_msg is a format string filled with the remaining seconds and parsed
                    // as HTML; the button stays disabled meanwhile, so no second countdown can
                    // start.
                    String string_code = getResources().getString(R.string.receive_msg, time_interval);
                    tvCode.setText(Html.fromHtml(string_code));
                    tvCode.setEnabled(false);
                    // Reposting this same Runnable keeps the loop going; runOnUiThread runs it on
                    // the main thread, so the new Handler binds to the main looper.
                    new Handler().postDelayed(this, 1000);
                }
            }
        });

    }

    @Override
    public void onReportselected(VerificationCodeBean bean) {
        countDown();
    }

    @Override
    public void onReportselectedFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }

    @Override
    public void onChangePassword(WithDynamBean bean) {
        // The entered number is saved locally only after the server accepts the change.
        UserUtils.INSTANCE.setPhone(et_phone.getText().toString());
        shortToast(bean.getMsg());
        finish();
    }

    @Override
    public void onChangePasswordFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }
}
