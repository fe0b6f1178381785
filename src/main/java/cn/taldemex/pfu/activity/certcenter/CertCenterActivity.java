/*
 * Lets the user restore their authentication by uploading a photo of themselves. A tap on the
 * button opens a bottom dialog that starts the camera or the album through ChooseAlbum. The chosen
 * image comes back either as an UpdataFaceEventBus event or through onActivityResult, and both
 * paths pass it to the presenter's LeafletUpLoad. The presenter then calls back onLeafletUpLoad,
 * which submits the returned image reference through UpPhoto. A successful UpPhoto stores the
 * authentication as "2", posts a RealEventBus and closes the screen, and the activity stays
 * registered with EventBus from initView until onDestroy.
 */
package cn.taldemex.pfu.activity.certcenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.realcation.RealcationEveBus.RealEventBus;
import cn.taldemex.pfu.activity.updataface.UpdataFaceEventBus;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.InvitationCodeBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CertCenterActivity extends BaseMvpActivity<CertCenterContract.Presenter> implements CertCenterContract.View {

    /**
     * Holds the media returned by the picture selector for a single result; onActivityResult fills
     * it and clears it again.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Path of the file last received through UpdataFaceEventBus; onUpdateUser deletes this file.
     */
    private String fileHead = "";
    /**
     * Rebuilt on every button tap; the dialog's click listener reads this field to dismiss
     * whichever dialog is currently showing.
     */
    private TipDialog CertCenterDialog;


    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_AuthImage)
    Button btn_AuthImage;
    private String Authentication;

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("认证中心");
        // Registration must happen before an image event can arrive; onDestroy unregisters, so the
        // bus stops holding this activity.
        EventBus.getDefault().register(this);
        // The intent extra takes priority; the stored value from UserUtils is used only when the
        // extra is absent.
        Authentication = getIntent().getStringExtra("Authentication");
        if (Authentication == null) {
            Authentication = UserUtils.INSTANCE.getAuthentication();
        }

        btn_AuthImage.setText("上传本人照片，恢复认证");

        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certcenter;
    }

    @OnClick(R.id.btn_AuthImage)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_AuthImage:
                CertCenterDialog = new TipDialog.Builder(this, R.layout.dialog_head)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_selfie) {
                                    ChooseAlbum.photographActivity(CertCenterActivity.this);
                                    CertCenterDialog.dismiss();

                                } else if (view.getId() == R.id.tv_Photoalbum) {
                                    ChooseAlbum.choosePhoto(CertCenterActivity.this);
                                    CertCenterDialog.dismiss();
                                } else if (view.getId() == R.id.tv_cancel) {
                                    CertCenterDialog.dismiss();
                                }
                            }
                        }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                        .build();
                if (!CertCenterDialog.isShowing()) {
                    CertCenterDialog.show();
                }
                break;

        }
    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Second step of the upload: the image reference returned by the file upload goes to UpPhoto
     * with fixed values "1" and "0" and empty strings for the last two parameters.
     */
    @Override
    public void onLeafletUpLoad(@NotNull LeafletUploadBean bean) {
        //上传文件 (本人)
        getMPresenter().UpPhoto(UserUtils.INSTANCE.getUserId(), bean.getData().getImage(), "1", "0", "", "");
    }

    @Override
    public void onLeafletUpLoadFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }

    @Override
    public void onUpdateUser(@NotNull WithDynamBean bean) {
        ChooseAlbum.deleteSingleFile(fileHead);
        shortToast(bean.getMsg());
    }


    @Override
    public void onUpPhoto(@NotNull InvitationCodeBean bean) {
        // Reached only after both the file upload and UpPhoto have succeeded.
        UserUtils.INSTANCE.setAuthentication("2");
        shortToast(bean.getMsg());
        //更新UI
        EventBus.getDefault().post(new RealEventBus("认证成功"));
        finish();


    }

    @Override
    public void onUpPhotoFailure(int code, @Nullable String msg) {
        shortToast(msg);
    }


    @NotNull
    @Override
    protected CertCenterContract.Presenter createPresenter() {
        return new CertCenterPresenter();
    }


    //UpdataFaceEventBus 是事件总线 发送回来的EventBUS
    @Subscribe
    public void onEventMainThread(UpdataFaceEventBus event) {
        // Because no threadMode is given, this runs on the thread that posts the event. Only the
        // message "成功" starts an upload; the event's uri is treated as a file path and kept in
        // fileHead.
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        //接收到回调的文件 Uri 和 图片的路径



        if (event.getMsg().equals("成功")) {
            String uri = event.getUri();
            File file = new File(uri);
            fileHead = String.valueOf(file);

            //上传文件
            getMPresenter().LeafletUpLoad(0, file);

        }

    }

    /**
     * Receives RealEventBus events, including the one this activity posts in onUpPhoto; the "认证成功"
     * branch takes no action.
     */
    @Subscribe
    public void onEventRealCationThread(RealEventBus event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();

        if (event.getMsg().equals("认证成功")) {


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188 is handled; cancelled or other results do nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {

                    // 图片选择返回
                    case 188:
                        // Only the first selected item is uploaded; list is cleared afterwards so
                        // the next result starts empty.
                        list.addAll(PictureSelector.obtainMultipleResult(data));

                        LocalMedia media = list.get(0);
                        String path = "";


                        // A cropped but uncompressed image uses the crop path, and any compressed
                        // image uses the compress path, so cut=true with compressed=true gives the
                        // compress path; otherwise the real path is used.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getRealPath();
                        }
                        //以下是打印图片的大小
                        if (media.isCompressed()) {
                            // The size is in whole kilobytes by integer division, so a 1536-byte
                            // file logs as 1k.
                            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                            Log.i("压缩地址::", media.getCompressPath());
                        }
                        String mPath = path;
                        File imageFile = new File(mPath);

                        // Same upload call as the event path, but fileHead is not set here, so
                        // this file is not the one onUpdateUser deletes.
                        getMPresenter().LeafletUpLoad(0, imageFile);
                        list.clear();
                        break;
                }
                break;
        }
    }

}
