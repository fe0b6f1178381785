/*
 * Screen for composing and publishing a post with text, up to six pictures and two switches, one
 * for comments and one for hiding sex. On start it calls Release with type 0, which only refreshes
 * the label showing remaining free posts. The publish button starts a chain. Release with type 1
 * checks the quota. onRelease then posts directly or calls Uploads. onUploads stores the returned
 * image string and posts. onWithDaynam broadcasts a WithEventBus event and closes the screen.
 */
package cn.taldemex.pfu.activity.withdynam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.withdynam.WithEventBus.WithEventBus;
import cn.taldemex.pfu.utils.Dialog.LoadingIndicatorView;
import cn.taldemex.pfu.utils.FullyGrid.FullyGridLayoutManager;
import cn.taldemex.pfu.utils.Utilsdialog;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.ReleaseBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.hyphenate.easeui.utils.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WithDynamActivity extends BaseMvpActivity<WithDynamContract.Presenter> implements WithDynamContract.View {
    @BindView(R.id.ll_Finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.btn_Release)
    Button btnRelease;
    @BindView(R.id.iv_Comments)
    ImageView ivComments;
    @BindView(R.id.iv_Hidden)
    ImageView ivHidden;
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.tv_Release)
    TextView tvRelease;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private TipDialog withdydialog,PotoDialog;
    /**
     * isComments and isHidden track the switch state shown on screen. is_comment and is_hide_sex
     * hold the same state as 0 or 1, which is the form sent to the server as strings.
     */
    private boolean isComments = false, isHidden = false;
    private int is_comment = 0,is_hide_sex = 0;
    /**
     * This cap is handed to the adapter through setSelectMax and limits how many pictures can be
     * picked.
     */
    private int maxSelectNum = 6;
    private  GridImageAdapter adapter;
    /**
     * This is the same list instance the adapter displays. onActivityResult clears and refills it
     * instead of reassigning it, so the adapter always sees the current selection.
     */
    private  List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the file paths collected on each publish press, which are passed to Uploads.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the image string returned by the upload step. It stays empty when no picture is chosen
     * and is sent unchanged in the post request.
     */
    private  String masterimg = "";
    private LoadingIndicatorView loading;
    @NotNull
    @Override
    protected WithDynamContract.Presenter createPresenter() {
        return new WithDynamPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("发动态");
        // Created once here and reused by the publish flow and its failure callbacks to show and
        // hide progress.
        loading = new LoadingIndicatorView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Type 0 is only a count query: onRelease updates the free-post label for any type other
        // than 1. initWidget runs while this response is still pending.
        getMPresenter().Release(UserUtils.INSTANCE.getUserId(), "2", 0);
        initWidget();
    }

    @OnClick({R.id.ll_Finish, R.id.btn_Release, R.id.iv_Comments, R.id.iv_Hidden})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Finish:
                finish();
                break;
            case R.id.iv_Comments:
                // Both switches are gated the same way. When the stored sex equals "男", vip must
                // not be "0"; otherwise authentication must equal "2". A user who fails the check
                // gets a dialog and the switch stays unchanged.
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    if (UserUtils.INSTANCE.getVip().equals("0"))
                        Utilsdialog.UtilsMaleVIP(WithDynamActivity.this, "会员专属特权！");
                    else if (view == ivComments) {
                        // The icon and the 0/1 flag change together before isComments is inverted,
                        // so a second tap restores the previous state.
                        if (isComments) {
                            ivComments.setBackgroundResource(R.mipmap.dynamicprogr_false);
                            is_comment = 0;
                        } else {
                            ivComments.setBackgroundResource(R.mipmap.dynamicprogr_true);
                            is_comment = 1;
                        }
                        isComments = !isComments;
                    }
                } else {
                    if (!UserUtils.INSTANCE.getAuthentication().equals("2"))
                        Utilsdialog.UtilsFemaleAuth(WithDynamActivity.this, "真人认证专属特权！");
                    else if (view == ivComments) {
                        if (isComments) {
                            ivComments.setBackgroundResource(R.mipmap.dynamicprogr_false);
                            is_comment = 0;
                        } else {
                            ivComments.setBackgroundResource(R.mipmap.dynamicprogr_true);
                            is_comment = 1;
                        }
                        isComments = !isComments;
                    }
                }
                break;
            case R.id.iv_Hidden:
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    if (UserUtils.INSTANCE.getVip().equals("0"))
                        Utilsdialog.UtilsMaleVIP(WithDynamActivity.this, "会员专属特权！");
                    else if (view == ivHidden) {
                        // This is the same toggle as for comments, applied to the hide-sex flag
                        // and icon.
                        if (isHidden) {
                            ivHidden.setBackgroundResource(R.mipmap.dynamicprogr_false);
                            is_hide_sex = 0;
                        } else {
                            ivHidden.setBackgroundResource(R.mipmap.dynamicprogr_true);
                            is_hide_sex = 1;
                        }
                        isHidden = !isHidden;
                    }
                } else {
                    if (!UserUtils.INSTANCE.getAuthentication().equals("2"))
                        Utilsdialog.UtilsFemaleAuth(WithDynamActivity.this, "真人认证专属特权！");
                    else if (view == ivHidden) {
                        if (isHidden) {
                            ivHidden.setBackgroundResource(R.mipmap.dynamicprogr_false);
                            is_hide_sex = 0;
                        } else {
                            ivHidden.setBackgroundResource(R.mipmap.dynamicprogr_true);
                            is_hide_sex = 1;
                        }
                        isHidden = !isHidden;
                    }
                }
                break;

            case R.id.btn_Release:
                // The loading indicator stays up across the whole chain. It is dismissed by the
                // failure callbacks or when the post succeeds.
                loading.showDialog(this);
                // Both values are reset on every press so that a retry starts from the current
                // selection and never reuses an image string from an earlier upload.
                list = new ArrayList<>();
                masterimg = "";
                if (selectList.size() != 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // If an item has a real path, its compressed path is queued; otherwise its
                        // plain path is used.
                        if (selectList.get(i).getRealPath() != null)
                            list.add(selectList.get(i).getCompressPath());
                        else
                            list.add(selectList.get(i).getPath());
                    }
                }
                // Type 1 marks this as a publish attempt. The post itself is sent from onRelease
                // once the quota check returns.
                getMPresenter().Release(UserUtils.INSTANCE.getUserId(), "2", 1);
                break;
        }
    }

    @Override
    public void onWithDaynam(WithDynamBean bean) {
        if (loading != null)
            loading.dismiss();
        shortToast(bean.getMsg());
        // Code subscribed to WithEventBus learns of the new post through this event before the
        // screen closes.
        EventBus.getDefault().post(new WithEventBus("发布成功"));
        loading.dismiss();
        finish();
    }

    @Override
    public void onWithDaynamFailure(int code, @Nullable String msg) {
        if (loading != null)
            loading.dismiss();
        shortToast(msg);
    }

    @Override
    public void onRelease(ReleaseBean bean, int type) {
        // Publishing continues only for a type 1 response with code 200. With no paths, the post
        // goes out at once with masterimg still empty; otherwise the pictures are uploaded first
        // and onUploads sends the post.
        if (type == 1) {
            if (bean.getCode() == 200) {
                if (list == null || list.size() == 0)
                    getMPresenter().withdaynam(UserUtils.INSTANCE.getUserId(), etContent.getText().toString(), masterimg, String.valueOf(is_comment), String.valueOf(is_hide_sex));
                else
                    getMPresenter().Uploads(list);

                // Both branches refresh the label from getNum. For example, a getNum of 3 puts 3
                // into the free-post text.
                tvRelease.setText("今天还可免费发布" + String.valueOf(bean.getNum()) + "条");
            }
        } else
            tvRelease.setText("今天还可免费发布" + String.valueOf(bean.getNum()) + "条");
    }

    @Override
    public void onReleaseFailure(int code, @Nullable String msg) {
        if (loading != null)
            loading.dismiss();
        // Codes 204 and 205 open dialogs chosen by whether sex equals "男". Code 204 opens
        // UtilsMale or UtilsFemale, and 205 opens UtilsMaleVIP or UtilsFemaleGoddess. Code 206 and
        // any other code only toast msg.
        if (code == 204)
            if (UserUtils.INSTANCE.getSex().equals("男"))
                Utilsdialog.UtilsMale(WithDynamActivity.this, "完成认证，继续发布；开通会员，发布更多！");
            else
                Utilsdialog.UtilsFemale(WithDynamActivity.this, "完成真人认证，继续发布；完成女神认证，发布更多。");
        else if (code == 205)
            if (UserUtils.INSTANCE.getSex().equals("男"))
                Utilsdialog.UtilsMaleVIP(WithDynamActivity.this, "开通会员，发布更多！");
            else
                Utilsdialog.UtilsFemaleGoddess(WithDynamActivity.this, "完成女神认证，继续发布！");
        else if (code == 206)
            shortToast(msg);

        else
            shortToast(msg);
    }

    @Override
    public void onUploads(UploadsBean bean) {
        // The server's image value replaces masterimg, and the post is then sent with the current
        // text and both flags, completing the chain started by the publish button.
        masterimg = bean.getData().getImages();
        getMPresenter().withdaynam(UserUtils.INSTANCE.getUserId(), etContent.getText().toString(), masterimg, String.valueOf(is_comment), String.valueOf(is_hide_sex));
    }

    @Override
    public void onUploadsFailure(int code, @Nullable String msg) {
        shortToast(msg);
        loading.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdynnam;
    }

    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(WithDynamActivity.this, 3, GridLayoutManager.VERTICAL, false);
        //图片管理器
        recycler.setLayoutManager(manager);
        // onAddPicClickListener is a field initialized when the activity is constructed, so it
        // already exists when initWidget runs from initData.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A preview opens only when the tapped item is an image; position indexes
                // selectList directly.
                if (selectList.size() > 0)
                    if (PictureMimeType.getMimeType(selectList.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                        PictureSelector.create(WithDynamActivity.this).externalPicturePreview(position, selectList, 0);
                    }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            // A new bottom dialog is built on every tap. Each of its three actions dismisses it,
            // and the album choice hands the adapter to ChooseAlbum.
            PotoDialog = new TipDialog.Builder(WithDynamActivity.this, R.layout.dialog_head)
                    .setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.tv_selfie) {
                                ChooseAlbum.photographActivity(WithDynamActivity.this);
                                PotoDialog.dismiss();
                            } else if (v.getId() == R.id.tv_Photoalbum) {
                                ChooseAlbum.choosePhotos(adapter, WithDynamActivity.this);
                                PotoDialog.dismiss();
                            } else if (v.getId() == R.id.tv_cancel) {
                                PotoDialog.dismiss();
                            }
                        }
                    }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                    .build();
            if (!PotoDialog.isShowing())
                PotoDialog.show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful CHOOSE_REQUEST results are handled; cancelled picks and other request
        // codes leave the selection unchanged.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result replaces the old selection instead of adding to it. The
                    // local list here shadows the path field of the same name.
                    selectList.clear();
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(list);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
    }
}
