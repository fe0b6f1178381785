/*
 * Feedback screen where the user picks a feedback category from a three-column grid, attaches
 * screenshots from the camera or album, types a description and submits. Submitting checks the
 * inputs, then sends the screenshots' compressed paths to the presenter for upload. When the
 * upload returns, onUploads passes the returned image string, the chosen category and the text to
 * the presenter as a complaint. onComplain then shows a success toast. The two requests are
 * chained, so the complaint is never sent unless the upload succeeded. selectList is shared by the
 * screenshot grid, the picker result handler and the submit check.
 */
package cn.taldemex.pfu.activity.complaint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.ComplaintReasonAdapter;
import cn.taldemex.pfu.adapter.MemberCenterAdapter;
import cn.taldemex.pfu.utils.FullyGrid.FullyGridLayoutManager;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.OccupationBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.hyphenate.easeui.utils.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description：投诉
 */
public class ComplaintActivity extends BaseMvpActivity<ComplaintContract.Presenter> implements ComplaintContract.View {
    @BindView(R.id.ll_Finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.rc_Reason)
    RecyclerView rc_Reason;
    @BindView(R.id.rc_screenshot)
    RecyclerView rc_screenshot;
    @BindView(R.id.btn_Submit)
    Button btn_Submit;
    @BindView(R.id.et_Content)
    EditText et_Content;
    private ComplaintReasonAdapter reasonAdapter;
    /**
     * Rebuilt on every add-picture tap and kept here so the dialog's click handler can dismiss it.
     */
    private TipDialog PotoDialog;
    /**
     * Image string returned by the upload, which is then sent with the complaint.
     */
    private String masterimg = "";
    /**
     * Picked screenshots, also handed to the grid adapter. The picker result refills it, and an
     * empty list blocks submission.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Compressed paths built on each submit and cleared once the upload result arrives.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays empty until a reason is tapped, then holds the tapped position as text. For example,
     * tapping the third reason gives "2".
     */
    private String cate_id = "";
    private OccupationBean occupationBean;
    private Calendar calendar;


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("问题反馈");
        initWidget();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Reasons are laid out three per row.
        rc_Reason.setLayoutManager(new FullyGridLayoutManager(this, 3));
        reasonAdapter=new ComplaintReasonAdapter();

        rc_Reason.setAdapter(reasonAdapter);
        reasonAdapter .addData(OccupationBean.getFeedback());
        // A tap marks the item as selected and records its index as the category sent with the
        // complaint. Long presses do nothing.
        reasonAdapter.setOnRecyclerViewItemClickListener(new MemberCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                reasonAdapter.setThisPosition(position);
                // Full refresh so every item is redrawn against the new selected position.
                reasonAdapter .notifyDataSetChanged();
                cate_id= String.valueOf(position);

            }
            @Override
            public void onLongClick(int position) { }
        });
    }


    /**
     * The binding class routes clicks on both the back row and the submit button here.
     */
    @OnClick({R.id.ll_Finish, R.id.btn_Submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Finish:
                finish();
                break;
            case R.id.btn_Submit:
                // Checks run in this order: screenshots, then text, then category. The first one
                // that fails shows its toast and returns, so nothing is uploaded.
                if (selectList.size()==0){
                    shortToast("请上传相关截图");
                    return;
                }
                // isEmpty only checks length, so text made only of spaces passes.
                if (et_Content.getText().toString().isEmpty()){
                    shortToast("请输入您遇到的问题");
                    return;
                }
                if (cate_id.isEmpty()){
                    shortToast("请选择反馈的类型");
                    return;
                }

                // A fresh list on each submit keeps paths from earlier attempts from piling up.
                list=new ArrayList<>();
                List<String> str =new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    list.add((selectList.get(i)).getCompressPath());
                }
                // The upload runs asynchronously, and the complaint is only sent from onUploads
                // once it succeeds.
                getMPresenter().Uploads(list);
                break;
        }
    }


    @Override
    public void onUploads(UploadsBean bean) {
        list.clear();
        masterimg =bean.getData().getImages();
        // The category and text are read when the upload finishes, so edits made while it was in
        // flight are what get sent.
        getMPresenter().onComplain(
              cate_id,
                masterimg,
                et_Content.getText().toString()
        );
    }

    @Override
    public void onComplain(WithDynamBean bean) {
        // Only a toast is shown. The screen stays open and its inputs are not cleared.
        shortToast("反馈成功");
    }
    /**
     * 视图ID
     */

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @NotNull
    @Override
    protected ComplaintContract.Presenter createPresenter() {
        return new ComplaintPresenter();

    }
    /**
     * 截图选择列表
     */
    private void initWidget() {
        // Vertical grid with three screenshot cells per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ComplaintActivity.this, 3, GridLayoutManager.VERTICAL, false);



        rc_screenshot.setLayoutManager(manager);
        adapter = new GridImageAdapter(ComplaintActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // The screenshot grid is capped at six images.
        adapter.setSelectMax(6);
        rc_screenshot.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only media whose type maps to 1 (images, per the label below) opens a preview.
                // Other types are ignored on tap.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        // 图片类型
                        case 1:
                            PictureSelector.create(ComplaintActivity.this).externalPicturePreview(position, selectList, 0);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Opens a bottom sheet with three actions: camera, album and cancel. Each action dismisses the
     * sheet.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            PotoDialog = new TipDialog.Builder(ComplaintActivity.this, R.layout.dialog_head)
                    .setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tv_selfie) {
                                ChooseAlbum.photographActivity(ComplaintActivity.this);
                                PotoDialog.dismiss();

                            } else if (view.getId() == R.id.tv_Photoalbum) {
                                // The album picker is given the grid adapter. Its result comes
                                // back through onActivityResult with CHOOSE_REQUEST.
                                ChooseAlbum.choosePhotos(adapter, ComplaintActivity.this);


                                PotoDialog.dismiss();

                            } else if (view.getId() == R.id.tv_cancel) {
                                PotoDialog.dismiss();
                            }
                        }
                    }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                    .build();
            // Guards against showing the dialog twice, although a new one is built on each tap.
            if (!PotoDialog.isShowing()) {
                PotoDialog.show();
            }



        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the earlier selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList.clear();
                    // This local list hides the field of the same name inside this case.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(list);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }



}
