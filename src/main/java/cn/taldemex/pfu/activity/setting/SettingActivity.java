/*
 * Runs the account settings screen. Opening the screen asks the presenter for the user's four
 * privacy flags, and onUserinfo copies them into both the toggle icons and the matching boolean
 * fields. Each tap is routed through onViewClicked, which does one of four things: opens another
 * screen, shows a confirmation dialog, clears the media caches, or flips a privacy flag. Flipping
 * a flag swaps the icon, sends the flag name with "0" or "1" through the presenter, and inverts
 * the boolean; onIshide then only shows a toast. The booleans are shared state between onUserinfo
 * and the click handler, so they stay false until the first user-info response arrives.
 */
package cn.taldemex.pfu.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.bind_zfb.BindZfbActivity;
import cn.taldemex.pfu.activity.cancellation.CantionActivity;
import cn.taldemex.pfu.activity.gesture.GestureClearActivity;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.pay_password.PayPasswordActivity;
import cn.taldemex.pfu.activity.push_setting.PushSettingActivity;
import cn.taldemex.pfu.activity.revise.RevisePasswordActivity;
import cn.taldemex.pfu.activity.revise.RevisePhoneActivity;
import cn.taldemex.pfu.activity.treaty.TreatyActivity;
import cn.taldemex.pfu.activity.unbind_zfb.UnBindZfbActivity;
import cn.taldemex.pfu.utils.Dialog.LoadingIndicatorView;
import cn.taldemex.pfu.utils.GlideCache.GlideCacheUtil;
import cn.taldemex.pfu.utils.Utilsdialog;
import cn.taldemex.pfu.utils.VideoCache.ProxyVideoCacheManager;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.LogoutEvent;
import com.example.lib_framework.bean.SettingBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.net.MyWsManager;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The presenter comes from createPresenter and is reached through getMPresenter. Its two
 * callbacks, onUserinfo and onIshide, are the only way server results reach this screen.
 */
public class SettingActivity extends BaseMvpActivity<SettingContract.Presenter> implements SettingContract.View {
    @BindView(R.id.ll_Finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.iv_Is_hide)
    ImageView iv_Is_hide;
    @BindView(R.id.iv_Is_hide_distance)
    ImageView iv_Is_hide_distance;
    @BindView(R.id.iv_Is_hide_time)
    ImageView iv_Is_hide_time;
    @BindView(R.id.iv_Is_hide_liammai)
    ImageView iv_Is_hide_liammai;
    @BindView(R.id.rl_Password)
    RelativeLayout rl_Password;
    @BindView(R.id.rl_Unlock)
    RelativeLayout rl_Unlock;
    @BindView(R.id.rl_agreement)
    RelativeLayout rl_agreement;
    @BindView(R.id.rl_pushSet)
    RelativeLayout rl_pushSet;
    @BindView(R.id.rl_standard)
    RelativeLayout rl_standard;
    @BindView(R.id.rl_Signout)
    RelativeLayout rlSignout;
    @BindView(R.id.rl_cancellation)
    RelativeLayout rl_cancellation;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.ll_cache)
    LinearLayout ll_cache;
    @BindView(R.id.tv_Phone)
    TextView tv_Phone;
    @BindView(R.id.ll_Phone)
    LinearLayout ll_Phone;
    @BindView(R.id.rl_privacy)
    RelativeLayout rl_privacy;
    /**
     * Holds one dialog at a time for both the account-cancellation and sign-out prompts. Each tap
     * builds a new dialog and overwrites this field. Their click listeners read the field when
     * they run, so they always dismiss the most recently built dialog.
     */
    private TipDialog SettingDialog;
    /**
     * Created in initView and used only by the sign-out flow, which shows it on a button press and
     * dismisses it on every callback path.
     */
    private LoadingIndicatorView loading;
    /**
     * The four hide flags mirror what each toggle icon currently shows. A tap reads the flag to
     * decide whether to send "0" or "1", then inverts it. onUserinfo overwrites all four from the
     * server.
     */
    private boolean is_hide = false;
    private boolean is_hide_time = false;
    private boolean Is_hide_distance = false;
    private boolean is_hide_liammai = false;

    @Override
    protected void initView() {
        // Calling the base initView first is needed, because the @BindView fields are used right
        // after it.
        super.initView();
        tvTitle.setText("设置");
        loading = new LoadingIndicatorView();
        // The size shown here comes only from the Glide image cache. The same call runs again
        // after clearing the cache so the label is refreshed.
        tv_cache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        // The phone number is read from locally stored user data, not from the user-info request
        // made in initData.
        tv_Phone.setText(UserUtils.INSTANCE.getPhone() + "(仅自己可见)");

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The response arrives asynchronously in onUserinfo. Until then every toggle keeps its
        // layout default and its boolean stays false.
        getMPresenter().userinfo();
    }


    @OnClick({R.id.ll_Finish, R.id.rl_Password, R.id.rl_agreement, R.id.rl_standard,
            R.id.rl_Signout, R.id.iv_Is_hide, R.id.iv_Is_hide_time, R.id.iv_Is_hide_distance,
            R.id.iv_Is_hide_liammai, R.id.rl_Unlock, R.id.rl_cancellation,
            R.id.ll_Phone, R.id.rl_privacy, R.id.ll_cache, R.id.rl_PayPassword, R.id.rl_BindZfb,
            R.id.rl_pushSet})
    public void onViewClicked(View view) {
        // Each case either navigates, shows a dialog, clears caches or flips a flag. Unknown ids
        // fall through to the empty default.
        switch (view.getId()) {
            case R.id.rl_pushSet:
                startActivity(new Intent(this, PushSettingActivity.class));
                break;
            case R.id.rl_BindZfb:
                // Decides between the bind and unbind screens from fresh server data instead of
                // cached user data. If the request errors, the empty onError leaves the user on
                // this screen with no feedback.
                DataManager.remoteRepository()
                        .hxUserInfo(UserUtils.INSTANCE.getUserId())
                        .subscribe(new Observer<HxUserInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(HxUserInfoBean bean) {
                                // The unbind screen opens only when both the account and name
                                // fields are non-null and non-empty. For example, an account value
                                // with an empty name opens the bind screen.
                                if (bean.getData().getZhifucount() != null && !bean.getData().getZhifucount().equals("")
                                        && bean.getData().getZhifuname() != null && !bean.getData().getZhifuname().equals("")) {
                                    startActivity(new Intent(SettingActivity.this, UnBindZfbActivity.class));
                                } else {
                                    startActivity(new Intent(SettingActivity.this, BindZfbActivity.class));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.rl_PayPassword:
                startActivity(new Intent(this, PayPasswordActivity.class));
                break;
            case R.id.ll_cache:
                // Both the image cache and the proxied video cache are cleared before the toast.
                // The size label is then re-read to show the new, smaller Glide cache size.
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                ProxyVideoCacheManager.clearAllCache(this);
                shortToast("清空完成");
                tv_cache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
                break;
            case R.id.rl_privacy://隐私政策
                // The same document screen serves three documents chosen by platformId: "3" here,
                // "2" for the agreement row and "1" for the standard row.
                startActivity(new Intent(this, TreatyActivity.class).putExtra("platformId", "3"));
                break;
            case R.id.ll_Phone://更改手机号
                startActivity(new Intent(this, RevisePhoneActivity.class));
                break;
            case R.id.ll_finish:
                finish();
                break;
            case R.id.rl_cancellation://注销账号
                // Touching outside the dialog also closes it. The confirm button dismisses the
                // dialog before opening the cancellation screen, while the other button only
                // dismisses it.
                SettingDialog = new TipDialog.Builder(this, R.layout.dialog_gopay)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.tv_goPay) {//立即注销
                                    SettingDialog.dismiss();
                                    startActivity(new Intent(SettingActivity.this, CantionActivity.class));
                                }
                                if (v.getId() == R.id.tv_Cenle) {//取消
                                    SettingDialog.dismiss();
                                }
                            }
                        }, R.id.tv_goPay, R.id.tv_Cenle)
                        .build();
                // The dialog layout is shared with a payment prompt, so its title, message and
                // button texts are overwritten after build(), once its views exist.
                TextView tv_PayDia_Title = SettingDialog.findViewById(R.id.tv_PayDia_Title);
                tv_PayDia_Title.setText("提示");
                TextView tvPayDiaPayMoney = SettingDialog.findViewById(R.id.tv_PayDia_PayMoney);
                tvPayDiaPayMoney.setText("您正在注销司鱼账号\n注销后将无法正常使用哦~");
                TextView tvCenle = SettingDialog.findViewById(R.id.tv_Cenle);
                tvCenle.setText("以后再说");
                TextView tvGoPay = SettingDialog.findViewById(R.id.tv_goPay);
                tvGoPay.setText("立即注销");
                // The guard keeps show() from running on a dialog that is already on screen.
                if (!SettingDialog.isShowing()) {
                    SettingDialog.show();
                }
                break;
            case R.id.rl_agreement://服务协议
                startActivity(new Intent(this, TreatyActivity.class).putExtra("platformId", "2"));
                break;
            case R.id.rl_Password:
                startActivity(new Intent(this, RevisePasswordActivity.class));
                break;
            case R.id.rl_standard:
                startActivity(new Intent(SettingActivity.this, TreatyActivity.class).putExtra("platformId", "1"));
                break;
            case R.id.rl_Signout://退出登录
                // A new sign-out dialog is built on every tap, with listeners bound to the confirm
                // and close buttons only.
                SettingDialog = new TipDialog.Builder(this, R.layout.dialog_signout)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The indicator is shown for either button, so the close branch
                                // below must dismiss it again.
                                loading.showDialog(SettingActivity.this);
                                if (v.getId() == R.id.btn_Authe) {
                                    // The success and error callbacks both finish with local data
                                    // cleared and the login screen open. So a failed chat-server
                                    // logout still signs the user out of the app.
                                    EMClient.getInstance().logout(true, new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            // Local teardown runs in order: reset chat
                                            // notifications, broadcast a LogoutEvent to
                                            // subscribers, then wipe the stored user. After that
                                            // the websocket manager is re-initialised, and the
                                            // login screen starts before this screen finishes.
                                            SettingDialog.dismiss();
                                            EaseUI.getInstance().getNotifier().reset();
                                            EventBus.getDefault().post(new LogoutEvent(true));

                                            UserUtils.INSTANCE.clearData();

                                            MyWsManager.Companion.getInstance().init(SettingActivity.this);
                                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                                            finish();
                                            loading.dismiss();
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            // Mirrors the success path, except that the websocket
                                            // manager is not re-initialised here.
                                            SettingDialog.dismiss();
                                            EaseUI.getInstance().getNotifier().reset();
                                            EventBus.getDefault().post(new LogoutEvent(true));
                                            UserUtils.INSTANCE.clearData();
                                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                                            finish();
                                            loading.dismiss();
                                        }

                                        @Override
                                        public void onProgress(int i, String s) {
                                            // A progress report hides the indicator while the
                                            // logout is still in flight.
                                            loading.dismiss();
                                        }
                                    });
                                } else if (v.getId() == R.id.btn_Close_Dialog) {
                                    SettingDialog.dismiss();
                                    loading.dismiss();
                                }
                            }
                        }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                        .build();
                if (!SettingDialog.isShowing()) {
                    SettingDialog.show();
                }
                break;
            // Access is gated by the stored user fields. When sex equals "男", a vip value of "0"
            // shows the membership prompt. Any other sex requires authentication to equal "2";
            // otherwise it shows the authentication prompt. For example, authentication "1" shows
            // that prompt and leaves the flag and icon unchanged.
            case R.id.iv_Is_hide:
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    if (UserUtils.INSTANCE.getVip().equals("0")) {
                        Utilsdialog.UtilsMaleVIP(this, "会员专属特权！");
                    } else {
                        if (view == iv_Is_hide) {
                            // When the flag is currently true, the icon switches to the false
                            // image and "0" is sent. When it is false, the true image is shown and
                            // "1" is sent.
                            if (is_hide) {
                                iv_Is_hide.setBackgroundResource(R.mipmap.dynamicprogr_false);
                                getMPresenter().ishide("is_hide", "0");
                            } else {
                                iv_Is_hide.setBackgroundResource(R.mipmap.dynamicprogr_true);
                                getMPresenter().ishide("is_hide", "1");
                            }
                            // The boolean is inverted right away rather than on the server reply.
                            // If the request fails, the icon and flag stay on the new value, and
                            // onIshide's toast never appears.
                            is_hide = !is_hide;
                        }

                    }
                } else {
                    if (!UserUtils.INSTANCE.getAuthentication().equals("2")) {
                        Utilsdialog.UtilsFemaleAuth(this, "认证专属特权！");
                    } else {
                        if (view == iv_Is_hide) {
                            if (is_hide) {
                                iv_Is_hide.setBackgroundResource(R.mipmap.dynamicprogr_false);
                                getMPresenter().ishide("is_hide", "0");
                            } else {
                                iv_Is_hide.setBackgroundResource(R.mipmap.dynamicprogr_true);
                                getMPresenter().ishide("is_hide", "1");
                            }
                            is_hide = !is_hide;
                        }
                    }
                }
                break;
            // Uses the same gating and toggle logic as the hide row, but with the "is_hide_time"
            // key and its own boolean.
            case R.id.iv_Is_hide_time:
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    if (UserUtils.INSTANCE.getVip().equals("0")) {
                        Utilsdialog.UtilsMaleVIP(this, "会员专属特权！");
                    } else {
                        if (view == iv_Is_hide_time) {
                            if (is_hide_time) {
                                iv_Is_hide_time.setBackgroundResource(R.mipmap.dynamicprogr_false);
                                getMPresenter().ishide("is_hide_time", "0");
                            } else {
                                iv_Is_hide_time.setBackgroundResource(R.mipmap.dynamicprogr_true);
                                getMPresenter().ishide("is_hide_time", "1");
                            }
                            is_hide_time = !is_hide_time;
                        }

                    }
                } else {
                    if (!UserUtils.INSTANCE.getAuthentication().equals("2")) {
                        Utilsdialog.UtilsFemaleAuth(this, "认证专属特权！");
                    } else {
                        if (view == iv_Is_hide_time) {
                            if (is_hide_time) {
                                iv_Is_hide_time.setBackgroundResource(R.mipmap.dynamicprogr_false);
                                getMPresenter().ishide("is_hide_time", "0");
                            } else {
                                iv_Is_hide_time.setBackgroundResource(R.mipmap.dynamicprogr_true);
                                getMPresenter().ishide("is_hide_time", "1");
                            }
                            is_hide_time = !is_hide_time;
                        }
                    }
                }

                break;
            // Uses the same gating and toggle logic, with the "is_hide_distance" key and the
            // Is_hide_distance boolean.
            case R.id.iv_Is_hide_distance://不显示距离
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    if (UserUtils.INSTANCE.getVip().equals("0")) {
                        Utilsdialog.UtilsMaleVIP(this, "会员专属特权！");
                    } else {
                        if (view == iv_Is_hide_distance) {
                            if (Is_hide_distance) {
                                iv_Is_hide_distance.setBackgroundResource(R.mipmap.dynamicprogr_false);
                                getMPresenter().ishide("is_hide_distance", "0");
                            } else {
                                iv_Is_hide_distance.setBackgroundResource(R.mipmap.dynamicprogr_true);
                                getMPresenter().ishide("is_hide_distance", "1");
                            }
                            Is_hide_distance = !Is_hide_distance;
                        }

                    }
                } else {
                    if (!UserUtils.INSTANCE.getAuthentication().equals("2")) {
                        Utilsdialog.UtilsFemaleAuth(this, "认证专属特权！");
                    } else {
                        if (view == iv_Is_hide_distance) {
                            if (Is_hide_distance) {
                                iv_Is_hide_distance.setBackgroundResource(R.mipmap.dynamicprogr_false);
                                getMPresenter().ishide("is_hide_distance", "0");
                            } else {
                                iv_Is_hide_distance.setBackgroundResource(R.mipmap.dynamicprogr_true);
                                getMPresenter().ishide("is_hide_distance", "1");
                            }
                            Is_hide_distance = !Is_hide_distance;
                        }
                    }
                }
                break;
            // Unlike the other three toggles, this one has no membership or authentication check,
            // so any user can flip it.
            case R.id.iv_Is_hide_liammai://不显示连麦
                if (view == iv_Is_hide_liammai) {
                    if (is_hide_liammai) {
                        iv_Is_hide_liammai.setBackgroundResource(R.mipmap.dynamicprogr_false);
                        getMPresenter().ishide("is_hide_liammai", "0");
                    } else {
                        iv_Is_hide_liammai.setBackgroundResource(R.mipmap.dynamicprogr_true);
                        getMPresenter().ishide("is_hide_liammai", "1");
                    }
                    is_hide_liammai = !is_hide_liammai;
                }
                break;
            case R.id.rl_Unlock:
                startActivity(new Intent(this, GestureClearActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onUserinfo(SettingBean bean) {
        if (bean.getData().getIs_hide().equals("1")) {
            iv_Is_hide.setBackgroundResource(R.mipmap.dynamicprogr_true);
            is_hide = true;
        } else {
            iv_Is_hide.setBackgroundResource(R.mipmap.dynamicprogr_false);
            is_hide = false;
        }
        if (bean.getData().getIs_hide_distance().equals("1")) {
            iv_Is_hide_distance.setBackgroundResource(R.mipmap.dynamicprogr_true);
            Is_hide_distance = true;
        } else {
            iv_Is_hide_distance.setBackgroundResource(R.mipmap.dynamicprogr_false);
            Is_hide_distance = false;
        }
        if (bean.getData().getIs_hide_time().equals("1")) {
            iv_Is_hide_time.setBackgroundResource(R.mipmap.dynamicprogr_true);
            is_hide_time = true;
        } else {
            iv_Is_hide_time.setBackgroundResource(R.mipmap.dynamicprogr_false);
            is_hide_time = false;
        }
        // After this block all four booleans match their icons, so the next tap on any toggle
        // sends the opposite of the server value.
        if (bean.getData().getIs_hide_liammai().equals("1")) {
            iv_Is_hide_liammai.setBackgroundResource(R.mipmap.dynamicprogr_true);
            is_hide_liammai = true;
        } else {
            iv_Is_hide_liammai.setBackgroundResource(R.mipmap.dynamicprogr_false);
            is_hide_liammai = false;
        }

    }

    @Override
    public void onIshide(WithDynamBean bean) {
        shortToast("保存成功");

    }

    @Override
    protected int getLayoutId() {
        // The BindView ids above must exist in this layout for binding to succeed.
        return R.layout.activity_setting;
    }

    @NotNull
    @Override
    protected SettingContract.Presenter createPresenter() {
        // A new presenter is created for each activity instance and returned to the base class,
        // which exposes it through getMPresenter.
        return new SettingPresenter();
    }
}
