/*
 * Gathers two uploaded files and submits their server paths as an application. photoUrl and
 * videoUrl hold those paths. Picking a file empties the matching one, the upload callback fills
 * it, and the submit button refuses to send while either is empty. Photos arrive through this
 * activity's onActivityResult. Videos arrive through VideoPickerFragment, which calls
 * onVideoPicked. Both paths use pickedPath to choose the file. One failure callback serves both
 * uploads, so it resets whichever label still has no path.
 */
package cn.taldemex.pfu.activity.goddess;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.GoddessAuthBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.hyphenate.easeui.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

import cn.taldemex.pfu.R;

/**
 * 女神认证 (goddess application). The user picks a photo of herself (camera or album) and a
 * video; each is uploaded as soon as it is picked, and "提交申请" sends both uploaded paths to
 * goddessAuth. After a successful application the goddess state is "2" (waiting for review),
 * which MyFragment answers with "你已提交申请，请等待管理员审核".
 * <p>
 * Photos come back to onActivityResult (request 188, PictureConfig.CHOOSE_REQUEST). ChooseAlbum
 * offers video picking only from a Fragment, so a view-less fragment starts it (or the video
 * camera) and hands the result back here.
 */
public class GoddessActivity extends BaseMvpActivity<GoddessContract.Presenter> implements GoddessContract.View {

    /**
     * The tag lets videoPicker find the same fragment again, so repeated taps never add a second
     * one.
     */
    private static final String VIDEO_PICKER_TAG = "GoddessVideoPicker";

    private ImageView ivPhoto;
    private ImageView ivVideo;
    private TextView tvPhoto;
    private TextView tvVideo;
    /**
     * Both pickers build their dialog into this one field. Each click listener dismisses whichever
     * dialog was built last, which is its own.
     */
    private TipDialog photoDialog;

    /** Paths answered by the uploads; empty until the upload succeeded. */
    private String photoUrl = "";
    private String videoUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goddess;
    }

    @NotNull
    @Override
    protected GoddessContract.Presenter createPresenter() {
        return new GoddessPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("女神认证");
        ivPhoto = findViewById(R.id.iv_photo);
        ivVideo = findViewById(R.id.iv_Video);
        tvPhoto = findViewById(R.id.tv_photo);
        tvVideo = findViewById(R.id.tv_Video);
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.ll_finish).setOnClickListener(v -> finish());
        findViewById(R.id.ll_photo).setOnClickListener(v -> showPhotoDialog());
        findViewById(R.id.ll_Video).setOnClickListener(v -> showVideoDialog());
        findViewById(R.id.btn_Submit).setOnClickListener(v -> {
            // The photo is checked first, so only the first missing file is reported per tap.
            if (photoUrl.isEmpty()) {
                shortToast("请上传本人照片");
            } else if (videoUrl.isEmpty()) {
                shortToast("请上传本人视频");
            } else {
                getMPresenter().goddessAuth(photoUrl, videoUrl);
            }
        });
    }

    private void showPhotoDialog() {
        // The three ids are bound to one listener. tv_cancel matches neither branch and only
        // dismisses the dialog.
        photoDialog = new TipDialog.Builder(this, R.layout.dialog_head)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tv_selfie) {
                            ChooseAlbum.photographActivity(GoddessActivity.this);
                        } else if (view.getId() == R.id.tv_Photoalbum) {
                            ChooseAlbum.choosePhoto(GoddessActivity.this);
                        }
                        photoDialog.dismiss();
                    }
                }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                .build();
        // A new dialog is built on every tap, so it is not yet showing and show runs.
        if (!photoDialog.isShowing()) {
            photoDialog.show();
        }
    }

    /** Record (at most 10 s, as the album's videos) or pick a video, as MyFragment's video upload offers. */
    private void showVideoDialog() {
        photoDialog = new TipDialog.Builder(this, R.layout.dialog_head)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tv_selfie) {
                            // Started from the fragment, so the recorded video's result reaches
                            // the fragment's onActivityResult rather than the activity's.
                            PictureSelector.create(videoPicker())
                                    .openCamera(PictureMimeType.ofVideo())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .recordVideoSecond(10)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (view.getId() == R.id.tv_Photoalbum) {
                            ChooseAlbum.chooseVedioFragments(videoPicker());
                        }
                        photoDialog.dismiss();
                    }
                }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                .build();
        ((TextView) photoDialog.findViewById(R.id.tv_selfie)).setText("拍摄视频");
        if (!photoDialog.isShowing()) {
            photoDialog.show();
        }
    }

    /** The view-less fragment that starts the video picker, added once. */
    private Fragment videoPicker() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment picker = manager.findFragmentByTag(VIDEO_PICKER_TAG);
        if (picker == null) {
            picker = new VideoPickerFragment();
            // commitNow attaches the fragment before it is returned. PictureSelector starts the
            // picker from it right away, which a deferred commit would not allow.
            manager.beginTransaction().add(picker, VIDEO_PICKER_TAG).commitNow();
        }
        return picker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with the picker's request code are handled. A cancelled pick
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            String path = pickedPath(data);
            if (path == null) {
                return;
            }
            // The old path is cleared before the new upload starts. This blocks submission until
            // the upload answers, and it stays empty if the upload fails.
            photoUrl = "";
            tvPhoto.setText("上传中…");
            // The preview comes from the local file, so it appears before the upload finishes.
            Glide.with(this).load(new File(path)).into(ivPhoto);
            getMPresenter().uploadPhoto(new File(path));
        }
    }

    /** Called by the video picker fragment with the picker's answer. */
    void onVideoPicked(@Nullable Intent data) {
        String path = pickedPath(data);
        if (path == null) {
            return;
        }
        videoUrl = "";
        tvVideo.setText("上传中…");
        // Glide shows a frame of a local video file.
        Glide.with(this).load(new File(path)).into(ivVideo);
        getMPresenter().uploadVideo(new File(path));
    }

    /**
     * The file of the first picked item: the compressed or cropped copy when there is one, else
     * the original; null when nothing was picked.
     */
    @Nullable
    private static String pickedPath(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (picked == null || picked.isEmpty()) {
            return null;
        }
        LocalMedia media = picked.get(0);
        String path;
        // Preference order is compressed copy, then cropped copy, then real path, then path. For
        // example, an item that is cropped but not compressed yields its cut path.
        if (media.isCompressed() && media.getCompressPath() != null) {
            path = media.getCompressPath();
        } else if (media.isCut() && media.getCutPath() != null) {
            path = media.getCutPath();
        } else if (media.getRealPath() != null) {
            path = media.getRealPath();
        } else {
            path = media.getPath();
        }
        // An empty path is treated as nothing picked.
        return path == null || path.isEmpty() ? null : path;
    }

    @Override
    public void onUploadPhoto(LeafletUploadBean bean) {
        // The server's path is read from data.image. When it is missing, the path stays "" and the
        // label goes back to its prompt.
        photoUrl = bean.getData() == null || bean.getData().getImage() == null ? "" : bean.getData().getImage();
        tvPhoto.setText(photoUrl.isEmpty() ? "上传照片" : "照片已上传");
    }

    @Override
    public void onUploadVideo(LeafletUploadBean bean) {
        videoUrl = bean.getData() == null || bean.getData().getImage() == null ? "" : bean.getData().getImage();
        tvVideo.setText(videoUrl.isEmpty() ? "上传视频" : "视频已上传");
    }

    @Override
    public void onUploadFailure(int code, @org.jetbrains.annotations.Nullable String msg) {
        // The callback does not say which upload failed. For example, with the photo done and the
        // video failing, only the video label is reset.
        if (photoUrl.isEmpty()) {
            tvPhoto.setText("上传照片");
        }
        if (videoUrl.isEmpty()) {
            tvVideo.setText("上传视频");
        }
        shortToast(msg);
    }

    @Override
    public void onGoddessAuth(GoddessAuthBean bean) {
        // Set locally before closing, so screens that read the goddess state see the application
        // as pending.
        UserUtils.INSTANCE.setGoddess("2");
        shortToast(bean.getMsg() == null || bean.getMsg().isEmpty()
                ? "你已提交申请，请等待管理员审核" : bean.getMsg());
        finish();
    }

    @Override
    public void onGoddessAuthFailure(int code, @org.jetbrains.annotations.Nullable String msg) {
        // Both paths are kept, so the user can submit again without uploading again.
        shortToast(msg);
    }

    /**
     * Has no view; it only receives the result of the video picker that ChooseAlbum starts from
     * it and passes it to the activity.
     */
    public static class VideoPickerFragment extends Fragment {

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The request code is not checked. A cancelled pick, or a host that is not
            // GoddessActivity, passes nothing on.
            if (resultCode == Activity.RESULT_OK && getActivity() instanceof GoddessActivity) {
                ((GoddessActivity) getActivity()).onVideoPicked(data);
            }
        }
    }
}
