/*
 * Collects a newly registered user's profile and submits it, together with the credentials handed
 * over by the previous screen, through the presenter's regiEdit call. initView reads those
 * credentials from the intent and starts location updates. onViewClicked opens a bottom dialog or
 * a child activity for each row, and each choice is written both to a TextView and to a String
 * field. A picked avatar comes back through onActivityResult and is uploaded, and onLeafletUpLoad
 * stores the returned image path in head, which the save check requires. A successful save opens
 * LoginActivity, and the dialog field and the selection list are rebuilt by every picker before it
 * is shown.
 */
package cn.taldemex.pfu.activity.registerData;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.editdata.ResidentCity.ResidentCityActivity;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.occupation.OccupationActivity;
import cn.taldemex.pfu.adapter.EditDatabottAdapter;
import cn.taldemex.pfu.adapter.HeightAdapter;
import cn.taldemex.pfu.adapter.OccupationAdapter;
import cn.taldemex.pfu.utils.ListToString.ListToString;
import cn.taldemex.pfu.utils.LocationUtils;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.OccupationBean;
import com.example.lib_framework.bean.RegiEditingBean;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The presenter is created by createPresenter and reached through getMPresenter(); its results
 * come back through onRegiEdit, onRegiEditFailure and onLeafletUpLoad.
 */
public class RegisterDataActivity extends BaseMvpActivity<RegisterDataContract.Presenter> implements RegisterDataContract.View {

    @BindView(R.id.ll_word)
    LinearLayout llWord;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.ll_Name_fre)
    LinearLayout ll_Name_fre;

    @BindView(R.id.tv_head)
    TextView tv_head;

    @BindView(R.id.iv_head)
    RadiusImageView ivHead;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.et_Name)
    EditText etName;

    @BindView(R.id.rl_Birthday)
    RelativeLayout rlBirthday;

    @BindView(R.id.tv_Date)
    TextView tvDate;

    @BindView(R.id.rl_City)
    RelativeLayout rlCity;

    @BindView(R.id.tv_City)
    TextView tvCity;

    @BindView(R.id.tv_student)
    TextView tv_student;

    @BindView(R.id.rl_Student)
    RelativeLayout rlStudent;

    @BindView(R.id.rl_Constellation)
    RelativeLayout rl_Constellation;

    @BindView(R.id.tv_Constellation)
    TextView tv_Constellation;

    @BindView(R.id.rl_Stature)
    RelativeLayout rlStature;

    @BindView(R.id.tv_Height)
    TextView tvHeight;

    @BindView(R.id.rl_Weight)
    RelativeLayout rlWeight;

    @BindView(R.id.tv_Weight)
    TextView tvWeight;

    @BindView(R.id.tv_Hobby)
    TextView tvHobby;

    @BindView(R.id.rl_Hobby)
    RelativeLayout rlHobby;

    @BindView(R.id.tv_Expected)
    TextView tvExpected;

    @BindView(R.id.rl_Expect)
    RelativeLayout rlExpect;

    @BindView(R.id.et_Introduction)
    EditText etIntroduction;

    @BindView(R.id.ll_Finish)
    LinearLayout llFinish;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_ll_word)
    TextView tvLlWord;

    /**
     * Short-lived buffer for picture-selector results: filled in onActivityResult, only its first
     * entry is used, and it is cleared after the upload call and again when the upload succeeds.
     */
    private List<LocalMedia> list = new ArrayList<>();

    /**
     * Holds whichever dialog was built most recently. Each click branch replaces it, and the
     * listeners inside call dismiss through this field, so they close the current dialog rather
     * than the one they were created with.
     */
    private TipDialog EditDatadialog;

    private HeightAdapter heightadapter;

    /**
     * Multi-select adapter for the hobby and expectation dialogs; it is constructed around
     * editdatabottList, the same list the confirm button later joins.
     */
    private OccupationAdapter occupationadapter;

    private EditDatabottAdapter editdatabottadapter;

    /**
     * Supplies the option lists for every picker (getTestAge, getStudent, getConstellation,
     * getTestDataheight, getTestDataweight, getTestData, getTestDataTwo); it is read but not
     * assigned anywhere in this class.
     */
    private OccupationBean occupationBean;

    /**
     * Shared selection list. The picker adapters are built on it and the confirm handlers read it,
     * so each branch allocates a new list first to keep an earlier dialog's picks from leaking
     * into the next one.
     */
    private List<String> editdatabottList = new ArrayList<>();

    /**
     * Profile state passed to regiEdit. The head field is filled only by a successful upload, and
     * the others by the pickers or the intent. The request reads hobby and expectations from the
     * text views, not from the hobby and expected fields.
     */
    private String phone = "", password = "", vercode = "", sex = "",
            authcode = "", head = "", age = "", city = "",
            hobby = "", expected = "", height = "", weight = "",
            occupation = "", constellation = "";

    @Override
    protected void initView() {
        // The base class runs first; the bound views used below are expected to be ready by the
        // time this override continues.
        super.initView();
        tvTitle.setText("个人资料");
        tvLlWord.setText("保存");
        tv_head.setText("上传头像");
        tvCity.setText(city);
        // The shared activity_editdata layout also has name-frequency and content sections, which
        // are hidden on this registration screen.
        ll_Name_fre.setVisibility(View.GONE);
        ll_content.setVisibility(View.GONE);
        tvLlWord.setTextColor(Color.parseColor("#BF84FF"));

        // These extras are only forwarded unchanged to regiEdit. A missing age extra keeps the ""
        // default; the age list sets it later.
        phone = getIntent().getStringExtra("phone");
        // A missing string extra gives null here, not the "" default the field started with.
        password = getIntent().getStringExtra("password");
        vercode = getIntent().getStringExtra("vercode");
        sex = getIntent().getStringExtra("sex");
        authcode = getIntent().getStringExtra("authcode");
        // Unlike the lines above, this goes through getExtras(), so the intent must carry an
        // extras bundle.
        age = getIntent().getExtras().getString("age", age);
        // Location updates start as soon as the screen opens. The save handler later reads
        // LocationUtils.onLocationChanged() into the request.
        LocationUtils.getInstance().startLocalService();
    }

    @OnClick({R.id.ll_Finish, R.id.ll_word, R.id.ll_photo, R.id.rl_Birthday, R.id.rl_City,
            R.id.rl_Stature, R.id.rl_Weight, R.id.rl_Hobby, R.id.rl_Expect, R.id.rl_Student,R.id.rl_Constellation})
    public void onViewClicked(View view) {
        // Every branch either finishes the screen, starts a child activity with a request code
        // that onActivityResult handles (1 for city, 3 for occupation), or builds a bottom dialog
        // whose callback writes the chosen value back.
        switch (view.getId()) {
            //返回
            case R.id.ll_finish:
                finish();
                break;
            //上传头像
            case R.id.ll_photo:
                // Touching outside is disabled, so the avatar dialog closes only through one of
                // its three bound buttons. Each button dismisses it after starting the camera or
                // the album.
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_head)
                        .setCanceledOnTouchOutside(false)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (view.getId() == R.id.tv_selfie) {
                                    ChooseAlbum.photographActivity(RegisterDataActivity.this);
                                    EditDatadialog.dismiss();
                                } else if (view.getId() == R.id.tv_Photoalbum) {
                                    ChooseAlbum.choosePhoto(RegisterDataActivity.this);
                                    EditDatadialog.dismiss();
                                } else if (view.getId() == R.id.tv_cancel) {
                                    EditDatadialog.dismiss();
                                }
                            }
                        }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                        .build();
                // show() is called only if the newly built dialog is not already showing; the same
                // guard ends every dialog branch below.
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
            case R.id.ll_word:
                Log.e("---phone---",phone);
                // Checks run in order (avatar, then name, then occupation), and only the first
                // missing item is reported. Nothing is sent until all three are present.
                if (head.isEmpty()) {
                    shortToast("请上传头像");
                } else if (etName.getText().toString().isEmpty()) {
                    shortToast("请填写名称");
                } else if (occupation.isEmpty()) {
                    shortToast("请选择职业");
                } else {
                    // Slashes in the hobby and expectation labels are turned into commas for the
                    // request, so a label "a/b" is sent as "a,b". The literal "android" is passed
                    // as the platform argument.
                    getMPresenter().regiEdit(phone, vercode, password, etName.getText().toString(), head,
                            sex, authcode, LocationUtils.onLocationChanged(), city, age,constellation,occupation,
                            tvHobby.getText().toString().replaceAll("/", ","),
                            tvExpected.getText().toString().replaceAll("/", ","),
                            "android", height, weight, etIntroduction.getText().toString());
                }
                break;
                //选择生日
            case R.id.rl_Birthday:
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                // The dialog_height layout is reused for the age, occupation, constellation,
                // height and weight pickers. Only the header text and the data source change.
                RecyclerView recyclerView_hobby = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView toptext_item = EditDatadialog.findViewById(R.id.tv_head);
                toptext_item.setText("年纪");
                recyclerView_hobby.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                recyclerView_hobby.setAdapter(heightadapter);
                // Tapping an item fires the Height callback with that item's bean. Its occupation
                // field carries the label for every picker, not only for occupations.
                heightadapter.addData(occupationBean.getTestAge());
                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean occupationBean) {
                        tvDate.setText(occupationBean.occupation);
                        // The picked label replaces any age that came with the intent extra.
                        age = occupationBean.occupation;
                        EditDatadialog.dismiss();
                    }
                });
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
                //选择城市
            case R.id.rl_City:
                Intent intent = new Intent(this, ResidentCityActivity.class);
                intent.putExtra("city", city);
                startActivityForResult(intent, 1);
                break;
                //选择职业
            case R.id.rl_Student:
                // Users whose sex extra equals "男" pick an occupation in OccupationActivity, which
                // gets the current text and answers under request code 3. Everyone else picks from
                // the getStudent() list in a dialog.
                if (sex.equals("男")){
                    startActivityForResult(new Intent(RegisterDataActivity.this, OccupationActivity.class)
                            .putExtra("occStudent",tv_student.getText().toString()), 3);
                }else {
                    EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_height)
                            .setCanceledOnTouchOutside(true)
                            .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                            .isWarpContent(false)
                            .build();
                    RecyclerView recyclerView_student = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                    TextView student_item = EditDatadialog.findViewById(R.id.tv_head);
                    student_item.setText("选择职业");
                    recyclerView_student.setLayoutManager(new LinearLayoutManager(this));
                    editdatabottList = new ArrayList<>();
                    heightadapter = new HeightAdapter(editdatabottList);
                    recyclerView_student.setAdapter(heightadapter);
                    // Like the other pickers, this path allocates a fresh list first.
                    heightadapter.addData(occupationBean.getStudent());
                    heightadapter.setHeight(new HeightAdapter.Height() {
                        @Override
                        public void Height(OccupationBean occupationBean) {
                            tv_student.setText(occupationBean.occupation);
                            // The label is stored as is; only the OccupationActivity path trims a
                            // trailing character.
                            occupation= occupationBean.occupation;
                            EditDatadialog.dismiss();

                        }
                    });
                    if (!EditDatadialog.isShowing()) {
                        EditDatadialog.show();
                    }
                }
                break;
                //星座
            case R.id.rl_Constellation:
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                RecyclerView Recycler_Constellation = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView Constellation = EditDatadialog.findViewById(R.id.tv_head);
                Constellation.setText("星座");
                Recycler_Constellation.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                Recycler_Constellation.setAdapter(heightadapter);
                heightadapter.addData(occupationBean.getConstellation());
                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean occupationBean) {
                        tv_Constellation.setText(occupationBean.occupation);
                        constellation= occupationBean.occupation;
                        // The last character is dropped before saving, so a five-character label
                        // is stored as its first four. The text view keeps the full label.
                        constellation=constellation.substring(0,constellation.length()-1);
                        EditDatadialog.dismiss();
                    }
                });
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
                //选择身高
            case R.id.rl_Stature:
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                RecyclerView recyclerView_Height = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView height_item = EditDatadialog.findViewById(R.id.tv_head);
                height_item.setText("身高");
                recyclerView_Height.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                recyclerView_Height.setAdapter(heightadapter);
                heightadapter.addData(occupationBean.getTestDataheight());
                // The list opens scrolled to index 31 rather than the top; the weight picker does
                // the same.
                recyclerView_Height.scrollToPosition(31);
                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean occupationBean) {
                        tvHeight.setText(occupationBean.occupation);
                        height = occupationBean.occupation;
                        // The last two characters are dropped, so a five-character label keeps its
                        // first three. The "不显示" entry is trimmed too, and the next check then
                        // clears it to "".
                        height=height.substring(0,height.length()-2);
                        if (occupationBean.occupation.equals("不显示")){
                            height="";
                        }
                        EditDatadialog.dismiss();
                    }
                });
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
                //选择体重
            case R.id.rl_Weight:
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_height)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .build();
                RecyclerView recyclerView_Weight = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                TextView Weight_item = EditDatadialog.findViewById(R.id.tv_head);
                Weight_item.setText("体重");
                recyclerView_Weight.setLayoutManager(new LinearLayoutManager(this));
                heightadapter = new HeightAdapter(editdatabottList);
                recyclerView_Weight.setAdapter(heightadapter);
                heightadapter.addData(occupationBean.getTestDataweight());
                recyclerView_Weight.scrollToPosition(31);
                heightadapter.setHeight(new HeightAdapter.Height() {
                    @Override
                    public void Height(OccupationBean occupationBean) {
                        tvWeight.setText(occupationBean.occupation);
                        weight = occupationBean.occupation;
                        weight=weight.substring(0,weight.length()-2);
                        // As with height, the check compares the untrimmed label, so choosing
                        // "不显示" sends an empty weight.
                        if (occupationBean.occupation.equals("不显示")){
                            weight="";
                        }
                        EditDatadialog.dismiss();
                    }
                });
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
                //日常爱好
            case R.id.rl_Hobby:
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_hobby)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // On confirm, more than four picks only shows a toast and leaves
                                // the dialog open with the picks kept. An empty join clears the
                                // text. Otherwise the join, minus its final character, is shown
                                // and the list is cleared.
                                if (view.getId() == R.id.tv_onfirm) {
                                    hobby =ListToString.ListToString(editdatabottList);
                                    if (editdatabottList.size()>4){
                                        shortToast("只能选择4个日常爱好");
                                    }else {
                                        if (hobby.equals("")){
                                            tvHobby.setText("");
                                            EditDatadialog.dismiss();
                                        }else {
                                            tvHobby.setText(hobby.substring(0, hobby.length() - 1));
                                            editdatabottList.clear();
                                            EditDatadialog.dismiss();
                                        }
                                    }
                                }
                                // Cancel drops the picks but leaves tvHobby as it was, so an
                                // earlier confirmed choice remains what is sent.
                                if (view.getId() == R.id.tv_cancel) {
                                    editdatabottList.clear();
                                    EditDatadialog.dismiss();
                                }
                            }
                        }, R.id.tv_onfirm, R.id.tv_cancel)
                        .build();

                RecyclerView recyclerView = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                RecyclerView ergodicRecycler = EditDatadialog.findViewById(R.id.ergodicRecycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                occupationadapter = new OccupationAdapter(editdatabottList);
                recyclerView.setAdapter(occupationadapter);
                occupationadapter.addData(occupationBean.getTestData());
                // After each tap the five-column preview grid is rebuilt from scratch with a new
                // adapter holding the current contents of editdatabottList.
                occupationadapter.setHobby(new OccupationAdapter.Hobby() {
                    @Override
                    public void Hobby(int position) {
                        ergodicRecycler.setLayoutManager(new GridLayoutManager(RegisterDataActivity.this, 5));
                        editdatabottadapter = new EditDatabottAdapter();
                        ergodicRecycler.setAdapter(editdatabottadapter);
                        editdatabottadapter.addData(editdatabottList);
                    }
                });
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
                //期望对象
            case R.id.rl_Expect:
                editdatabottList = new ArrayList<>();
                EditDatadialog = new TipDialog.Builder(this, R.layout.dialog_hobby)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_onfirm) {
                                    expected =ListToString.ListToString(editdatabottList);
                                    // Same flow as the hobby dialog: the limit is four, and only a
                                    // valid confirm rewrites tvExpected and clears the shared
                                    // list.
                                    if (editdatabottList.size()>4){
                                        shortToast("只能选择4个期望对象");
                                    }else {
                                        if (expected.equals("")){
                                            tvExpected.setText("");
                                            EditDatadialog.dismiss();
                                        }else {
                                            tvExpected.setText(expected.substring(0, expected.length() - 1));
                                            editdatabottList.clear();
                                            EditDatadialog.dismiss();
                                        }

                                    }
                                }
                                if (view.getId() == R.id.tv_cancel) {
                                    editdatabottList.clear();
                                    EditDatadialog.dismiss();
                                }
                            }
                        }, R.id.tv_onfirm, R.id.tv_cancel)
                        .build();
                RecyclerView recyclerView_two = EditDatadialog.findViewById(R.id.RecyclerView_hobby);
                RecyclerView ergodicRecycler_two = EditDatadialog.findViewById(R.id.ergodicRecycler);
                recyclerView_two.setLayoutManager(new LinearLayoutManager(this));
                occupationadapter = new OccupationAdapter(editdatabottList);
                recyclerView_two.setAdapter(occupationadapter);
                occupationadapter.addData(occupationBean.getTestDataTwo());
                // Mirrors the hobby preview, using the expectation dialog's own grid view.
                occupationadapter.setHobby(new OccupationAdapter.Hobby() {
                    @Override
                    public void Hobby(int position) {
                        ergodicRecycler_two.setLayoutManager(new GridLayoutManager(RegisterDataActivity.this, 5));
                        editdatabottadapter = new EditDatabottAdapter();
                        ergodicRecycler_two.setAdapter(editdatabottadapter);
                        editdatabottadapter.addData(editdatabottList);
                    }
                });
                if (!EditDatadialog.isShowing()) {
                    EditDatadialog.show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 188 carries PictureSelector results. Only the first item is used, and its
                // path is chosen by processing: a cropped, uncompressed image gives the cut path;
                // any compressed image, cropped or not, gives the compress path; anything else
                // gives the real path.
                case 188:
                    list.addAll(PictureSelector.obtainMultipleResult(data));
                    LocalMedia media = list.get(0);
                    String path;
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getRealPath();
                    }
                    // The compressed file size is logged in whole kilobytes using integer
                    // division, so 2,560 bytes logs as 2k.
                    if (media.isCompressed()) {
                        Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                        Log.i("压缩地址::", media.getCompressPath());
                    }
                    // The upload uses the cropped or compressed file chosen above and falls back to
                    // the original path when none exists.
                    String sdPath = path;
                    if (sdPath == null) {
                        sdPath = list.get(0).getRealPath();
                    }
                    File file = new File(sdPath);

                    // The upload result arrives in onLeafletUpLoad, which sets head. Until then,
                    // saving is refused.
                    getMPresenter().LeafletUpLoad(0, file);

                    list.clear();
                    break;
                case 1:
                    if (resultCode == RESULT_OK) {
                         // An empty result returns early, leaving city as "" and the label as it
                         // was. Otherwise the last character is dropped from both, so a returned
                         // value of n characters is shown and stored as its first n − 1.
                         city = data.getStringExtra("listCity");
                        if (city.equals("")){
                            return;
                        }
                        tvCity.setText(city.substring(0, city.length() - 1));
                        city = city.substring(0, city.length() - 1);
                    }
                    break;
                case 3:
                    if (resultCode == RESULT_OK) {
                        // Same trimming as the city result, applied to the occupation picked in
                        // OccupationActivity; this is the value the save check later requires.
                        occupation = data.getStringExtra("occStudent");
                        if (occupation.equals("")){
                            return;
                        }
                        tv_student.setText(occupation.substring(0, occupation.length() - 1));
                        occupation = occupation.substring(0, occupation.length() - 1);
                    }
                    break;
            }
        }
    }

    @NotNull
    @Override
    protected RegisterDataContract.Presenter createPresenter() {
        // A new presenter is supplied to the base class, which holds it for getMPresenter().
        return new RegisterDataPresenter();
    }

    @Override
    public int getLayoutId() {
        // The layout is shared with the profile-editing screen, which is why initView hides some
        // sections and relabels others.
        return R.layout.activity_editdata;
    }

    @Override
    public void onRegiEdit(RegiEditingBean regiEditingBean) {
        shortToast(regiEditingBean.getMsg());

        Intent intent = new Intent(RegisterDataActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRegiEditFailure(int code, @Nullable String message) {
        // Failure only shows the message. The form keeps its values and can be submitted again.
        shortToast(message);
    }

    @Override
    public void onLeafletUpLoad(LeafletUploadBean bean) {
        shortToast("上传成功");
        // The relative image path returned by the server is kept in head and sent with regiEdit.
        // The preview URL is built by putting the fixed host prefix in front of that same path.
        head = bean.getData().getImage();
        Glide.with(this).load("http://images.example" + bean.getData().getImage()).into(ivHead);
        list.clear();
    }
}
