/*
 * Lets the user set a pattern lock, or, when one is already stored, verify it and then offer to
 * clear it. The screen shows the user's avatar and name from UserUtils and hands each finished
 * drawing to mPatternLockViewListener. With no stored gesture, the first drawing goes to password
 * and the second to repeatPassword, and a matching pair of at least four dots is saved. With a
 * stored gesture, a matching drawing opens a dialog whose buttons clear it, leave, or both. After
 * every completed drawing the prompt is hidden and the pattern cleared one second later.
 */
package cn.taldemex.pfu.activity.gesture;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class GestureClearActivity extends BaseActivity {

    /**
     * An empty string means no drawing yet; in verify mode this holds the latest drawing.
     */
    String password = "";   //第一次密码
    String repeatPassword = "";   //第二次密码
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    /**
     * Rebuilt on each successful verification; the click handler refers to it to dismiss the
     * dialog.
     */
    private TipDialog Gesture_dialog;
    @BindView(R.id.pattern_lock_view)
    PatternLockView patternLockView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.brown_color)
                .statusBarDarkFont(true, 0.2f).init();


        ll_finish.setVisibility(View.VISIBLE);

        //加载图片
        Glide.with(this)
                .load("http://images.example" + UserUtils.INSTANCE.getHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);

        tv_name.setText(UserUtils.INSTANCE.getName());
        patternLockView.addPatternLockListener(mPatternLockViewListener);
        // Turns off haptic feedback while drawing.
        patternLockView.setTactileFeedbackEnabled(false);

    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gestureclear;
    }

    /**
     * Only onComplete has behavior; the other callbacks are left empty.
     */
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            //未设置手势时设置新手势，否则校验已有手势
            if(UserUtils.INSTANCE.getGesture().isEmpty()){
                // The drawing is stored before the length check, so a too-short first drawing
                // still fills password and the next drawing is taken as the repeat.
                if (password.isEmpty()) {
                    password = PatternLockUtils.patternToString(patternLockView, pattern);
                } else {
                    repeatPassword = PatternLockUtils.patternToString(patternLockView, pattern);
                }
                // The encoded string's length is used as the dot count: a three-dot drawing shows
                // the prompt instead of being compared.
                if (PatternLockUtils.patternToString(patternLockView, pattern).length() < 4) {
                    tv_prompt.setVisibility(View.VISIBLE);
                    tv_prompt.setText("应该至少连接4个点");
                } else if (!password.isEmpty() && !repeatPassword.isEmpty()) {
                    // A match saves and closes; a mismatch clears both fields so the next drawing
                    // counts as a new first drawing.
                    if (password.equals(repeatPassword)) {
                        UserUtils.INSTANCE.setGesture(repeatPassword);
                        shortToast("设置成功");
                        finish();
                    } else {
                        password = "";
                        repeatPassword = "";
                        tv_prompt.setVisibility(View.VISIBLE);
                        tv_prompt.setText("两次绘制开锁图案不一样");
                    }
                }
            }else{
                // Verify mode compares the new drawing with the stored gesture string.
                password = PatternLockUtils.patternToString(patternLockView, pattern);
                if(UserUtils.INSTANCE.getGesture().equals(password)){
                    // Touches outside the dialog do not close it, so the user must pick one of its
                    // three buttons.
                    Gesture_dialog = new TipDialog.Builder(GestureClearActivity.this, R.layout.dialog_gesture)
                            .setCanceledOnTouchOutside(false)
                            .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                            .isWarpContent(false)
                            .bindViewsOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The gesture and password are cleared but the screen stays,
                                    // so the next drawing runs in setup mode because the stored
                                    // gesture is now empty.
                                    if (view.getId() == R.id.btn_Authe) {
                                        UserUtils.INSTANCE.setGesture("");
                                        password = "";
                                        Gesture_dialog.dismiss();
                                    }
                                    // Clears the stored gesture and leaves the screen.
                                    if (view.getId() == R.id.btn_cancel) {
                                        UserUtils.INSTANCE.setGesture("");
                                        Gesture_dialog.dismiss();
                                        finish();
                                    }
                                    // Leaves without changing the stored gesture.
                                    if (view.getId() == R.id.btn_Close_Dialog) {
                                        Gesture_dialog.dismiss();
                                        finish();
                                    }
                                }
                            }, R.id.btn_Authe, R.id.btn_cancel, R.id.btn_Close_Dialog)
                            .build();
                    // The dialog was just built, so this normally shows it.
                    if (!Gesture_dialog.isShowing()) {
                        Gesture_dialog.show();
                    }
                }else{
                    tv_prompt.setVisibility(View.VISIBLE);
                    tv_prompt.setText("图案有误请重新绘制");
                }

            }



            //1秒后取消显示提示
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scheduled after every completion, whatever the branch, so a wrong drawing
                    // stays visible with its prompt for 1000 ms.
                    tv_prompt.setVisibility(View.GONE);
                    patternLockView.clearPattern();
                }
            }, 1000);
        }

        @Override
        public void onCleared() {

        }

    };




}
