/*
 * Shows another user's profile card when their details are restricted, and lets the viewer ask for
 * access by sending a photo, or follow and unfollow them. initData reads the HomePageEvent back
 * from the arguments and fills every bound view from its homepageBean result. Tapping btn_See
 * opens a two-step dialog that ends in the photo picker. The picked image returns through
 * onActivityResult, is uploaded through the presenter, and the image name the server returns is
 * then sent with the access request. Follow and unfollow also go through the presenter, and each
 * successful server call posts a SupermanEvent that other screens can listen for.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.homepage.HomePageEvent.HomePageEvent;
import cn.taldemex.pfu.activity.homepage.HomePageEvent.SupermanEvent;
import cn.taldemex.pfu.adapter.DynamicSixthAdapter;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * @Description: 查看资料的权限设置
 */
public class JurisdictionFragment extends BaseFragment<JurisdictionContract.Presenter> implements JurisdictionContract.View {
    @BindView(R.id.btn_See)
    Button btnSee;
    @BindView(R.id.tv_See)
    TextView tvSee;
    @BindView(R.id.iv_head)
    RadiusImageView ivHead;
    @BindView(R.id.tv_Cityer)
    TextView tv_Cityer;
    @BindView(R.id.tv_Age)
    TextView tvAge;
    @BindView(R.id.Tv_occupation)
    TextView TvOccupation;
    @BindView(R.id.tv_Kilometre)
    TextView tvKilometre;
    @BindView(R.id.tv_Line)
    TextView tvLine;
    @BindView(R.id.ll_Real_people)
    TextView ll_Real_people;
    @BindView(R.id.tv_Goods)
    TextView tv_Goods;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_like_hhh)
    TextView tv_like_hhh;
    @BindView(R.id.tv_like)
    LinearLayout tv_like;
    @BindView(R.id.ll_Chat)
    LinearLayout ll_Chat;
    @BindView(R.id.tv_NearbyItem_Name)
    TextView tv_NearbyItem_Name;
    @BindView(R.id.iv_Vip)
    ImageView iv_Vip;
    /**
     * Set by the one-argument constructor and read again from the arguments in initData.
     */
    private HomePageEvent event;
    /**
     * 1 when the server reported this user as followed (getLove() == 1), 0 otherwise; it decides
     * whether a tap on tv_like unfollows or follows.
     */
    private int intlike;
    /**
     * Picker results from the latest CHOOSE_REQUEST, rebuilt on every result.
     */
    private List<LocalMedia> Medialist;
    /**
     * Holds whichever TipDialog is current: first the request prompt, then the photo-source sheet
     * that replaces it. The dismiss calls in the listeners therefore act on the dialog shown at
     * that moment.
     */
    private TipDialog Jurisdidialog;
    /**
     * The event is kept in the arguments, so a fragment that the system recreates through the
     * no-argument constructor still has it.
     */
    public JurisdictionFragment() {
    }

    /**
     * Stores the event in the field and also as a Serializable argument under "event", where
     * initData reads it back, so HomePageEvent must stay Serializable.
     */
    public JurisdictionFragment(HomePageEvent event) {
        this.event = event;
        Bundle arguments = new Bundle();
        arguments.putSerializable("event", event);
        setArguments(arguments);
    }
    @Override
    protected void initData() {
        super.initData();
        // Precondition: the arguments must hold "event". For an instance made with the no-argument
        // constructor and given no arguments, getArguments() is null and this line throws.
        event = (HomePageEvent) getArguments().getSerializable("event");
        // The thumbnail appends the portrait value to a fixed bucket prefix, while the viewer
        // below is given the raw value together with DynamicSixthAdapter.ImageLoader.
        Glide.with(this).load("http://bucket.oss.example" + event.homepageBean.getResult().getHead_portrait()).into(ivHead);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a full-screen viewer anchored on ivHead, with no page indicator and no
                // save button.
                new XPopup.Builder(getContext())
                        .asImageViewer(ivHead, event.homepageBean.getResult().getHead_portrait(), new DynamicSixthAdapter.ImageLoader())
                        .isShowIndicator(false)
                        .isShowSaveButton(false)
                        .show();
            }
        });
        tv_Cityer.setText(event.homepageBean.getResult().getCity());
        tvAge.setText(event.homepageBean.getResult().getAge() + "岁");
        TvOccupation.setText(event.homepageBean.getResult().getOccupation());

        // A flag of "1" replaces the distance with a fixed privacy label, and any other value
        // shows the server's distance text as is. These checks call equals on the server value, so
        // a null field would throw.
        if (event.homepageBean.getResult().getIs_hide_distance().equals("1")) {
            tvKilometre.setText("保密");
        } else {
            tvKilometre.setText(event.homepageBean.getResult().getDistance());

        }
        if (event.homepageBean.getResult().getIs_hide_time().equals("1")) {
            tvLine.setText("保密");
        } else {
            // When the server sends the literal online marker instead of a time, the label gets
            // the green online style. Any other value, such as a last-login time, gets the grey
            // location style.
            if (event.homepageBean.getResult().getLast_login_datetime().equals("在线")) {
                tvLine.setText(event.homepageBean.getResult().getLast_login_datetime());
                tvLine.setBackgroundResource(R.drawable.tv_online_tag);
                tvLine.setTextColor(Color.parseColor("#59BE7A"));

            } else {
                tvLine.setText(event.homepageBean.getResult().getLast_login_datetime());
                tvLine.setBackgroundResource(R.drawable.tv_location_tag);
                tvLine.setTextColor(Color.parseColor("#727679"));
            }
        }
        // A non-empty remark name takes precedence over the user's own name.
        if (!event.homepageBean.getResult().getBzname().equals("")) {
            tv_NearbyItem_Name.setText(event.homepageBean.getResult().getBzname());
        } else {
            tv_NearbyItem_Name.setText(event.homepageBean.getResult().getName());
        }
        // Only a love value of exactly 1 counts as followed, and intlike mirrors the icon and
        // label chosen here.
        if (event.homepageBean.getResult().getLove() == 1) {
            iv_like.setBackgroundResource(R.mipmap.homepage_like);
            tv_like_hhh.setText("取消关注");
            intlike = 1;
        } else {
            iv_like.setBackgroundResource(R.mipmap.homepage_dislike);
            tv_like_hhh.setText("加入关注");
            intlike = 0;

        }
        // Only the value "2" shows the real-person badge.
        if (event.homepageBean.getResult().getIs_identity_authentication().equals("2")) {
            ll_Real_people.setVisibility(View.VISIBLE);

        } else {
            ll_Real_people.setVisibility(View.GONE);
        }

        if (event.homepageBean.getResult().getNvshen().equals("1")) {
            tv_Goods.setVisibility(View.VISIBLE);
        } else {
            tv_Goods.setVisibility(View.GONE);
        }
        // A block in either direction wins over the request state and hides both the request
        // button and the follow control. Otherwise a request state of "0" shows a pending label
        // with no button, and any other value shows the restriction notice and the button.
        if (event.homepageBean.getResult().getIs_black().equals("2")) {
            tvSee.setText("你已将对方拉黑或对方已将你拉黑");
            btnSee.setVisibility(View.GONE);
            tv_like.setVisibility(View.GONE);
        } else {
            if (event.homepageBean.getResult().getImgRequestState().equals("0")) {
                tvSee.setText("申请中");
                btnSee.setVisibility(View.GONE);

            } else {
                tvSee.setText("ta设置了限制，查看资料需要请求ta的同意");
                btnSee.setVisibility(View.VISIBLE);

            }
        }
        // Chat is locked on this screen, so a tap only shows a toast saying access must be granted
        // first.
        ll_Chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shortToast("申请查看成功才可以和对方聊天哦");
            }
        });

    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and CHOOSE_REQUEST is the only request code handled.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                //拍照或是从相册拿回调
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> medialist = new ArrayList<>();
                    Medialist = new ArrayList<>();
                    // Assumes the picker returned at least one item. Only the first item is
                    // uploaded, and get(0) throws on an empty list.
                    medialist.addAll(PictureSelector.obtainMultipleResult(data));
                    Medialist.addAll(medialist);
                    LocalMedia localMedia1 = Medialist.get(0);
                    String imgUri = "";
                    // Worked path choice: cut and not compressed gives the cut path; not
                    // compressed and not cut gives the real path; compressed, cut or not, gives
                    // the compress path. For example, isCut=false with isCompressed=true yields
                    // getCompressPath().
                    if (localMedia1.isCut() && !localMedia1.isCompressed()) {
                        imgUri = localMedia1.getCutPath();//裁剪过

                    } else if (!localMedia1.isCompressed() && !(localMedia1.isCut() && localMedia1.isCompressed())) {
                        imgUri = localMedia1.getRealPath();//原图
                    } else {
                        imgUri = localMedia1.getCompressPath();//压缩，无裁剪
                    }
                    if (localMedia1.isCompressed()) {
                        // The size is in kilobytes by integer division, so 153600 bytes logs as
                        // 150k.
                        Log.i("compress image result:", (new File(localMedia1.getCompressPath())).length() / 1024 + "k");
                        Log.i("压缩地址::", localMedia1.getCompressPath());
                    }
                    // Fallbacks after the choice above: with no real path the compress path is
                    // used whatever was picked before, and a path that is still null falls back to
                    // getPath().
                    if (Medialist.get(0).getRealPath() == null) {
                        imgUri = Medialist.get(0).getCompressPath();
                    } else {
                        if (imgUri == null) {
                            imgUri = Medialist.get(0).getPath();
                        }
                    }
                    File file = new File(imgUri);
                    // Key 0 goes unchanged to the repository upload, and success arrives in
                    // onLeafletUpLoad.
                    getMPresenter().LeafletUpLoad(0,file);
                    break;
            }
        }
    }

    @Override
    public void onLeafletUpLoad(LeafletUploadBean bean) {
        // Second step of the access request: the image name returned by the upload is sent
        // together with the viewed user's id.
        getMPresenter().requestimg(event.UserId, bean.getData().getImage());
    }

    @Override
    public void onRequestimg(WithDynamBean bean) {
        // Shows the server's message and posts the refresh event, without changing any view on
        // this screen.
        shortToast(bean.getMsg());
        EventBus.getDefault().post(new SupermanEvent("刷新详情"));
    }


    @NotNull
    @Override
    protected JurisdictionContract.Presenter createPresenter() {
        return new JurisdictionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jurisdiction;
    }

    @OnClick({R.id.btn_See, R.id.tv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_See:
                // First dialog: btn_Authe and btn_Close_Dialog are wired to the listener below.
                Jurisdidialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btn_Authe) {
                                    //申请查看
                                    Jurisdidialog.dismiss();
                                    // The first dialog is dismissed before the field is
                                    // reassigned, because the field no longer reaches it
                                    // afterwards. The bottom sheet offers camera, album or cancel,
                                    // and each choice dismisses it through the same field.
                                    Jurisdidialog = new TipDialog.Builder(getContext(), R.layout.dialog_head)
                                            .setCanceledOnTouchOutside(true)
                                            .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                                            .isWarpContent(false)
                                            .bindViewsOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (view.getId() == R.id.tv_selfie) {
                                                        //拍照
                                                        ChooseAlbum.photographFragment(JurisdictionFragment.this);
                                                        Jurisdidialog.dismiss();

                                                    } else if (view.getId() == R.id.tv_Photoalbum) {
                                                        //相册
                                                        ChooseAlbum.choosePhotoFragment(JurisdictionFragment.this);
                                                        Jurisdidialog.dismiss();

                                                    } else if (view.getId() == R.id.tv_cancel) {
                                                        //取消
                                                        Jurisdidialog.dismiss();
                                                    }
                                                }
                                            }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                                            .build();
                                    if (!Jurisdidialog.isShowing()) {
                                        //弹出
                                        Jurisdidialog.show();
                                    }

                                }
                                if (v.getId() == R.id.btn_Close_Dialog) {
                                   Jurisdidialog.dismiss();
                                }
                            }
                        }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                        .build();
                // Texts are set on the built dialog before it is shown. These ids must exist in
                // dialog_attestation, or findViewById returns null and the setText calls throw.
                TextView tv_Title = (TextView) Jurisdidialog.findViewById(R.id.tv_Title);
                TextView tv_Content = (TextView) Jurisdidialog.findViewById(R.id.tv_Content);
                Button btn_Authe = (Button) Jurisdidialog.findViewById(R.id.btn_Authe);
                tv_Title.setText("向该用户申请查看资料");
                tv_Content.setText("申请时,需要你的一张照片给对方查看");
                btn_Authe.setText("发送照片");
                if (!Jurisdidialog.isShowing()) {
                    Jurisdidialog.show();
                }
                break;
            // Which presenter call is made depends on intlike as set in initData, and the icon and
            // label are changed before the server replies.
            case R.id.tv_like:
                //关注or取消关注
                if (intlike == 1) {
                    //取消关注
                    iv_like.setBackgroundResource(R.mipmap.homepage_like);
                    tv_like_hhh.setText("取消关注");
                    getMPresenter().Cancelattention(UserUtils.INSTANCE.getUserId(), event.UserId);
                } else {
                    //关注
                    iv_like.setBackgroundResource(R.mipmap.homepage_dislike);
                    tv_like_hhh.setText("加入关注");
                    getMPresenter().Attentionuser(UserUtils.INSTANCE.getUserId(), event.UserId);
                }
                break;


        }
    }

    @Override
    public void onAttentionuser(WithDynamBean bean) {
        // Runs only after the server confirms the follow: it shows a toast and posts the refresh
        // event.
        shortToast("关注成功");
        // 关注成功
        EventBus.getDefault().post(new SupermanEvent("刷新详情"));
    }

    @Override
    public void onCancelattention(WithDynamBean bean) {
        // Same pattern as onAttentionuser, for a confirmed unfollow.
        shortToast("取消关注");
        EventBus.getDefault().post(new SupermanEvent("刷新详情"));
        // 取消关注成功
    }
}
