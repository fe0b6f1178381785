/*
 * Collects two text fields and, once both are filled, has BindZfbPresenter send them. A success
 * closes the screen. A failure shows the server's message and leaves the fields as typed, so the
 * user can correct them and submit again.
 */
package cn.taldemex.pfu.activity.bind_zfb;

import android.widget.EditText;
import android.widget.TextView;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.BindZfbBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.taldemex.pfu.R;

/**
 * 绑定支付宝: the holder's name and the Alipay account, both required; on success the screen
 * closes (the wallet and settings screens read the bound account again from hxUserInfo).
 */
public class BindZfbActivity extends BaseMvpActivity<BindZfbContract.Presenter> implements BindZfbContract.View {

    private EditText etName;
    private EditText etZfbCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @NotNull
    @Override
    protected BindZfbContract.Presenter createPresenter() {
        return new BindZfbPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("绑定支付宝");
        etName = findViewById(R.id.et_Name);
        etZfbCount = findViewById(R.id.et_ZfbCount);
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.ll_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_Submit).setOnClickListener(v -> {
            // Both values are trimmed, so input made only of spaces counts as empty.
            String name = etName.getText().toString().trim();
            String count = etZfbCount.getText().toString().trim();
            // The name is checked first, so only the first missing field is reported per tap.
            if (name.isEmpty()) {
                shortToast("请输入支付宝实名姓名");
            } else if (count.isEmpty()) {
                shortToast("请输入支付宝账号");
            } else {
                getMPresenter().bindZfb(name, count);
            }
        });
    }

    @Override
    public void onBindZfb(BindZfbBean bindZfbBean) {
        // Uses the server's message when it has one, otherwise a fixed success text. The screen
        // closes either way.
        shortToast(bindZfbBean.getMsg() == null || bindZfbBean.getMsg().isEmpty()
                ? "绑定成功" : bindZfbBean.getMsg());
        finish();
    }

    @Override
    public void onBindZfbFailure(int code, @Nullable String msg) {
        // The screen stays open. msg may be null.
        shortToast(msg);
    }
}
