/*
 * Lets the user choose one photo through a bottom dialog, shows it in place of the hint, and on
 * 下一步 posts its path on EventBus. The picker answers through onActivityResult, which is the only
 * place photo is set. The next button checks photo before posting, so nothing is sent until a path
 * exists. The fragment keeps only this path and the dialog it built last.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.realcertifi.RealEvent.RealEvent;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * First step: the user takes or picks a photo of themselves. "下一步" posts its local path with
 * RealEvent; RealCertifiActivity hands it to FaceRecogtionFragment, which uploads it and has the
 * server compare it with the captured face.
 */
public class YouPirctFragment extends BaseFragment {

    private ImageView iv_Pirct;
    private TextView tv_Pirct_Hint;
    private Button btn_Next;

    /**
     * Rebuilt on every tap of the photo frame. The option listeners dismiss whichever instance was
     * built last.
     */
    private TipDialog PotoDialog;

    /** Local path of the chosen photo; empty until one is chosen. */
    private String photo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youpirct;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This step talks to no server, so it has no presenter.
        return null;
    }

    @Override
    protected void initView(@NotNull View view) {
        super.initView(view);
        iv_Pirct = view.findViewById(R.id.iv_Pirct);
        tv_Pirct_Hint = view.findViewById(R.id.tv_Pirct_Hint);
        btn_Next = view.findViewById(R.id.btn_Next);
        // The whole frame, not only the picture, opens the chooser.
        view.findViewById(R.id.fl_Pirct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty path means no photo has been chosen yet, so nothing is posted and a
                // toast asks for one.
                if (photo.equals("")) {
                    shortToast("请上传照片");
                    return;
                }
                // Tapping again after choosing another photo posts the new path. This fragment
                // itself does not move to the next step.
                EventBus.getDefault().post(new RealEvent("下一步", photo));
            }
        });
    }

    /** Camera or album, as on the other photo screens; the result comes back with request 188. */
    private void showPhotoDialog() {
        // Built from dialog_head, placed at the bottom and shown at full width because
        // isWarpContent is false. A tap outside closes it.
        PotoDialog = new TipDialog.Builder(getContext(), R.layout.dialog_head)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each choice starts the camera or album and then dismisses the dialog, so
                        // the dialog is gone when the result comes back.
                        if (v.getId() == R.id.tv_selfie) {
                            ChooseAlbum.photographFragment(YouPirctFragment.this);
                            PotoDialog.dismiss();
                        } else if (v.getId() == R.id.tv_Photoalbum) {
                            ChooseAlbum.choosePhotoFragment(YouPirctFragment.this);
                            PotoDialog.dismiss();
                        } else if (v.getId() == R.id.tv_cancel) {
                            PotoDialog.dismiss();
                        }
                    }
                }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                .build();
        if (!PotoDialog.isShowing()) {
            PotoDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under PictureConfig.CHOOSE_REQUEST counts. Cancelling leaves any
        // earlier photo in place.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first picked item is used.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result == null || result.isEmpty()) {
                return;
            }
            // The compressed copy is uploaded when there is one, else the original file.
            LocalMedia media = result.get(0);
            String path = media.getCompressPath();
            if (path == null) {
                path = media.getRealPath();
            }
            // With no path at all, the previous photo and preview stay unchanged.
            if (path == null) {
                return;
            }
            photo = path;
            // The hint is hidden and the preview shown together, so after the first pick the frame
            // shows the latest chosen picture.
            tv_Pirct_Hint.setVisibility(View.GONE);
            iv_Pirct.setVisibility(View.VISIBLE);
            Glide.with(this).load(photo).into(iv_Pirct);
        }
    }
}
