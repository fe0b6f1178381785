/*
 * Runs the face-verification step: a button opens BDface, then the "faceImage" file it returns and
 * the photo handed in at creation are uploaded one after the other, and a verification request
 * follows. The callbacks fix the order: the face upload result starts the photo upload, whose
 * result starts the verification call, so the server face image must sit in a field in between.
 * Success completes the step by posting a RealEvent, directly or after a score dialog; failure
 * code 300 shows a frozen-account dialog that logs the user out.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.realcertifi.Fragment.BDface.BDface;
import cn.taldemex.pfu.activity.realcertifi.RealEvent.FaceRecogtionEvent;
import cn.taldemex.pfu.activity.realcertifi.RealEvent.RealEvent;

import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.LogoutEvent;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class FaceRecogtionFragment extends BaseFragment<FaceRecogtionContract.Presenter> implements FaceRecogtionContract.View {

    /**
     * Filled by FaceRecogtionFragment_ViewBinding, which also routes its clicks to onViewClicked.
     */
    @BindView(R.id.btn_Recognition)
    Button btn_Recognition;

    /**
     * Start empty. image holds the local photo path.
     */
    private String faceImage = "", faceImagedelete = "", image = "";

    /**
     * Frozen-account dialog, built anew on each failure with code 300.
     */
    private TipDialog faceDialog;

    /**
     * Score dialog for the non-male branch, kept in a field because its own click listener
     * dismisses it.
     */
    private TipDialog PassDialog;

    /**
     * The event is kept in the arguments, so a fragment that the system recreates through the
     * no-argument constructor still has the photo.
     */
    public FaceRecogtionFragment() {
    }

    /**
     * The event is stored under the key "event", the same key initView reads, so both places must
     * change together.
     */
    public FaceRecogtionFragment(FaceRecogtionEvent event) {
        image = event.Photo;
        Bundle arguments = new Bundle();
        arguments.putSerializable("event", event);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_facerecogtion;
    }


    /**
     * Runs after the base setup and overwrites image from the "event" argument, so the photo path
     * used later comes from the arguments, not from the constructor assignment.
     */
    @Override
    protected void initView(@NotNull View view) {
        super.initView(view);
        image = ((FaceRecogtionEvent) getArguments().getSerializable("event")).Photo;

    }


    /**
     * Each fragment gets its own presenter, reached later through getMPresenter().
     */
    @NotNull
    @Override
    protected FaceRecogtionContract.Presenter createPresenter() {
        return new FaceRecogtionPresenter();
    }


    /**
     * Request code 1 is sent, but onActivityResult checks only the result code.
     */
    @OnClick(R.id.btn_Recognition)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_Recognition) {
            startActivityForResult(new Intent(getContext(), BDface.class), 1);
        }
    }


    /**
     * Only result code 2 is acted on, whatever the request code; its "faceImage" extra is read as
     * a local file path and uploaded first. Any other result, for example RESULT_CANCELED (0),
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2) {
            faceImagedelete = data.getStringExtra("faceImage");
            File file = new File(faceImagedelete);
            getMPresenter().UploadFaceimage(file);
        }
    }

    /**
     * Last upload done: the server name of the photo and the server face image stored earlier go
     * into the verification request. "男" in the stored sex maps to "male"; any other value maps to
     * "female".
     */
    @Override
    public void onUploadimage(LeafletUploadBean bean) {
        // The server value is kept apart from the local path, so a retry uploads the photo again.
        String serverImage = bean.getData().getImage();
        if (UserUtils.INSTANCE.getSex().equals("男")) {
            getMPresenter().onAuth(serverImage, faceImage, "male");
        } else {
            getMPresenter().onAuth(serverImage, faceImage, "female");
        }

    }

    /**
     * The presenter shown routes photo upload failures to onAuthFailure instead of this method.
     */
    @Override
    public void onUploadimageFailurt(int code, @org.jetbrains.annotations.Nullable String message) {
        shortToast(message);
    }

    /**
     * faceImage must be stored before the photo upload starts, because onUploadimage reads it;
     * chaining the call here is what makes the photo upload wait for the face upload.
     */
    @Override
    public void onUploadFaceimage(LeafletUploadBean bean) {
        faceImage = bean.getData().getImage();
        File file = new File(image);
        getMPresenter().Uploadimage(file);
    }

    /**
     * Male users advance at once; others advance only after confirming the score dialog. Either
     * way RealCertifiActivity receives "开始识别" and moves to step 2.
     */
    @Override
    public void onAuth(WithDynamBean bean) {

        if (UserUtils.INSTANCE.getSex().equals("男")) {
            EventBus.getDefault().post(new RealEvent("开始识别", ""));
        } else {
            PassDialog = new TipDialog.Builder(getContext(), R.layout.dialog_goddessscore)
                    .setCanceledOnTouchOutside(false)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {

                                // Posts the same event as the male branch, then closes the dialog.
                                case R.id.btn_determine:
                                    EventBus.getDefault().post(new RealEvent("开始识别", ""));
                                    PassDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, R.id.btn_determine)
                    .build();

            // The score shown is random, not taken from the response: nextInt(90) gives 0 to 89,
            // modulo 11 gives 0 to 10, plus 80 gives 80 to 90; for example 47 becomes 47 % 11 = 3,
            // shown as 83.
            Random rand = new Random();
            int rand_int1 = rand.nextInt(90);
            rand_int1 = (rand_int1 % 11) + 80;
            TextView tv_fraction = PassDialog.findViewById(R.id.tv_fraction);
            tv_fraction.setText(String.valueOf(rand_int1));
            if (!PassDialog.isShowing()) {
                PassDialog.show();
            }
        }

    }

    /**
     * Receives failures of both the photo upload and the verification call. Code 300 shows the
     * message and then a dialog saying the account is frozen; any other code only shows a toast.
     */
    @Override
    public void onAuthFailure(int code, @org.jetbrains.annotations.Nullable String message) {
        if (code == 300) {
            shortToast(message);
            faceDialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation)
                    .setCanceledOnTouchOutside(false)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {

                                case R.id.btn_Authe:
                                    // Local cleanup happens only in onSuccess; onError and
                                    // onProgress do nothing, so a failed logout leaves the user
                                    // signed in locally with the dialog still open.
                                    EMClient.getInstance().logout(true, new EMCallBack() {

                                        @Override
                                        public void onSuccess() {
                                            // Posted before the user data is cleared.
                                            EventBus.getDefault().post(new LogoutEvent(true));

                                            UserUtils.INSTANCE.clearData();
                                            startActivity(new Intent(getContext(), LoginActivity.class));
                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, R.id.btn_Authe)
                    .build();
            // The shared attestation layout is retitled for this case, and its close button is
            // hidden so that the exit button is the way out.
            TextView tv_Title = faceDialog.findViewById(R.id.tv_Title);
            TextView tv_Content = faceDialog.findViewById(R.id.tv_Content);
            Button btn_Authe = faceDialog.findViewById(R.id.btn_Authe);
            ImageButton btn_Close_Dialog = faceDialog.findViewById(R.id.btn_Close_Dialog);

            tv_Title.setText("提示");
            tv_Content.setText("您的账号已被冻结");
            btn_Authe.setText("退出");
            btn_Close_Dialog.setVisibility(View.GONE);

            // Together with setCanceledOnTouchOutside(false), this stops the back key from
            // cancelling the dialog as well.
            faceDialog.setCancelable(false);
            if (!faceDialog.isShowing()) {
                faceDialog.show();
            }
        } else {
            shortToast(message);
        }
    }
}
