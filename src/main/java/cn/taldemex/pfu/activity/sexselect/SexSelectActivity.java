/*
 * Collects a new account's avatar, display name, birthday and sex, then registers the account and
 * logs it in. Credentials arrive as intent extras in initView. Tapping the avatar opens a dialog
 * that launches a camera or album picker. The picker result comes back through onActivityResult
 * and is uploaded by the presenter, and onLeafletUpLoad stores the returned image path in head.
 * The confirm button checks head, name and sex, asks for confirmation and then calls regiEdit.
 * Success there triggers loginCode, and onLoginCode saves the user data, starts the WebSocket
 * manager and opens MainActivity.
 */
package cn.taldemex.pfu.activity.sexselect;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.utils.LocationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.base.statusbarutil.StatusBarUtil;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.LoginBean;
import com.example.lib_framework.bean.RegiEditingBean;
import com.example.lib_framework.net.MyWsManager;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View side of SexSelectContract: the presenter answers through onRegiEdit, onRegiEditFailure,
 * onLeafletUpLoad and onLoginCode, while clicks and picker results drive the presenter.
 */
public class SexSelectActivity extends BaseMvpActivity<SexSelectContract.Presenter> implements SexSelectContract.View {

    /**
     * Bound by SexSelectActivity_ViewBinding, which assigns these fields directly, so they cannot
     * be private.
     */
    @BindView(R.id.ll_SelectMale)
    LinearLayout llSelectMale;
    @BindView(R.id.ll_SelectWoman)
    LinearLayout llSelectWoman;
    @BindView(R.id.iv_Male)
    ImageView ivMale;
    @BindView(R.id.iv_Woman)
    ImageView ivWoman;
    @BindView(R.id.dp_Birthday)
    DatePicker dpBirthday;
    @BindView(R.id.btn_ConfirmSex)
    Button btnConfirmSex;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.iv_headImag)
    ImageView iv_headImag;
    @BindView(R.id.et_Name)
    EditText et_Name;

    /**
     * Shared by both dialogs; each build replaces it, and the click listeners dismiss whichever
     * instance the field holds at click time.
     */
    private TipDialog EditDatadialog;
    /**
     * Picker results are appended here and only index 0 is read; it is cleared after each upload
     * call so the next pick is again element 0.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Replaced in initView by intent extras, so it holds null if the extra is absent; phone and
     * password are reused later for loginCode.
     */
    private String phone = "";
    private String password = "";
    private String vercode = "";
    /**
     * "无" is the no-selection value that blocks confirmation; the two selector rows set it to "男"
     * or "女".
     */
    private String sex = "无";
    /**
     * Sent to regiEdit in the group_id position.
     */
    private String authcode = "";
    private String date = "";//日期
    /**
     * Empty until an upload succeeds, then the server-relative image path from the upload
     * response; confirmation requires it.
     */
    private String head = "";//头像

    @Override
    public int getLayoutId() {
        return R.layout.activity_sexselect;
    }

    @NotNull
    @Override
    protected SexSelectContract.Presenter createPresenter() {
        return new SexSelectPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Pans the window instead of resizing it when the keyboard opens over the name field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        vercode = getIntent().getStringExtra("vercode");
        authcode = getIntent().getStringExtra("authcode");
        // Starts the picker at 1 January 2000 (month is 0-based); the listener does nothing
        // because the date is read directly on confirm.
        dpBirthday.init(2000, 0, 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        // The Calendar starts at the current moment with year, month (0-based) and day
        // overwritten, so the limit keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2003);
        calendar.set(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        dpBirthday.setMaxDate(calendar.getTimeInMillis());
    }

    /**
     * One handler for five views, each wired through a debounced listener by the binding class;
     * dispatch is by view id.
     */
    @OnClick({R.id.ll_SelectMale, R.id.ll_SelectWoman, R.id.btn_ConfirmSex, R.id.ll_finish, R.id.iv_headImag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_SelectMale:
                ivMale.setImageResource(R.mipmap.sexselect_boy_true);
                ivWoman.setImageResource(R.mipmap.sexselect_girl_false);
                sex = "男";
                break;
            case R.id.ll_SelectWoman:
                ivMale.setImageResource(R.mipmap.sexselect_boy_false);
                ivWoman.setImageResource(R.mipmap.sexselect_girl_ture);
                sex = "女";
                break;
            case R.id.btn_ConfirmSex:
                // Recomputed on every confirm tap, before the checks, so it is refreshed even when
                // the tap is rejected.
                date = dpBirthday.getYear() + "-" + (dpBirthday.getMonth() - 1) + "-" + dpBirthday.getDayOfMonth();
                // Checks run avatar, then name, then sex; the first failure shows a toast and
                // returns without building a dialog.
                if (head == "") {
                    shortToast("请上传头像");
                    return;
                }
                if (et_Name.getText().toString().isEmpty()) {
                    shortToast("请填写姓名");
                    return;
                }
                if (sex.equals("无")) {
                    shortToast("请选择性别");
                    return;
                }
                // Outside touches do not close this dialog, so it closes only through its two
                // buttons; only tv_goPay sends the registration.
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_gopay)
                        .setCanceledOnTouchOutside(false)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER()).isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View viewr) {
                                if (viewr.getId() == R.id.tv_Cenle) {
                                    EditDatadialog.dismiss();
                                } else if (viewr.getId() == R.id.tv_goPay) {
                                    EditDatadialog.dismiss();
                                    // Arguments map by position: the LocationUtils value fills
                                    // address, "0" fills lg and "android" fills web_source.
                                    // Success arrives at onRegiEdit and failure at
                                    // onRegiEditFailure.
                                    getMPresenter().regiEdit(phone, vercode, password, et_Name.getText().toString(), head, sex, authcode, LocationUtils.onLocationChanged(), "", "0", "", "", "", "", "android", "", "", "");
                                }
                            }
                        }, R.id.tv_Cenle, R.id.tv_goPay)
                        .build();
                // The dialog_gopay layout is reused, so its title, message and button text are
                // overwritten after build.
                TextView tv_PayDia_Title = EditDatadialog.findViewById(R.id.tv_PayDia_Title);
                tv_PayDia_Title.setText("提示");
                TextView tv_PayDia_PayMoney = EditDatadialog.findViewById(R.id.tv_PayDia_PayMoney);
                tv_PayDia_PayMoney.setText("请确认性别，一旦确认无法修改");
                TextView tv_goPay = EditDatadialog.findViewById(R.id.tv_goPay);
                tv_goPay.setText("确认");
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
            case R.id.ll_finish:
                finish();
                break;
            case R.id.iv_headImag:
                // Bottom-positioned source chooser; both picker choices dismiss the dialog after
                // launching, and their result returns through onActivityResult.
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_head)
                        .setCanceledOnTouchOutside(false)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM()).isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.tv_selfie) {
                                    ChooseAlbum.photographActivity(SexSelectActivity.this);
                                    EditDatadialog.dismiss();
                                } else if (v.getId() == R.id.tv_Photoalbum) {
                                    ChooseAlbum.choosePhoto(SexSelectActivity.this);
                                    EditDatadialog.dismiss();
                                } else if (v.getId() == R.id.tv_cancel) {
                                    EditDatadialog.dismiss();
                                }
                            }
                        }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                        .build();
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
        }
    }


    /**
     * Copies the login result into UserUtils, clears the gesture value and sets face recognition
     * to "1". This happens before the WebSocket manager is initialised and before MainActivity
     * starts.
     */
    @Override
    public void onLoginCode(LoginBean data) {
        UserUtils.INSTANCE.setToken(data.getResult().getToken());
        UserUtils.INSTANCE.setPhone(data.getResult().getPhone());
        UserUtils.INSTANCE.setSex(data.getResult().getSex());
        UserUtils.INSTANCE.setUserId(data.getResult().getId());
        UserUtils.INSTANCE.setName(data.getResult().getName());
        UserUtils.INSTANCE.setHeadImg(data.getResult().getHead_300());
        UserUtils.INSTANCE.setVip(data.getResult().getVip_end_datetime());
        UserUtils.INSTANCE.setEmPassword(data.getResult().getE_password());
        UserUtils.INSTANCE.setGesture("");
        UserUtils.INSTANCE.setFaceRecognition("1");
        UserUtils.INSTANCE.setGoddess(data.getResult().getNvshen());
        UserUtils.INSTANCE.setAuthentication(data.getResult().getIs_identity_authentication());
        //初始化WebSocket连接
        MyWsManager.Companion.getInstance().init(this);

        startActivity(new Intent(this, MainActivity.class));
        // Removes this screen so back navigation from MainActivity does not return here.
        finish();
    }

    @Override
    public void onRegiEdit(RegiEditingBean data) {
        // Ignores the response body and logs in with the phone and password received as extras.
        getMPresenter().loginCode(phone, password, "android");
    }

    @Override
    public void onRegiEditFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }

    @Override
    public void onLeafletUpLoad(LeafletUploadBean data) {
        shortToast("上传成功");
        // Stores the relative path for registration, while the display URL prepends a fixed image
        // host; CircleCrop renders the avatar as a circle.
        head = data.getData().getImage();
        Glide.with(this)
                .load("http://images.example" + data.getData().getImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_headImag);
        list.clear();
    }

    /**
     * Handles only a successful result with request code 188; a cancelled pick leaves head and the
     * avatar unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector result
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            list.addAll(PictureSelector.obtainMultipleResult(data));
            LocalMedia media = list.get(0);
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                // 压缩过,或者裁剪同时压缩过
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getRealPath();
            }
            if (media.isCompressed()) {
                // Integer division truncates, so a 2047-byte file logs "1k".
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            // The uploaded file uses the compressed path when it is non-null and otherwise the
            // real path.
            String data_url = list.get(0).getCompressPath();
            if (data_url == null) {
                data_url = list.get(0).getRealPath();
            }
            //上传头像
            File file = new File(data_url);
            // Id 0 is passed through to the upload endpoint; success returns in onLeafletUpLoad,
            // and failure only shows a toast from the presenter.
            getMPresenter().LeafletUpLoad(0, file);
            list.clear();
        }
    }
}
