/*
 * Screen for filing an anonymous report against a user. initData requests the reason list, which
 * onReportselected shows as a selectable list. The image picker's result fills selectList and
 * builds list, the paths to upload; rotated images are replaced by corrected temporary files,
 * which are also recorded in deletelist. Submitting validates the inputs and then uploads list.
 * onUploads deletes the temporary files and sends the report, and onReport closes the screen. The
 * loading dialog opened on submit is dismissed by every early return and by every failure or
 * success callback.
 */
package cn.taldemex.pfu.activity.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.MemberCenterAdapter;
import cn.taldemex.pfu.adapter.ReportListAdapter;
import cn.taldemex.pfu.utils.Dialog.LoadingIndicatorView;
import cn.taldemex.pfu.utils.FullyGrid.FullyGridLayoutManager;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.ReportlistBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.hyphenate.easeui.utils.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReportActivity extends BaseMvpActivity<ReportContract.Presenter> implements ReportContract.View {
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ll_word)
    TextView tvLlWord;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The current picked media; the same list instance is handed to the grid adapter, and a new
     * pick replaces its contents rather than appending.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 3;//图片最大选择数
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_desc)
    EditText et_desc;
    private GridImageAdapter adapter;
    private ReportListAdapter reportlistadapter;
    private TipDialog PotoDialog;
    private LoadingIndicatorView loading;
    /**
     * Paths to upload, in selectList order: the original path for upright images, a corrected
     * temporary file otherwise.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Temporary rotated files created in onActivityResult; they are deleted after a successful
     * upload.
     */
    private List<String> deletelist = new ArrayList<>();
    /**
     * Image value returned by the upload, passed on to the report request.
     */
    private String  masterimg="";//主封面
    /**
     * Reported user's id from the "user_id" intent extra; it is null if the extra is absent.
     */
    private  String report_user="";
    /**
     * Id and value of the tapped reason; an empty id means no reason was chosen, which blocks
     * submit.
     */
    private  String report_selected_id="";
    private  String type="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        tvTitle.setText("匿名举报");
        tvLlWord.setText("提交");
        tvLlWord.setTextColor(Color.parseColor("#BF84FF"));
        // Read once here; it is used only when the report is sent.
        report_user =getIntent().getStringExtra("user_id");
        // Created before any click can reach onViewClicked, which uses it unguarded at the start
        // of submit.
        loading=new  LoadingIndicatorView();
        initWidget();
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The reasons arrive asynchronously in onReportselected; until then, submit fails the
        // reason check.
        getMPresenter().reportselected();
    }


    @OnClick({R.id.ll_finish, R.id.ll_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_word:
                // The dialog opens before validation, so each of the three checks (reason, images,
                // description, in that order) dismisses it before returning.
                loading.showDialog(this);
                if ( report_selected_id.equals("")){
                    if (loading != null) {
                        loading.dismiss();
                    }
                    shortToast("请选择举报原因");
                    return;
                }
                if (selectList.size()==0){
                    if (loading != null) {
                        loading.dismiss();
                    }
                    shortToast("请选择图片进行举报");
                    return;
                }
                // Only a fully empty description is rejected; text made of spaces passes.
                if (et_desc.getText().toString().equals("")){
                    if (loading != null) {
                        loading.dismiss();
                    }
                    shortToast("请补充描述后提交");
                    return;
                }
                // Uploads the prepared paths in list, not selectList; the dialog stays open until
                // an upload or report callback dismisses it.
                getMPresenter().Uploads(list);
                break;
        }
    }

    @NotNull
    @Override
    protected ReportContract.Presenter createPresenter() {
        return new ReportPresenter();
    }


    @Override
    public void onReportselected(ReportlistBean reportlistbean) {
        // Each call builds a fresh adapter and layout manager and fills it with the server's
        // reasons.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportlistadapter =  new ReportListAdapter();
        mRecyclerView.setAdapter(reportlistadapter);
        reportlistadapter.addData(reportlistbean.getResult());
        reportlistadapter.setOnRecyclerViewItemClickListener(new MemberCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            // setThisPosition marks the chosen row, and the full refresh redraws the highlight;
            // the id and value are then read from the same position.
            reportlistadapter. setThisPosition(position);
                reportlistadapter.notifyDataSetChanged();
                report_selected_id = reportlistbean.getResult().get(position).getId();
                type = reportlistbean.getResult().get(position).getValue();
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    private void initWidget() {
        // Three-column grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the grid's add slot at maxSelectNum, three images.
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps arriving while nothing is picked; only images are previewed,
                // other media types are ignored.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    // 1 = 图片，只预览图片
                    if (mimeType == 1) {
                        PictureSelector.create(ReportActivity.this).externalPicturePreview(position, selectList, 0);
                    }
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            // A new bottom dialog is built on every tap of the add slot.
            PotoDialog = new TipDialog
                    .Builder(ReportActivity.this, R.layout.dialog_head)
                    .setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each option starts its action and then dismisses the dialog; cancel
                            // only dismisses.
                            if (v.getId() == R.id.tv_selfie) {
                                ChooseAlbum.photographActivity(ReportActivity.this);
                                PotoDialog.dismiss();
                            } else if (v.getId() == R.id.tv_Photoalbum) {
                                ChooseAlbum.ReportPhotos(adapter, ReportActivity.this);
                                PotoDialog.dismiss();
                            } else if (v.getId() == R.id.tv_cancel) {
                                PotoDialog.dismiss();
                            }
                        }
                    }, R.id.tv_selfie, R.id.tv_Photoalbum,R.id.tv_cancel)
                    .build();
            if (!PotoDialog.isShowing()) {
                PotoDialog.show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188 is handled; every other result is ignored here.
        if (resultCode == RESULT_OK) {
            List<Bitmap> mBitmap;
            switch (requestCode) {
                case 188:
                    // Clearing before addAll makes a new pick replace the previous one.
                    selectList.clear();
                    // 图片选择结果回调
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(selectList1);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    mBitmap = new ArrayList<>();

                    // list is rebuilt from the new selection, so paths from an earlier pick
                    // are dropped.
                    list.clear();
                    // Example: three images where only the second has a nonzero degree give list =
                    // [path1, tempFile, path3] and deletelist = [tempFile].
                    for (int i = 0; i < selectList.size(); i++) {
                        if (ChooseAlbum.readPictureDegree(selectList.get(i).getRealPath())==0){
                            list.add(selectList.get(i).getRealPath());
                        }else {
                            // 有旋转角度的图片先转正再压缩
                            mBitmap.add(BitmapFactory.decodeFile(selectList.get(i).getRealPath()));
                            // Uses the bitmap just appended, rotated by the degree read again for
                            // the same path, and compresses it into a new file.
                            Bitmap bitmap = ChooseAlbum.rotaingImageView(ChooseAlbum.readPictureDegree(selectList.get(i).getRealPath()),mBitmap.get(mBitmap.size() - 1));
                            File rotateFile = ChooseAlbum.compressImage1(bitmap);
                            // String.valueOf on a File yields its path, which is what the uploader
                            // receives.
                            list.add(String.valueOf(rotateFile));
                            deletelist.add(String.valueOf(rotateFile));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onUploads(UploadsBean uploadsbean) {
        // Stores the returned image value before the lists are cleared, because the report request
        // needs it.
        masterimg = uploadsbean.getData().getImages();
        // Deletes each temporary rotated file and clears both path lists, since they have now been
        // uploaded.
        if (deletelist != null) {
            for (int i = 0; i < deletelist.size(); i++) {
                ChooseAlbum.deleteSingleFile(deletelist.get(i));
            }
            deletelist.clear();
            list.clear();
        }
        // Second request of the submit chain; its result arrives in onReport or onReportFailure.
        getMPresenter().report(report_user, report_selected_id, type, et_desc.getText().toString(), masterimg);
    }

    @Override
    public void onUploadsFailure(int code, @Nullable String msg) {
        // On upload failure, list and deletelist stay as they were, so another submit uploads the
        // same paths.
        shortToast(msg);
        loading. dismiss();

    }

    @Override
    public void onReport(WithDynamBean bean) {
        // Success ends the flow: the dialog closes, a confirmation toast shows, and the screen
        // finishes.
        if (loading!=null){  loading.dismiss();}
        shortToast("举报成功");
        finish();
    }

    @Override
    public void onReportFailure(int code, @Nullable String msg) {
        // A failed report leaves the screen open with its inputs, showing the server message.
        shortToast(msg);
        if (loading!=null){  loading.dismiss();}
    }
}
