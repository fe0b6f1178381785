/*
 * Screen where a registering user can enter an invitation code before filling in profile data. It
 * reads phone, password, verification code and sex from its launching intent. The entered code and
 * the phone go to the presenter; on success it opens RegisterDataActivity with those values plus
 * the code. The skip link opens the same screen with an empty code, and failures show the server
 * message as a toast.
 */
package cn.taldemex.pfu.activity.invitation;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.registerData.RegisterDataActivity;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.InspectVerCodeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InvitacodeActivity extends BaseMvpActivity<InviacodeContract.Presenter> implements InviacodeContract.View {

    @BindView(R.id.ll_Finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.et_Authcode)
    EditText etAuthcode;
    @BindView(R.id.btn_Notarize)
    Button btnNotarize;
    @BindView(R.id.tv_Registered)
    TextView tvRegistered;

    /**
     * These start as empty strings, but initView overwrites each one with getStringExtra, which
     * returns null when the launching intent lacks that key.
     */
    private String phone = "", password = "", vercode = "",sex="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitacode;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("欢迎");
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        vercode = getIntent().getStringExtra("vercode");
        sex = getIntent().getStringExtra("sex");
    }

    @OnClick({R.id.ll_Finish, R.id.et_Authcode, R.id.btn_Notarize, R.id.tv_Registered})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_Finish:
                finish();
                break;
            case R.id.btn_Notarize:
                // Only an empty field is rejected here; any non-empty text, including spaces
                // alone, is sent to the server.
                if (etAuthcode.getText().toString().isEmpty()) {
                    shortToast("邀请码不能为空");
                } else {
                    getMPresenter().InvitationCode(phone, etAuthcode.getText().toString());
                }

                break;
            case R.id.tv_Registered:
                // Skipping still forwards all the registration values, with authcode put as an
                // empty string so the extra is present but blank.
                startActivity(new Intent(this, RegisterDataActivity.class)
                        .putExtra("phone", phone)
                        .putExtra("password", password)
                        .putExtra("vercode", vercode)
                        .putExtra("sex", sex)
                        .putExtra("authcode", "")
                );
                break;
            default:
                break;
        }

    }

    @Override
    public void onInvitationCode(InspectVerCodeBean inspectVerCodeBean) {
        // The code is read from the field again when the callback runs, so any edit made while the
        // request was pending is what gets passed on.
        startActivity(new Intent(this, RegisterDataActivity.class)
                .putExtra("phone", phone)
                .putExtra("password", password)
                .putExtra("vercode", vercode)
                .putExtra("sex", sex)
                .putExtra("authcode", etAuthcode.getText().toString())
        );
    }

    @Override
    public void onInvitationCodeFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }

    @NotNull
    @Override
    protected InviacodeContract.Presenter createPresenter() {
        return new InviacodePresenter();
    }
}
