/*
 * Runs the screen for face certification. initView reads the cached authentication status, sets
 * the button texts from it and registers for EventBus events. A tap on the certification row opens
 * either the face update screen or a dialog leading to RealCertifiActivity. A successful face
 * capture event uploads the image through the presenter, and the upload result is then passed to
 * UpdateUser. A successful update deletes the local image and closes the screen; failure code 300
 * shows a blocking dialog that logs the user out.
 */
package cn.taldemex.pfu.activity.realcation;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.realcation.RealcationEveBus.RealEventBus;
import cn.taldemex.pfu.activity.realcertifi.RealCertifiActivity;
import cn.taldemex.pfu.activity.updataface.UpdataFace;
import cn.taldemex.pfu.activity.updataface.UpdataFaceEventBus;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.LogoutEvent;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.ChooseAlbum;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RealCationActivity extends BaseMvpActivity<RealCationContract.Presenter> implements RealCationContract.View {

    /**
     * Cached status string: "2" selects the update-face mode and any other value, including the
     * empty default, selects the start mode. It is set in initView and switched to "2" by the
     * certification event.
     */
    private String Authentication = "";

    @BindView(R.id.ll_back)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_Authentication)
    LinearLayout ll_Authentication;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    @BindView(R.id.tv_tail)
    TextView tvTail;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * Path of the last captured image, set when a capture event arrives and deleted only after the
     * server accepts the user update; empty until then.
     */
    private String fileHead = "";

    private String userString = "";
    /**
     * tipDialog is the start-certification prompt and faceDialog is the code-300 prompt; both are
     * rebuilt each time they are needed.
     */
    private TipDialog tipDialog,faceDialog;

    @NotNull
    @Override
    protected RealCationContract.Presenter createPresenter() {
        return new RealCationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realcation;
    }


    @Override
    public void initView() {
        tvTitle.setText("认证中心");
        // Registration here is paired with unregister in onDestroy, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        Authentication = UserUtils.INSTANCE.getAuthentication();
        if (Authentication == null) {
            Authentication = UserUtils.INSTANCE.getAuthentication();
        }
        // Example: a status of "2" shows the update-record texts, while "0" or "" shows the start
        // texts.
        if (Authentication.equals("2")) {
            tvDetermine.setText("更新面容记录");
            tvTail.setText("若你变好看了，记得告诉我们");
        } else {
            tvDetermine.setText("开始认证");
            tvTail.setText("放心，面容识别不会公开");
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_Authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_Authentication:
                // Reads the status cached in initView, which the certification event also updates.
                if (Authentication.equals("2")) {
                    Intent intent = new Intent(RealCationActivity.this, UpdataFace.class);
                    startActivity(intent);
                } else {
                    // A new dialog is built on every tap; the listener reads the tipDialog field,
                    // which holds this dialog by the time a button is clicked.
                    tipDialog = new TipDialog.Builder(RealCationActivity.this, R.layout.dialog_auth_image)
                            .setCanceledOnTouchOutside(false)
                            .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                            .isWarpContent(false)
                            .bindViewsOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.btn_Close_Dialog) {
                                        tipDialog.dismiss();
                                    } else if (v.getId() == R.id.btn_Authe) {
                                        // The certification screen is started before the prompt is
                                        // dismissed; this activity stays underneath and keeps
                                        // receiving events.
                                        startActivity(new Intent(RealCationActivity.this, RealCertifiActivity.class));
                                        tipDialog.dismiss();
                                    }
                                }
                            }, R.id.btn_Close_Dialog, R.id.btn_Authe)
                            .build();
                    if (!tipDialog.isShowing()) {
                        tipDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onLeafletUpLoad(@NotNull LeafletUploadBean bean) {
        // Maps the cached sex to a gender string: "男" gives "male", "女" gives "female", anything
        // else gives "unknown". The image path comes from the upload response.
        if (UserUtils.INSTANCE.getSex().equals("男")) {
            getMPresenter().UpdateUser(bean.getData().getImage(), "male");
        } else if (UserUtils.INSTANCE.getSex().equals("女")) {
            getMPresenter().UpdateUser(bean.getData().getImage(), "female");
        } else {
            getMPresenter().UpdateUser(bean.getData().getImage(), "unknown");
        }
    }

    /**
     * On upload failure the screen stays open and fileHead keeps the local path, so a new capture
     * event simply replaces it.
     */
    @Override
    public void onLeafletUpLoadFailure(int code, @Nullable String msg) {

    }

    @Override
    public void onUpdateUser(@NotNull WithDynamBean bean) {
        // The local file is removed only on success; on any failure path it is left in place.
        ChooseAlbum.deleteSingleFile(fileHead);
        shortToast(bean.getMsg());
        finish();
    }

    @Override
    public void onUpdateUserFailure(int code, @Nullable String msg) {
        // Code 300 shows the frozen-account dialog after the toast; every other code only shows
        // the message.
        if (code == 300) {
            shortToast(msg);

            // The dialog binds a listener only to the exit button, since the close button is
            // hidden below.
            faceDialog = new TipDialog.Builder(RealCationActivity.this, R.layout.dialog_attestation)
                    .setCanceledOnTouchOutside(false)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_Authe) {
                                // The chat client logs out first; only its success posts the
                                // logout event, clears stored user data and opens the login
                                // screen. On error nothing happens and the dialog stays, because
                                // it cannot be cancelled.
                                EMClient.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        EventBus.getDefault().post(new LogoutEvent(true));
                                        UserUtils.INSTANCE.clearData();
                                        startActivity(new Intent(RealCationActivity.this, LoginActivity.class));
                                    }

                                    @Override
                                    public void onError(int code, String error) {

                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }
                                });
                            }
                        }
                    }, R.id.btn_Authe).build();
            // The shared dialog layout is relabelled after build: title, frozen-account text and
            // an exit label on the action button.
            TextView title = faceDialog.findViewById(R.id.tv_Title);
            title.setText("提示");
            TextView content = faceDialog.findViewById(R.id.tv_Content);
            content.setText("您的账号已被冻结");
            Button Authe = faceDialog.findViewById(R.id.btn_Authe);
            Authe.setText("退出");
            ImageButton Close = faceDialog.findViewById(R.id.btn_Close_Dialog);
            // With the close button hidden and cancelling disabled, the exit button is the only
            // way to leave the dialog.
            Close.setVisibility(View.GONE);
            faceDialog.setCancelable(false);
            if (!faceDialog.isShowing()) {
                faceDialog.show();
            }
        } else {
            shortToast(msg);
        }
    }

    // Uploads the captured face image once the capture reports success
    @Subscribe
    public void onEventMainThread(UpdataFaceEventBus event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        // Only the success message triggers an upload; any other message is ignored and fileHead
        // is unchanged.
        if (event.getMsg().equals("成功")) {
            String uri = event.getUri();
            File file = new File(uri);
            // String.valueOf on the File gives its path, so fileHead holds the same path that is
            // uploaded and later deleted.
            fileHead = String.valueOf(file);
            // The presenter forwards the count 0 unchanged to the upload request.
            getMPresenter().LeafletUpLoad(0, file);
        }
    }

    // Switches the texts to the "update face record" state after successful certification
    @Subscribe
    public void onEventRealCationThread(RealEventBus event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        // Updates the texts and the cached Authentication field, so the next tap opens the face
        // update screen.
        if (event.getMsg().equals("认证成功")) {
            Authentication = "2";
            tvDetermine.setText("更新面容记录");
            tvTail.setText("若你变好看了，记得告诉我们");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
