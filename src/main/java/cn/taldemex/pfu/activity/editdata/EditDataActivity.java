/*
 * Edits the signed-in user's profile and saves it through the presenter. initData asks for the
 * current profile, and onUserInfo fills both the on-screen labels and a set of string fields. The
 * user then changes values through bottom dialogs, through child screens whose results return in
 * onActivityResult (city on request 1, occupation on request 3), or through the image picker,
 * whose file is uploaded and whose returned path becomes the new avatar. Saving checks that four
 * values are present, then sends all eleven string fields via EditUserInfo. oneditUserInfo
 * finishes the screen, and oneditUserInfoFailure leaves it open.
 */
package cn.taldemex.pfu.activity.editdata;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.editdata.ResidentCity.ResidentCityActivity;
import cn.taldemex.pfu.activity.occupation.OccupationActivity;
import cn.taldemex.pfu.adapter.EditDatabottAdapter;
import cn.taldemex.pfu.adapter.HeightAdapter;
import cn.taldemex.pfu.adapter.OccupationAdapter;
import cn.taldemex.pfu.utils.BirthdayToAgeUtil;
import cn.taldemex.pfu.utils.ListToString.ListToString;
import cn.taldemex.pfu.utils.LocationUtils;
import cn.taldemex.pfu.utils.huanxin.DemoHelper;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.EditUserInfoBean;
import com.example.lib_framework.bean.GaoDeMapBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.OccupationBean;
import com.example.lib_framework.bean.UserInfoBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Results of the presenter calls come back through the View callbacks in this class: onUserInfo,
 * onLeafletUpLoad, oneditUserInfo and oneditUserInfoFailure.
 */
public class EditDataActivity extends BaseMvpActivity<RegiEditingContract.Presenter> implements RegiEditingContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ll_word)
    TextView tvLlWord;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.iv_head)
    RadiusImageView ivHead;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Introduction)
    EditText etIntroduction;
    /**
     * Holds image picker results only between their arrival in onActivityResult and the upload
     * call, after which it is cleared.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * These strings are exactly what the save sends. They start empty, so the save checks fail
     * until onUserInfo or a picker fills them. City, hobby, expected and occupation are kept with
     * their last character removed, and height and weight are kept without their unit suffix.
     */
    private String head_portrait = "", name = "", offten_city = "", age = "", constellation = "", occupation = "", hobby = "", expected = "",
            height = "", weight = "", self_slogan = "";
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rl_Birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_City)
    RelativeLayout rlCity;
    @BindView(R.id.rl_Hobby)
    RelativeLayout rlHobby;
    @BindView(R.id.rl_Expect)
    RelativeLayout rlExpect;
    @BindView(R.id.rl_Stature)
    RelativeLayout rlStature;
    @BindView(R.id.rl_Weight)
    RelativeLayout rlWeight;
    @BindView(R.id.rl_Student)
    RelativeLayout rlStudent;
    @BindView(R.id.rl_Constellation)
    RelativeLayout rl_Constellation;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.tv_City)
    TextView tvCity;
    @BindView(R.id.tv_Hobby)
    TextView tvHobby;
    @BindView(R.id.tv_Expected)
    TextView tvExpected;
    @BindView(R.id.tv_Height)
    TextView tvHeight;
    @BindView(R.id.tv_Weight)
    TextView tvWeight;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.tv_introduceNum)
    TextView tv_introduceNum;
    @BindView(R.id.tv_nameNum)
    TextView tv_nameNum;
    @BindView(R.id.tv_Constellation)
    TextView tv_Constellation;
    /**
     * Every picker reuses this one reference. Lambdas read it when clicked rather than when built,
     * so dismiss() always acts on the most recently built dialog.
     */
    private TipDialog EditDatadialog;
    private OccupationAdapter occupationadapter;
    private OccupationBean occupationBean;
    /**
     * Holds the items selected in the current dialog. Several cases replace it with a new list
     * before building their dialog so picks from an earlier opening don't carry over. The adapters
     * are built with the same instance the confirm handlers read.
     */
    private List<String> editdatabottList = new ArrayList<>();
    private EditDatabottAdapter editdatabottadapter;
    private HeightAdapter heightadapter;

    @NotNull
    @Override
    protected RegiEditingContract.Presenter createPresenter() {
        return new RegiEditingPresenter();
    }

    /**
     * The header layout is shared. Here it gets this screen's title and the text of its right-hand
     * action, and the age row, which starts hidden, is made visible.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("个人资料");
        tvLlWord.setText("保存");
        tv_head.setText("更换头像");
        ll_age.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The location service is started before the profile request. The request itself reads the
        // static coordinates in GaoDeMapBean at this moment, whatever they hold then.
        LocationUtils.getInstance().startLocalService();
        getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editdata;
    }

    /**
     * One handler serves the back control, save, avatar and every profile row, and the switch
     * below picks the branch by view id.
     */
    @OnClick({2131296889, R.id.ll_word, R.id.ll_photo, R.id.rl_City,
            R.id.rl_Hobby, R.id.rl_Expect, R.id.rl_Student, R.id.rl_Stature, R.id.rl_Weight, R.id.rl_Birthday,
            R.id.rl_Constellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Save checks run in order: avatar, name, birth date, then occupation. The first that
            // fails shows its toast and nothing is sent. Hobby, city, height and the others may be
            // empty.
            case R.id.ll_word:
                if (head_portrait.isEmpty()) {
                    shortToast("请上传头像");
                } else if (etName.getText().toString().isEmpty()) {
                    shortToast("请填写名称");
                } else if (age.isEmpty()) {
                    shortToast("请选择出生日期");

                } else if (occupation.isEmpty()) {
                    shortToast("请选择职业");

                } else {
                    // Name and slogan are read from the edit texts only at save time. Every other
                    // value was already stored by its picker or by onUserInfo.
                    name = etName.getText().toString();
                    self_slogan = etIntroduction.getText().toString();
                    getMPresenter().EditUserInfo(UserUtils.INSTANCE.getUserId(), head_portrait, name, offten_city, age,
                            constellation, occupation, hobby, expected, height, weight, self_slogan);
                }
                break;
            // This id simply closes the screen without saving.
            case 2131296889:
                finish();
                break;
            case R.id.ll_photo:
                // A bottom sheet with camera, album and cancel. Each option dismisses the sheet
                // after starting its action.
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_head)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(
                                view1 -> {
                                    if (view1.getId() == R.id.tv_selfie) {
                                        ChooseAlbum.photographActivity(EditDataActivity.this);
                                        EditDatadialog.dismiss();

                                    } else if (view1.getId() == R.id.tv_Photoalbum) {
                                        ChooseAlbum.choosePhoto(EditDataActivity.this);
                                        EditDatadialog.dismiss();

                                    } else if (view1.getId() == R.id.tv_cancel) {
                                        EditDatadialog.dismiss();
                                    }
                                }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                        .build();
                // The dialog was just built, so this guard only skips show() if building it
                // already displayed it.
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
            case R.id.rl_City:
                // Request code 1 pairs with case 1 in onActivityResult. The current city is passed
                // so the child screen gets it.
                startActivityForResult(new Intent(EditDataActivity.this, ResidentCityActivity.class).putExtra("city", offten_city), 1);
                break;
            case R.id.rl_Hobby: //日常爱好

                // A fresh list for each opening means picks from a cancelled or earlier hobby
                // dialog start over.
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(EditDataActivity.this, R.layout.dialog_hobby)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(view1 -> {
                            // Confirm has three outcomes. More than four picks shows a toast and
                            // keeps the dialog and its picks so the user can adjust. No picks
                            // clears hobby and its label. Otherwise the joined text is trimmed and
                            // stored.
                            if (view1.getId() == R.id.tv_onfirm) {  //确定
                                String selectedHobby = ListToString.ListToString(editdatabottList);
                                if (editdatabottList.size() > 4) {
                                    shortToast("只能选择4个日常爱好");

                                } else if (selectedHobby.equals("")) {
                                    hobby = selectedHobby;
                                    tvHobby.setText("");
                                    EditDatadialog.dismiss();
                                } else {
                                    // The last character of the joined text is dropped. For
                                    // example, a 9-character join keeps characters 0 to 7 for both
                                    // the label and the hobby field.
                                    tvHobby.setText(selectedHobby.substring(0, selectedHobby.length() - 1));
                                    hobby = selectedHobby.substring(0, selectedHobby.length() - 1);
                                    editdatabottList.clear();
                                    EditDatadialog.dismiss();
                                }
                            }

                            // Cancel discards the picks and leaves the hobby value from before
                            // unchanged.
                            if (view1.getId() == R.id.tv_cancel) {
                                editdatabottList.clear();
                                EditDatadialog.dismiss();

                            }
                        }, R.id.tv_onfirm, R.id.tv_cancel)
                        .build();

                // The dialog has two lists: categories to choose from and a grid showing what is
                // chosen so far.
                RecyclerView recyclerView = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                RecyclerView ergodicRecycler = EditDatadialog.findViewById(R.id.ergodicRecycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // The adapter receives the same list that the confirm handler joins, so both work
                // from one selection.
                occupationadapter = new OccupationAdapter(editdatabottList);
                recyclerView.setAdapter(occupationadapter);
                occupationadapter.addData(OccupationBean.getTestData());
                // Each callback rebuilds the four-column grid with a new adapter filled from the
                // current selection list, so the grid mirrors it after every tap.
                occupationadapter.setHobby(new OccupationAdapter.Hobby() {
                    @Override
                    public void Hobby(int position) {
                        ergodicRecycler.setLayoutManager(new GridLayoutManager(EditDataActivity.this, 4));
                        editdatabottadapter = new EditDatabottAdapter();
                        ergodicRecycler.setAdapter(editdatabottadapter);
                        editdatabottadapter.addData(editdatabottList);

                    }
                });


                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
            case R.id.rl_Expect:    //期望对象
                // Works like the hobby dialog, using the second data set, a five-column grid and
                // the expected field. It has the same limit of four picks and the same trimming.
                editdatabottList = new ArrayList<>();

                EditDatadialog = new TipDialog.Builder(EditDataActivity.this, R.layout.dialog_hobby)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(view1 -> {
                            // Over four picks keeps the dialog open. An empty selection clears
                            // expected. Otherwise the last character is removed before storing.
                            if (view1.getId() == R.id.tv_onfirm) {
                                String selectedExpected = ListToString.ListToString(editdatabottList);
                                if (editdatabottList.size() > 4) {
                                    shortToast("只能选择4个期望对象");

                                } else if (selectedExpected.equals("")) {
                                    expected = selectedExpected;
                                    tvExpected.setText("");
                                    EditDatadialog.dismiss();
                                } else {
                                    tvExpected.setText(selectedExpected.substring(0, selectedExpected.length() - 1));
                                    expected = selectedExpected.substring(0, selectedExpected.length() - 1);
                                    editdatabottList.clear();
                                    EditDatadialog.dismiss();
                                }
                            }

                            if (view1.getId() == R.id.tv_cancel) {
                                editdatabottList.clear();
                                EditDatadialog.dismiss();
                            }
                        }, R.id.tv_onfirm, R.id.tv_cancel)
                        .build();
                RecyclerView recyclerView_two = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                RecyclerView ergodicRecycler_two = EditDatadialog.findViewById(R.id.ergodicRecycler);
                recyclerView_two.setLayoutManager(new LinearLayoutManager(this));
                occupationadapter = new OccupationAdapter(editdatabottList);
                recyclerView_two.setAdapter(occupationadapter);

                occupationadapter.addData(OccupationBean.getTestDataTwo());

                occupationadapter.setHobby(new OccupationAdapter.Hobby() {
                    @Override
                    public void Hobby(int position) {
                        ergodicRecycler_two.setLayoutManager(new GridLayoutManager(EditDataActivity.this, 5));
                        editdatabottadapter = new EditDatabottAdapter();
                        ergodicRecycler_two.setAdapter(editdatabottadapter);
                        editdatabottadapter.addData(editdatabottList);
                    }
                });


                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
            case R.id.rl_Stature: //身高
                editdatabottList = new ArrayList<>();
                // A single choice with no confirm button: tapping a row in the list applies it and
                // closes the dialog.
                EditDatadialog = new TipDialog.Builder(EditDataActivity.this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                RecyclerView recyclerView_height = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView textView = EditDatadialog.findViewById(R.id.tv_head);
                textView.setText("身高");
                recyclerView_height.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                recyclerView_height.setAdapter(heightadapter);

                heightadapter.addData(OccupationBean.getTestDataheight());
                recyclerView_height.scrollToPosition(31);
                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean headerBean) {
                        // The label shows the row text as is. The field drops the last two
                        // characters, so "170cm" becomes "170", matching the "cm" that onUserInfo
                        // appends. The "不显示" row stores an empty height instead.
                        tvHeight.setText(headerBean.occupation);
                        height = headerBean.occupation;
                        height = height.substring(0, height.length() - 2);
                        if (headerBean.occupation.equals("不显示")) {
                            height = "";
                        }


                        EditDatadialog.dismiss();
                    }
                });


                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
            // Same flow as height, using the weight data. Its trimmed value matches the "kg"
            // suffix that onUserInfo adds.
            case R.id.rl_Weight:    //体重
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(EditDataActivity.this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                RecyclerView recyclerView_tiZhong = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView tifTitle = EditDatadialog.findViewById(R.id.tv_head);
                tifTitle.setText("体重");
                recyclerView_tiZhong.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                recyclerView_tiZhong.setAdapter(heightadapter);

                heightadapter.addData(OccupationBean.getTestDataweight());
                recyclerView_tiZhong.scrollToPosition(31);

                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean headerBean) {
                        tvWeight.setText(headerBean.occupation);
                        weight = headerBean.occupation;
                        // Two trailing characters are removed, so a "55kg" row stores "55". The
                        // "不显示" row is then overridden to empty.
                        weight = weight.substring(0, weight.length() - 2);
                        if (headerBean.occupation.equals("不显示")) {
                            weight = "";
                        }

                        EditDatadialog.dismiss();
                    }
                });


                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
            case R.id.rl_Student:   //职业
                // When the stored sex is "男", occupation is picked in a separate screen on request
                // 3, and the method returns before any dialog is built.
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    startActivityForResult(new Intent(this, OccupationActivity.class).putExtra("occStudent", tv_student.getText().toString()), 3);
                    return;
                }
                // Other users pick from an inline list. The tapped row text is stored as
                // occupation without trimming, unlike the request-3 result.
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                RecyclerView recyclerView_occupation = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView ocTitle = EditDatadialog.findViewById(R.id.tv_head);
                ocTitle.setText("选择职业");
                recyclerView_occupation.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                recyclerView_occupation.setAdapter(heightadapter);


                heightadapter.addData(OccupationBean.getStudent());

                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean headerBean) {

                        tv_student.setText(headerBean.occupation);
                        occupation = headerBean.occupation;

                        EditDatadialog.dismiss();
                    }
                });


                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;

            case R.id.rl_Birthday:
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_date)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(
                                view1 -> {
                                    // Confirm reads the picker and adds 1 to its month. It builds
                                    // an unpadded date such as "2000-1-5". The converted text is
                                    // shown, and age is then copied from the label so the two
                                    // always match.
                                    if (view1.getId() == R.id.tv_determine) {
                                        DatePicker dp_Birthday = EditDatadialog.findViewById(R.id.dp_Birthday);
                                        int year = dp_Birthday.getYear();
                                        // DatePicker months are zero-based
                                        int monthOfYear = dp_Birthday.getMonth() + 1;
                                        int dayOfMonth = dp_Birthday.getDayOfMonth();
                                        String formatDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                                        tvDate.setText(BirthdayToAgeUtil.BirthdayToAge(formatDate));
                                        age = tvDate.getText().toString();

                                        EditDatadialog.dismiss();
                                    } else if (view1.getId() == R.id.tv_Cenle) {
                                        EditDatadialog.dismiss();
                                    }
                                }, R.id.tv_Cenle, R.id.tv_determine)
                        .build();
                // The picker gets an upper limit on the date and starts on 1 January 2000. Month 0
                // is January in DatePicker.init.
                DatePicker dp_Birthday = EditDatadialog.findViewById(R.id.dp_Birthday);
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based as well, so month 1 here is February.
                calendar.set(2003, 1, 31);
                dp_Birthday.setMaxDate(calendar.getTimeInMillis());
                dp_Birthday.init(2000, 0, 1, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                });
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }

                break;
            // Single choice like height, but the row text is stored without any trimming.
            case R.id.rl_Constellation:
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                RecyclerView recyclerView_ = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView title = EditDatadialog.findViewById(R.id.tv_head);
                title.setText("星座");
                recyclerView_.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                recyclerView_.setAdapter(heightadapter);

                heightadapter.addData(OccupationBean.getConstellation());
                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean headerBean) {
                        tv_Constellation.setText(headerBean.occupation);
                        constellation = headerBean.occupation;
                        EditDatadialog.dismiss();
                    }
                });


                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. A cancelled picker or child screen leaves every field
     * and label as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picker results are added to list, and the first entry is the one used.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    list.addAll(PictureSelector.obtainMultipleResult(data));
                    LocalMedia media = list.get(0);
                    String path = "";
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                        // 原图地址
                        path = media.getRealPath();
                    } else {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    }
                    if (media.isCompressed()) {
                        Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                        Log.i("压缩地址::", media.getCompressPath());
                    }
                    // The upload takes the file at the first item's compressed path. The avatar
                    // field changes only later, in onLeafletUpLoad, when the upload succeeds.
                    String imgPath = list.get(0).getCompressPath();
                    File file = new File(imgPath);
                    getMPresenter().LeafletUpLoad(0,file);
                    // Clearing the list means the next pick starts at index 0 again.
                    list.clear();
                    break;
                // City result. An empty string empties offten_city and keeps the old label.
                // Otherwise the last character is dropped, so a 5-character result keeps 4
                // characters for both the label and the field.
                case 1:
                    offten_city = data.getStringExtra("listCity");
                    if (offten_city.equals("")) {
                        break;
                    }
                    tvCity.setText(offten_city.substring(0, offten_city.length() - 1));
                    offten_city = offten_city.substring(0, offten_city.length() - 1);
                    break;
                case 3: //职业
                    // Same handling as city. An empty result empties occupation and leaves the
                    // label. Otherwise one trailing character is removed.
                    occupation = data.getStringExtra("occStudent");
                    if (occupation.equals("")) {
                        break;
                    }
                    tv_student.setText(occupation.substring(0, occupation.length() - 1));
                    occupation = occupation.substring(0, occupation.length() - 1);
                    break;
            }
        }

    }

    /**
     * Fills each label and then the matching field with the server's profile, so an unchanged save
     * resends the same values. Hobby and expected are set only when their lists are non-empty, so
     * an empty list keeps the field's previous value.
     */
    @Override
    public void onUserInfo(UserInfoBean bean) {
        etName.setText(bean.getResult().getName());     //名称
        tvCity.setText(bean.getResult().getOfften_city());  //城市
        tvDate.setText(bean.getResult().getAge() + "");       //岁数
        if (bean.getResult().getDy_program().size() != 0) {
            tvHobby.setText(ListToString.ListToString(bean.getResult().getDy_program()).substring(0, (ListToString.ListToString(bean.getResult().getDy_program())).length() - 1));   //爱好
        }
        if (bean.getResult().getDy_conditions().size() != 0) {
            tvExpected.setText(ListToString.ListToString(bean.getResult().getDy_conditions()).substring(0, (ListToString.ListToString(bean.getResult().getDy_conditions())).length() - 1));    //期望对象
        }
        // An empty stature shows the hint instead of a value. The height field is still set to the
        // empty string further down.
        if (bean.getResult().getStature().equals("")) {
            tvHeight.setHint("请选择");
        } else {
            // The unit is added only for display. The height field keeps the bare value, the same
            // form the height picker produces.
            tvHeight.setText(bean.getResult().getStature() + "cm");     //身高
        }
        if (bean.getResult().getWeight().equals("")) {
            tvWeight.setHint("请选择");
        } else {
            tvWeight.setText(bean.getResult().getWeight() + "kg");      //体重
        }
        etIntroduction.setText(bean.getResult().getSelf_slogan());

        // The avatar URL is the fixed host prefix plus the relative path from the server.
        // onLeafletUpLoad and oneditUserInfo build it the same way.
        Glide.with(this).load("http://media-store.example" + bean.getResult().getHead_portrait()).into(ivHead);
        // The relative path is kept so the avatar check in save passes without a new upload.
        head_portrait = bean.getResult().getHead_portrait();
        tv_student.setText(bean.getResult().getOccupation());
        occupation = bean.getResult().getOccupation();
        name = bean.getResult().getName();
        offten_city = bean.getResult().getOfften_city();
        age = bean.getResult().getAge();
        if (bean.getResult().getDy_program().size() != 0) {
            hobby = ListToString.ListToString(bean.getResult().getDy_program()).substring(0, (ListToString.ListToString(bean.getResult().getDy_program())).length() - 1);
        }
        if (bean.getResult().getDy_conditions().size() != 0) {
            expected = ListToString.ListToString(bean.getResult().getDy_conditions()).substring(0, (ListToString.ListToString(bean.getResult().getDy_conditions())).length() - 1);
        }
        height = bean.getResult().getStature();
        weight = bean.getResult().getWeight();
        // Shows how many changes remain this month, as reported by the server.
        tv_introduceNum.setText("本月可改" + bean.getResult().getIntroduceNum() + "次");
        // For users whose stored sex is "男", the name-change count is blanked instead of shown.
        if (UserUtils.INSTANCE.getSex().equals("男")) {
            tv_nameNum.setText("");
        } else {
            tv_nameNum.setText("本月可改" + bean.getResult().getNameNum() + "次");
        }
        tv_Constellation.setText(bean.getResult().getConstellation());
        constellation = bean.getResult().getConstellation();
    }

    @Override
    public void onLeafletUpLoad(LeafletUploadBean bean) {
        shortToast("上传成功");
        // The returned relative path replaces head_portrait, so the next save sends the new
        // avatar. It is also stored in UserUtils before the image is reloaded.
        head_portrait = bean.getData().getImage();
        UserUtils.INSTANCE.setHeadImg(head_portrait);
        Glide.with(this).load("http://media-store.example" + bean.getData().getImage()).into(ivHead);
        list.clear();
    }

    @Override
    public void oneditUserInfo(EditUserInfoBean bean) {
        // After a successful save, the chat profile's nickname and avatar URL are updated from the
        // name text and head_portrait before the screen closes.
        DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(etName.getText().toString());
        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar("http://media-store.example" + head_portrait);
        shortToast("修改成功");
        finish();
    }

    @Override
    public void oneditUserInfoFailure(int code, @Nullable String msg) {
        // Shows the server's message and keeps the screen open, so the user can change something
        // and save again.
        shortToast(msg);
    }

}
