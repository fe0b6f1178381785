/*
 * Lets the signed-in user close their account by entering their password; the phone field is
 * filled from UserUtils for display. Confirm sends the password through the presenter. On success,
 * onCancellation logs out of the EMClient session, and whether that logout succeeds or fails it
 * then resets notifications, posts a LogoutEvent, clears stored user data, and opens LoginActivity
 * before finishing. On failure the server message is shown and the screen stays open.
 */
package cn.taldemex.pfu.activity.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.login.LoginActivity;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.LogoutEvent;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.MyWsManager;
import com.example.lib_framework.utils.UserUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CantionActivity extends BaseMvpActivity<CantionContract.Presenter> implements CantionContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound as a TextView and only written to here.
     */
    @BindView(R.id.et_Phone)
    TextView et_Phone;
    @BindView(R.id.et_Password)
    EditText et_Password;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("注销账号");
        et_Phone.setText(UserUtils.INSTANCE.getPhone());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    public void onCancellation(WithDynamBean reportBean) {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                EaseUI.getInstance().getNotifier().reset();
//强制下线通知
                EventBus.getDefault().post(new LogoutEvent(true));
                UserUtils.INSTANCE.clearData();
                // The socket manager is initialised again with this activity after the user data
                // has been cleared.
                MyWsManager.Companion.getInstance().init(CantionActivity.this);
                startActivity(new Intent(CantionActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onError(int i, String s) {
                // Repeats the onSuccess cleanup, so local user data is cleared and LoginActivity
                // opens even when the chat logout fails.
                EaseUI.getInstance().getNotifier().reset();
//强制下线通知
                EventBus.getDefault().post(new LogoutEvent(true));
                UserUtils.INSTANCE.clearData();
                startActivity(new Intent(CantionActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });


    }

    @Override
    public void onCancellationFailure(int code, @Nullable String msg) {
        // msg may be null.
        shortToast(msg);
    }

    @NotNull
    @Override
    protected CantionContract.Presenter createPresenter() {
        return new CantionPresenter();
    }


    @OnClick({R.id.ll_finish, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.confirm:
                // An empty password stops here with a toast; whitespace-only text passes because
                // only isEmpty is checked.
                if (et_Password.getText().toString().isEmpty()) {
                    shortToast("请输入密码");
                    return;
                }

                // The outcome arrives in onCancellation or in onCancellationFailure.
                getMPresenter().cancellation(et_Password.getText().toString());
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cantion;
    }
}
