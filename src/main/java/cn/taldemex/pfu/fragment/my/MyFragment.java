/*
 * Shows the signed-in user's own profile page and sends its taps to other screens, to dialogs and
 * to presenter requests. Each profile load goes from the presenter's UserInfo to onUserInfo. That
 * callback fills the header, writes the authentication, goddess and VIP flags back into UserUtils,
 * and asks for the album, which Getalbum shows as a grid of at most eight items. Uploads start in
 * onActivityResult, where the shared photo field picks the head, photo or video branch. They
 * continue through chains of presenter callbacks that end in UploadHead or UpPhoto and then a
 * fresh UserInfo. All dialogs share the single MyDialog field, and the burn and packet fields
 * carry the permission and price choices to the final upload call.
 */
package cn.taldemex.pfu.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.Mydynamic.Mydynamic;
import cn.taldemex.pfu.activity.album.MyAlbumActivity;
import cn.taldemex.pfu.activity.blacklist.BlacklistActivity;
import cn.taldemex.pfu.activity.brotory.BrotoryActivity;
import cn.taldemex.pfu.activity.certcenter.CertCenterActivity;
import cn.taldemex.pfu.activity.complaint.ComplaintActivity;
import cn.taldemex.pfu.activity.editdata.EditDataActivity;
import cn.taldemex.pfu.activity.goddess.GoddessActivity;
import cn.taldemex.pfu.activity.member.MemberCenterActivity;
import cn.taldemex.pfu.activity.my_share.MyShareActivity;
import cn.taldemex.pfu.activity.realcation.RealCationActivity;
import cn.taldemex.pfu.activity.realcation.RealcationEveBus.RealEventBus;
import cn.taldemex.pfu.activity.rewards.RewardsActivity;
import cn.taldemex.pfu.activity.rewards.RewardsVipActivity;
import cn.taldemex.pfu.activity.setting.SettingActivity;
import cn.taldemex.pfu.activity.wallet.WalletActivity;
import cn.taldemex.pfu.adapter.EvaluationAdapter;
import cn.taldemex.pfu.adapter.PhotoAdapter;
import cn.taldemex.pfu.fragment.message.chat.ChatWindowActivity;
import cn.taldemex.pfu.fragment.my.PhotoSee.PhotoEventBus.PhotoEventBus;
import cn.taldemex.pfu.fragment.my.PhotoSee.PhotoSeeActivity;
import cn.taldemex.pfu.utils.BitmapUtils;
import cn.taldemex.pfu.utils.ListToString.ListToString;
import cn.taldemex.pfu.utils.Utilsdialog;
import cn.taldemex.pfu.utils.huanxin.DemoHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.CarouselBean;
import com.example.lib_framework.bean.EvaluationItemBean;
import com.example.lib_framework.bean.GaoDeMapBean;
import com.example.lib_framework.bean.InvitationCodeBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.MyServiceBean;
import com.example.lib_framework.bean.PaySuccessEvent;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.UserInfoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the MVP view of MyContract. Requests go out through getMPresenter(), and each result
 * comes back through the matching on... callback further down. Most flows are therefore split
 * between a click or picker handler that starts a request and one or more callbacks that finish
 * it, often by requesting the profile again.
 */
public class MyFragment extends BaseFragment<MyContract.Presenter> implements MyContract.View {
    /**
     * Tapping it opens the head-picture dialog. onUserInfo loads the portrait into it with Glide.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.iv_NearbyItem_Sex)
    ImageView iv_NearbyItem_Sex;
    /**
     * Despite its id, onUserInfo writes the user's city into this view.
     */
    @BindView(R.id.tv_Age)
    TextView tvAge;
    /**
     * Holds the age followed by 岁; for example, age 25 is shown as 25岁.
     */
    @BindView(R.id.tv_Constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_Occupation)
    TextView tvOccupation;
    @BindView(R.id.ll_Personaldata)
    LinearLayout llPersonaldata;
    @BindView(R.id.iv_Vip)
    ImageView iv_Vip;
    @BindView(R.id.tv_MemberTime)
    TextView tvMemberTime;
    @BindView(R.id.tv_Vip)
    TextView tv_Vip;
    @BindView(R.id.tv_Opening)
    TextView tv_Opening;
    @BindView(R.id.tv_Authentication)
    TextView tv_Authentication;
    @BindView(R.id.ll_AuthCenter)
    LinearLayout ll_AuthCenter;
    @BindView(R.id.tv_Goddess)
    TextView tv_Goddess;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_layout_vip)
    RelativeLayout rl_layout_vip;
    @BindView(R.id.rl_layout_goddss)
    RelativeLayout rl_layout_goddss;
    @BindView(R.id.ll_Member)
    LinearLayout llMember;
    @BindView(R.id.ll_MyWallet)
    LinearLayout ll_MyWallet;

    @BindView(R.id.ll_Setting)
    LinearLayout llSetting;
    /**
     * Bound as a TextView even though the id reads as a layout. onUserInfo makes it visible only
     * for authentication state 2 and hides it for states 0, 1, 3 and 4.
     */
    @BindView(R.id.ll_Real_people)
    TextView ll_Real_people;
    @BindView(R.id.ll_rules)
    LinearLayout ll_rules;
    /**
     * Single holder for whichever dialog is current. Every builder in this class reassigns it, and
     * each listener calls MyDialog.dismiss() when it is clicked. The call therefore closes the
     * dialog stored at that moment, which need not be the dialog that created the listener. This
     * is why the nested flows dismiss the shown dialog before they build the next one.
     */
    private TipDialog MyDialog;
    /**
     * Replaced by a new adapter on every Getalbum call, built with the count of album entries left
     * out of the grid.
     */
    private PhotoAdapter myalbumadapter;
    /**
     * Picker results for the onActivityResult call in progress. The list is cleared at the end of
     * that method, after a head upload succeeds, and when an album arrives.
     */
    private List<LocalMedia> Medialist = new ArrayList<>();
    /**
     * Paths passed to the presenter's Uploads for a multi-photo pick. It is replaced with a new
     * list on each picker result, so earlier picks are not sent again.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Temporary rotated copies made in onActivityResult. Both onUploads and onUploadsFailure
     * delete these files and empty the list, so the copies do not pile up whether the upload works
     * or not.
     */
    private List<String> deletelist = new ArrayList<>();
    /**
     * photo picks the onActivityResult branch: 0 for a head picture, 1 for album photos and 3 for
     * a video; any other value uploads nothing. alsize is how many album entries Getalbum left out
     * of the eight-item grid.
     */
    private int photo, alsize;
    /**
     * Scratch list for the at most eight album entries that Getalbum shows. It is cleared after
     * being handed to the adapter.
     */
    private List<AlbumBean.ResultBean> alblist = new ArrayList<>();
    /**
     * Full portrait URL built in onUserInfo and passed to MyShareActivity. It stays empty until
     * the first profile with a non-null img_auth arrives.
     */
    private String head = "";
    private String name = "";
    /**
     * Id saved at the end of the previous onUserInfo and used by the album request at the start of
     * the next one. It is empty on the first load.
     */
    private String to_user = "";
    /**
     * Path of the local compressed head image. It is deleted once the head upload succeeds or
     * fails.
     */
    private String fileHead = "";
    private String Authentication = "";
    private String types = "";
    /**
     * Sent to UpPhoto as the burn flag. photodialog and videodialog set it to 1 when a
     * burn-after-reading option was chosen, and the upload callbacks reset it after sending.
     */
    private String burn = "0";
    /**
     * Red-packet price typed into Videoburn or photoburn. It is sent with UpPhoto and emptied
     * right after that call.
     */
    private String packet = "";
    /**
     * String form of filecover, used to delete the thumbnail file after its upload succeeds or
     * fails.
     */
    private String filevediocover = "";
    /**
     * Server path of the uploaded video. It is saved in onLeaVedioUpLoad and sent with UpPhoto
     * once the cover has been uploaded.
     */
    private String video = "";
    /**
     * Raw nvshen value from the last profile load. ll_Goddess clicks branch on it; before the
     * first load it is empty, so a click does nothing.
     */
    private String Goodess = "";
    /**
     * For male users, set to 1 or 0 in onUserInfo alongside UserUtils.setVip.
     */
    private String Vip = "";
    /**
     * Copied from the profile in onUserInfo and used by ll_rules to choose the rewards screen. It
     * stays 0 until a profile with a non-null img_auth arrives.
     */
    private int proxy;
    @BindView(R.id.ll_MyShare)
    LinearLayout llMyShare;
    @BindView(R.id.ll_Blacklist)
    LinearLayout llBlacklist;
    @BindView(R.id.ll_Invite)
    LinearLayout ll_Invite;
    @BindView(R.id.ll_Goddess)
    LinearLayout ll_Goddess;
    @BindView(R.id.ll_Burn)
    LinearLayout ll_Burn;
    @BindView(R.id.tv_Privacy)
    TextView tv_Privacy;
    /**
     * Bound as a TextView. It is shown only for non-male users whose nvshen value is 1 and hidden
     * for the other nvshen states.
     */
    @BindView(R.id.ll_Goods)
    TextView ll_Goods;

    @BindView(R.id.tv_photo)
    TextView tv_photo;

    /**
     * Shows the burn count from the profile. onRecovery resets it to zero locally.
     */
    @BindView(R.id.tv_Brunpeople)
    TextView tv_Brunpeople;

    @BindView(R.id.ll_Complaint)
    LinearLayout ll_Complaint;

    @BindView(R.id.tv_Recovery)
    TextView tv_Recovery;

    /**
     * Compressed video thumbnail made in onActivityResult. It is uploaded as the cover only after
     * the video upload and videoUserDefined have succeeded.
     */
    private File filecover;

    @BindView(R.id.ll_Privacy)
    LinearLayout llPrivacy;

    @BindView(R.id.tv_edition)
    TextView tv_edition;

    @BindView(R.id.ll_Browse)
    LinearLayout llBrowse;
    /**
     * Supplies the presenter that getMPresenter() returns for every request in this class.
     */
    @Override
    @NotNull
    protected MyContract.Presenter createPresenter() {
        return new MyPresenter();
    }
    /**
     * Sets up the parts of the page that do not depend on the profile, and the EventBus
     * subscription, before any data arrives.
     */
    @Override
    public void initView(View view) {
        refreshLayout.setHeaderInsetStart(-10);
        // Fills the footer with the version string that BitmapUtils reads for this context.
        tv_edition.setText(BitmapUtils.getVersion(getContext()));
        // EventBus throws if the same subscriber registers twice. The check keeps a repeated
        // initView on the same instance from failing; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The layout depends on the stored sex. Males see the VIP card and a photo-only upload
        // label; every other value shows the goddess row and a photo/video label and hides the VIP
        // card. Both hide the member row and show the burn row.
        if (UserUtils.INSTANCE.getSex().equals("男")) {
            llMember.setVisibility(View.GONE);
            ll_Goddess.setVisibility(View.GONE);
            ll_Burn.setVisibility(View.VISIBLE);
            tv_photo.setText("上传照片");
            rl_layout_vip.setVisibility(View.VISIBLE);
        } else {
            llMember.setVisibility(View.GONE);
            ll_Goddess.setVisibility(View.VISIBLE);
            ll_Burn.setVisibility(View.VISIBLE);
            tv_photo.setText("上传照片/视频");
            rl_layout_vip.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky subscription, so a payment event posted while this fragment was not registered is
     * still delivered when it registers. Only wxPay, zfbPay and walletPay reload through initData,
     * which also attaches the refresh listener again. Removing the sticky event afterwards keeps
     * it from replaying on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        if (event != null) {
            if (event.getPayType().equals("wxPay") || event.getPayType().equals("zfbPay") || event.getPayType().equals("walletPay")) {
               initData();
            }
        }
        //移除粘性事件
        EventBus.getDefault().removeStickyEvent(event);
    }
    /**
     * Also sticky, and removed after handling so the same deletion result does not reload the page
     * again on a later registration. Only the message 删除成功 triggers a profile reload; any other
     * message is just consumed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteSuccess(PhotoEventBus bus) {
        if (bus.getMsg().equals("删除成功")){
            getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
        }
        EventBus.getDefault().removeStickyEvent(bus);
    }

    /**
     * Not sticky, and runs on EventBus's default posting thread. A verification result posted
     * before registration is missed, and the presenter call runs on whatever thread posted the
     * event. Only 认证成功 causes a reload.
     */
    @Subscribe
    public void onEventRealCationThread(RealEventBus realCationEventBus) {
        String msgContent = "onEventMainThread收到了消息：" + realCationEventBus.getMsg();
        if (realCationEventBus.getMsg().equals("认证成功")) {
            getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
        }
    }


    /**
     * Requests the profile once, then installs a pull-to-refresh that requests it again.
     * GaoDeMapBean supplies the current coordinates for both requests.
     */
    @Override
    protected void initData() {
        super.initData();
        getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
                // The spinner is closed as soon as the request is sent, not when onUserInfo
                // arrives, so its end does not mean the reload has finished.
                refreshLayout.finishRefresh();

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }


    /**
     * One handler for every bound id. R.id.ll_dynamic and R.id.ll_MyService have no field in this
     * class and are wired only through this annotation. Ids without a case do nothing.
     */
    @OnClick({R.id.iv_head, R.id.ll_MyWallet, R.id.ll_Invite, R.id.ll_MyShare, R.id.ll_AuthCenter, R.id.tv_Recovery,
            R.id.ll_Setting, R.id.ll_Blacklist, R.id.ll_Personaldata, R.id.rl_layout_vip, R.id.ll_Browse, R.id.ll_dynamic,
            R.id.ll_Goddess, R.id.ll_Privacy, R.id.ll_rules, R.id.tv_photo, R.id.ll_Complaint,R.id.ll_MyService})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_dynamic:
                startActivity(new Intent(getContext(), Mydynamic.class));
                break;

            case R.id.ll_Complaint:
                startActivity(new Intent(getContext(), ComplaintActivity.class));
                break;


            // Head-picture dialog. Both choices set photo to 0, so the picker result that comes
            // back is handled by the head branch of onActivityResult.
            case R.id.iv_head:
                MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_head)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_selfie) {//拍摄
                                    // photo is written after the camera is launched. This still
                                    // works because the result only arrives later, through
                                    // onActivityResult.
                                    ChooseAlbum.photographFragment(MyFragment.this);
                                    photo = 0;
                                    MyDialog.dismiss();
                                } else if (view.getId() == R.id.tv_Photoalbum) {//相册
                                    photo = 0;
                                    ChooseAlbum.choosePhotoFragment(MyFragment.this);
                                    MyDialog.dismiss();
                                } else if (view.getId() == R.id.tv_cancel) {
                                    MyDialog.dismiss();
                                }
                            }
                        }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                        .build();
                if (!MyDialog.isShowing())
                    MyDialog.show();
                break;

            // Asks for confirmation before calling the presenter's recovery. onRecovery then shows
            // the server message and resets the burn count text.
            case R.id.tv_Recovery: {
                MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.btn_Authe) {//确定
                                    getMPresenter().recovery();
                                    MyDialog.dismiss();
                                } else if (view.getId() == R.id.tv_Content) {
                                    MyDialog.dismiss();
                                } else if (view.getId() == R.id.btn_Close_Dialog) {
                                    MyDialog.dismiss();
                                }
                            }
                        }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                        .build();
                // The views are looked up and relabelled after build(). That lets one
                // dialog_attestation layout serve the recovery, invite and notice dialogs with
                // different titles and button text.
                TextView tv_Title = (TextView) MyDialog.findViewById(R.id.tv_Title);
                TextView tv_Content = (TextView) MyDialog.findViewById(R.id.tv_Content);
                Button btn_Authe = (Button) MyDialog.findViewById(R.id.btn_Authe);
                tv_Title.setText("恢复被焚毁的照片");
                tv_Content.setText("此操作将恢复你所有已经被焚毁的照片。");
                btn_Authe.setText("确定");
                if (!MyDialog.isShowing())
                    MyDialog.show();

                break;
            }
            // Fetches the support account. onMyServiceSuccess saves it as a contact and opens a
            // chat with it; on failure only the error message is shown.
            case R.id.ll_MyService:
                getMPresenter().myService();
                break;
            // The invitation code request is gated by sex, authentication state, VIP state and
            // goddess state, all read from UserUtils as last written by onUserInfo.
            case R.id.ll_Invite:
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    // && binds tighter than ||, so the test is (authentication is none of 0, 1, 3,
                    // 4) or (vip is not 0). For example, authentication 2 with vip 0 passes,
                    // authentication 3 with vip 0 fails and shows the UtilsMale prompt, and any
                    // authentication with vip 1 passes.
                    if (!UserUtils.INSTANCE.getAuthentication().equals("0") && !UserUtils.INSTANCE.getAuthentication().equals("1") && !UserUtils.INSTANCE.getAuthentication().equals("3") && !UserUtils.INSTANCE.getAuthentication().equals("4") || !UserUtils.INSTANCE.getVip().equals("0")) {
                        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation)
                                .setCanceledOnTouchOutside(true)
                                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                                .isWarpContent(false)
                                .bindViewsOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (view.getId() == R.id.btn_Authe) {//确定
                                            // Requests an invitation code. onCode shows the server
                                            // message in a plain dialog, and onCodeFailure shows a
                                            // dialog only for code 202.
                                            getMPresenter().code("0");
                                            MyDialog.dismiss();
                                        } else if (view.getId() == R.id.tv_Content) {
                                            MyDialog.dismiss();
                                        } else if (view.getId() == R.id.btn_Close_Dialog) {
                                            MyDialog.dismiss();
                                        }
                                    }
                                }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                                .build();
                        TextView tv_Title = (TextView) MyDialog.findViewById(R.id.tv_Title);
                        TextView tv_Content = (TextView) MyDialog.findViewById(R.id.tv_Content);
                        Button btn_Authe = (Button) MyDialog.findViewById(R.id.btn_Authe);
                        tv_Title.setText("免费申请邀请码");
                        tv_Content.setText("我们会根据你的历史消费来评估是否发放邀请码。为维持司鱼的氛围，请一定把邀请码赠与靠谱的朋友");
                        btn_Authe.setText("确定");
                        if (!MyDialog.isShowing())
                            MyDialog.show();
                    } else {
                        Utilsdialog.UtilsMale(getContext(), "完成认证或开通会员，解锁本功能。");
                    }
                } else {

                    // Non-male users qualify with goddess 1 or authentication 2. For example,
                    // goddess 0 with authentication 2 passes, while goddess 2 with authentication
                    // 1 gets the UtilsFemale prompt.
                    if (UserUtils.INSTANCE.getGoddess().equals("1") || UserUtils.INSTANCE.getAuthentication().equals("2")) {

                        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation)
                                .setCanceledOnTouchOutside(true)
                                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                                .isWarpContent(false)
                                .bindViewsOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (view.getId() == R.id.btn_Authe) {//确定
                                            getMPresenter().code("0");
                                            MyDialog.dismiss();
                                        } else if (view.getId() == R.id.tv_Content) {//认证提示
                                            MyDialog.dismiss();
                                        } else if (view.getId() == R.id.btn_Close_Dialog) {
                                            MyDialog.dismiss();
                                        }
                                    }
                                }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                                .build();
                        TextView tv_Title = (TextView) MyDialog.findViewById(R.id.tv_Title);
                        TextView tv_Content = (TextView) MyDialog.findViewById(R.id.tv_Content);
                        Button btn_Authe = (Button) MyDialog.findViewById(R.id.btn_Authe);
                        tv_Title.setText("免费申请邀请码");
                        tv_Content.setText("我们会根据你的历史消费来评估是否发放邀请码。为维持司鱼的氛围，请一定把邀请码赠与靠谱的朋友");
                        btn_Authe.setText("确定");
                        if (!MyDialog.isShowing())
                            MyDialog.show();
                    } else {
                        Utilsdialog.UtilsFemale(getContext(), "真人及女神专属特权！");
                    }
                }
                break;
            case R.id.ll_MyShare:

                // Passes the portrait URL from the last profile load; it is empty if no profile
                // has arrived yet.
                startActivity(new Intent(getContext(), MyShareActivity.class).putExtra("head", head));
                break;
            case R.id.ll_rules:

                // proxy 2 or 3 opens RewardsActivity, and any other value, including the default
                // 0, opens RewardsVipActivity. Both screens receive proxy as a string extra.
                if (proxy == 3 || proxy == 2) {
                    startActivity(new Intent(getContext(), RewardsActivity.class).putExtra("proxy", String.valueOf(proxy)));
                } else {
                    startActivity(new Intent(getContext(), RewardsVipActivity.class).putExtra("proxy", String.valueOf(proxy)));
                }

                break;
            case R.id.ll_MyWallet:
                startActivity(new Intent(getContext(), WalletActivity.class));
                break;
            case R.id.ll_Blacklist:
                startActivity(new Intent(this.getContext(), BlacklistActivity.class));
                break;
            case R.id.ll_Browse:
                startActivity(new Intent(this.getContext(), BrotoryActivity.class));
                break;

            case R.id.ll_Setting:
                startActivity(new Intent(this.getContext(), SettingActivity.class));
                break;

            case R.id.ll_Personaldata:
                startActivity(new Intent(this.getContext(), EditDataActivity.class));
                break;

            case R.id.ll_AuthCenter:
                // Authentication 0 or 3 opens real-person verification, and 4 opens the
                // certification center. States 1 and 2, and any other value, do nothing on tap.
                if (UserUtils.INSTANCE.getAuthentication().equals("0") || UserUtils.INSTANCE.getAuthentication().equals("3")) {
                    startActivity(new Intent(this.getContext(), RealCationActivity.class));
                } else if (UserUtils.INSTANCE.getAuthentication().equals("4")) {
                    startActivity(new Intent(this.getContext(), CertCenterActivity.class));
                }
                break;
            case R.id.rl_layout_vip:
                startActivity(new Intent(this.getContext(), MemberCenterActivity.class));
                break;

            // Album privacy dialog. The public and verify-first choices call Imgauth with codes 0
            // and 2 and update tv_Privacy at once. Paid viewing goes through pay(), which sends
            // code 1 with the price. onImgauth then reloads the profile, so the label ends up
            // matching the server.
            case R.id.ll_Privacy:
                MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_privacy)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_block) {//公开
                                    tv_Privacy.setText("公开（推荐）");
                                    getMPresenter().Imgauth("0", "");
                                    MyDialog.dismiss();
                                } else if (view.getId() == R.id.tv_remark) {//付费查看
                                    MyDialog.dismiss();
                                    // A paid album needs VIP 1 for males and goddess 1 for
                                    // everyone else; otherwise the matching privilege prompt is
                                    // shown.
                                    if (UserUtils.INSTANCE.getSex().equals("男")) {
                                        if (UserUtils.INSTANCE.getVip().equals("0")) {
                                            Utilsdialog.UtilsMaleVIP(getContext(), "会员特权！");
                                        } else {
                                            pay();
                                        }
                                    } else {
                                        if (UserUtils.INSTANCE.getGoddess().equals("1")) {
                                            pay();
                                        } else {
                                            Utilsdialog.UtilsFemaleGoddess(getContext(), "女神特权！");
                                        }
                                    }
                                } else if (view.getId() == R.id.tv_report) {//需验证后查看
                                    tv_Privacy.setText("查看前需通过我的验证");
                                    getMPresenter().Imgauth("2", "");
                                    MyDialog.dismiss();
                                } else if (view.getId() == R.id.tv_cancel) {
                                    MyDialog.dismiss();
                                }
                            }
                        }, R.id.tv_block, R.id.tv_remark, R.id.tv_report, R.id.tv_cancel)
                        .build();
                if (!MyDialog.isShowing())
                    MyDialog.show();
                break;
            case R.id.ll_Goddess:


                // Uses the nvshen value cached from the last profile. States 0, 3 and 4 open the
                // application screen, and 2 only shows the pending-review toast. State 1, or an
                // empty value before loading, does nothing.
                if (Goodess.equals("0")) {
                    startActivity(new Intent(this.getContext(), GoddessActivity.class));

                } else if (Goodess.equals("2")) {
                    shortToast("你已提交申请，请等待管理员审核");
                } else if (Goodess.equals("3")) {
                    startActivity(new Intent(this.getContext(), GoddessActivity.class));
                } else if (Goodess.equals("4")) {
                    startActivity(new Intent(this.getContext(), GoddessActivity.class));
                }
                break;

            // Upload menu in up to three steps. The user first picks video or photo, then the
            // viewing permission, and for red-packet options a price dialog comes before the
            // source picker.
            case R.id.tv_photo:

                MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_head)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_selfie) {//视频
                                    // Each step dismisses the shown dialog before MyDialog is
                                    // reassigned, because later dismiss() calls can only reach the
                                    // dialog stored in the field.
                                    MyDialog.dismiss();
                                    MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_permissions)
                                            .setCanceledOnTouchOutside(true)
                                            .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                                            .isWarpContent(false)
                                            .bindViewsOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Public video: burn and packet are left as they are
                                                    // and the source picker opens directly.
                                                    if (view.getId() == R.id.tv_open) {
                                                        MyDialog.dismiss();
                                                        videodialog(1);
                                                    }
                                                    // For males, burn-after-reading video uses the same
                                                    // test as the invite gate. For others,
                                                    // authentication 0, 1, 3 or 4 is refused, so only 2
                                                    // or an unlisted value reaches videodialog(2).
                                                    if (view.getId() == R.id.tv_urning) {
                                                        MyDialog.dismiss();
                                                        if (UserUtils.INSTANCE.getSex().equals("男")) {
                                                            if (!UserUtils.INSTANCE.getAuthentication().equals("0") && !UserUtils.INSTANCE.getAuthentication().equals("1") && !UserUtils.INSTANCE.getAuthentication().equals("3") && !UserUtils.INSTANCE.getAuthentication().equals("4") || !UserUtils.INSTANCE.getVip().equals("0")) {
                                                                videodialog(2);
                                                            } else {
                                                                Utilsdialog.UtilsMale(getContext(), "完成认证或开通会员，解锁本功能。");
                                                            }
                                                        } else {
                                                            if (UserUtils.INSTANCE.getAuthentication().equals("0") || UserUtils.INSTANCE.getAuthentication().equals("1") || UserUtils.INSTANCE.getAuthentication().equals("3") || UserUtils.INSTANCE.getAuthentication().equals("4")) {
                                                                Utilsdialog.UtilsFemale(getContext(), "完成认证或女神认证，解锁本功能。");

                                                            } else {
                                                                videodialog(2);
                                                            }
                                                        }

                                                    }
                                                    // Red-packet video needs VIP for males or goddess 1
                                                    // for others. Videoburn(1) asks for the price and
                                                    // then opens videodialog(1), which does not set
                                                    // burn.
                                                    if (view.getId() == R.id.tv_redenvelopes) {
                                                        MyDialog.dismiss();
                                                        if (UserUtils.INSTANCE.getSex().equals("男")) {
                                                            if (UserUtils.INSTANCE.getVip().equals("0")) {
                                                                Utilsdialog.UtilsMaleVIP(getContext(), "会员专属特权！");
                                                            } else {
                                                                Videoburn(1);
                                                            }
                                                        } else {
                                                            if (UserUtils.INSTANCE.getGoddess().equals("1")) {
                                                                Videoburn(1);
                                                            } else {
                                                                Utilsdialog.UtilsFemaleGoddess(getContext(), "女神专属特权！");
                                                            }
                                                        }
                                                    }
                                                    // Same gate as red-packet video, but Videoburn(2)
                                                    // leads to videodialog(2), which also sets burn to
                                                    // 1.
                                                    if (view.getId() == R.id.tv_Redburning) {
                                                        MyDialog.dismiss();

                                                        if (UserUtils.INSTANCE.getSex().equals("男")) {
                                                            if (UserUtils.INSTANCE.getVip().equals("0")) {
                                                                Utilsdialog.UtilsMaleVIP(getContext(), "会员专属特权！");
                                                            } else {
                                                                Videoburn(2);
                                                            }
                                                        } else {
                                                            if (UserUtils.INSTANCE.getGoddess().equals("1")) {
                                                                Videoburn(2);
                                                            } else {
                                                                Utilsdialog.UtilsFemaleGoddess(getContext(), "女神专属特权！");
                                                            }
                                                        }
                                                    }
                                                }
                                            }, R.id.tv_open, R.id.tv_urning, R.id.tv_redenvelopes, R.id.tv_Redburning)
                                            .build();
                                    // Relabels the shared dialog_permissions layout for video; the
                                    // photo variant below changes only the title.
                                    TextView tv_redenvelopes = (TextView) MyDialog.findViewById(R.id.tv_redenvelopes);
                                    TextView tv_urning = (TextView) MyDialog.findViewById(R.id.tv_urning);
                                    TextView tv_Name = (TextView) MyDialog.findViewById(R.id.tv_Name);
                                    TextView tv_Redburning = (TextView) MyDialog.findViewById(R.id.tv_Redburning);
                                    tv_Name.setText("该视频阅览权限");
                                    tv_urning.setText("阅后即焚视频");
                                    tv_redenvelopes.setText("红包视频");
                                    tv_Redburning.setText("阅后即焚的红包视频");
                                    if (!MyDialog.isShowing())
                                        MyDialog.show();

                                } else if (view.getId() == R.id.tv_Photoalbum) {

                                    // Set here because photodialog never writes photo. Every photo
                                    // path after this menu, camera or gallery, therefore ends in
                                    // the multi-photo branch of onActivityResult.
                                    photo = 1;
                                    MyDialog.dismiss();
                                    MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_permissions)
                                            .setCanceledOnTouchOutside(true)
                                            .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                                            .isWarpContent(false)
                                            .bindViewsOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (view.getId() == R.id.tv_open) {
                                                        MyDialog.dismiss();

                                                        photodialog(1);


                                                    }
                                                    // Burn-after-reading photos use the same gates as
                                                    // the video case above: the invite test for males,
                                                    // and authentication outside 0, 1, 3 and 4 for
                                                    // others.
                                                    if (view.getId() == R.id.tv_urning) {
                                                        MyDialog.dismiss();
                                                        if (UserUtils.INSTANCE.getSex().equals("男")) {

                                                            if (!UserUtils.INSTANCE.getAuthentication().equals("0") && !UserUtils.INSTANCE.getAuthentication().equals("1") && !UserUtils.INSTANCE.getAuthentication().equals("3") && !UserUtils.INSTANCE.getAuthentication().equals("4") || !UserUtils.INSTANCE.getVip().equals("0")) {
                                                                photodialog(2);

                                                            } else {
                                                                Utilsdialog.UtilsMale(getContext(), "完成认证或开通会员，解锁本功能。");

                                                            }
                                                        } else {

                                                            if (UserUtils.INSTANCE.getAuthentication().equals("0") || UserUtils.INSTANCE.getAuthentication().equals("1") || UserUtils.INSTANCE.getAuthentication().equals("3") || UserUtils.INSTANCE.getAuthentication().equals("4")) {
                                                                Utilsdialog.UtilsFemale(getContext(), "完成认证或女神认证，解锁本功能。");
                                                            } else {
                                                                photodialog(2);

                                                            }
                                                        }

                                                    }
                                                    // Red-packet photos need VIP for males or goddess 1
                                                    // for others. photoburn asks for the price before
                                                    // the source picker opens.
                                                    if (view.getId() == R.id.tv_redenvelopes) {
                                                        MyDialog.dismiss();
                                                        if (UserUtils.INSTANCE.getSex().equals("男")) {
                                                            if (UserUtils.INSTANCE.getVip().equals("0")) {
                                                                Utilsdialog.UtilsMaleVIP(getContext(), "会员专属特权！");
                                                            } else {
                                                                photoburn(1);

                                                            }
                                                        } else {
                                                            if (UserUtils.INSTANCE.getGoddess().equals("1")) {
                                                                photoburn(1);
                                                            } else {
                                                                Utilsdialog.UtilsFemaleGoddess(getContext(), "女神专属特权！");
                                                            }
                                                        }
                                                    }
                                                    if (view.getId() == R.id.tv_Redburning) {
                                                        MyDialog.dismiss();
                                                        if (UserUtils.INSTANCE.getSex().equals("男")) {
                                                            if (UserUtils.INSTANCE.getVip().equals("0")) {
                                                                Utilsdialog.UtilsMaleVIP(getContext(), "会员专属特权！");
                                                            } else {
                                                                photoburn(2);
                                                            }
                                                        } else {
                                                            if (UserUtils.INSTANCE.getGoddess().equals("1")) {
                                                                photoburn(2);
                                                            } else {
                                                                Utilsdialog.UtilsFemaleGoddess(getContext(), "女神专属特权！");
                                                            }
                                                        }
                                                    }
                                                }
                                            }, R.id.tv_open, R.id.tv_urning, R.id.tv_redenvelopes, R.id.tv_Redburning)
                                            .build();
                                    TextView tv_Name = (TextView) MyDialog.findViewById(R.id.tv_Name);
                                    tv_Name.setText("该图片阅览权限");
                                    if (!MyDialog.isShowing())
                                        MyDialog.show();

                                } else if (view.getId() == R.id.tv_cancel) {
                                    MyDialog.dismiss();
                                }

                            }
                        }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                        .build();
                // Relabels the first menu so its two choices read as video and photo.
                TextView tv_selfie = (TextView) MyDialog.findViewById(R.id.tv_selfie);
                TextView tv_Photoalbum = (TextView) MyDialog.findViewById(R.id.tv_Photoalbum);
                tv_selfie.setText("视频");
                tv_Photoalbum.setText("照片");

                if (!MyDialog.isShowing())
                    MyDialog.show();

                break;
        }
    }

    /**
     * Handles picker and camera results. Anything other than RESULT_OK returns before any state
     * changes, so a cancelled pick leaves the burn and packet values as they were set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // Fresh lists for each result, so paths from an earlier pick are never uploaded again.
            list = new ArrayList<>();
            deletelist = new ArrayList<>();

            // Adds the picker's selection to Medialist. The head and video branches read only the
            // first item.
            Medialist.addAll(PictureSelector.obtainMultipleResult(data));
            String path = Medialist.get(0).getPath();
            String Compress = Medialist.get(0).getCompressPath();

            try {
                // Falls back to the original path when the picker did not produce a compressed
                // file.
                if (Compress == null) {
                    Compress = path;
                }
                // Head branch: decodes the file, rotates it by the degree ChooseAlbum reads from
                // it, writes a new compressed file and uploads it with type 0. The temp path is
                // kept in fileHead so the success or failure callback can delete it.
                if (photo == 0) {
                    FileInputStream fs = new FileInputStream(Compress);
                    Bitmap bitmap = BitmapFactory.decodeStream(fs);

                    File destFile = ChooseAlbum.compressImage1(ChooseAlbum.rotaingImageView(ChooseAlbum.readPictureDegree(Compress), bitmap));
                    String filePath = String.valueOf(destFile);
                    fileHead = filePath;
                    getMPresenter().LeafletUpLoad(0, destFile);
                } else if (photo == 1) {
                    List<Bitmap> dataList = new ArrayList<>();
                    for (int i = 0; i < Medialist.size(); i++) {
                        String itemPath = Medialist.get(i).getCompressPath() != null ? Medialist.get(i).getCompressPath() : Medialist.get(i).getPath();
                        // Images with rotation 0 are uploaded as they are. Rotated ones are
                        // decoded, turned upright and written to a new compressed file, which goes
                        // into both list and deletelist. For example, three photos where only the
                        // second reports 90 degrees give a list of three paths and a deletelist of
                        // one temp file.
                        if (ChooseAlbum.readPictureDegree(itemPath) == 0) {
                            if (Medialist.get(i).getCompressPath() != null) {
                                list.add(Medialist.get(i).getCompressPath());
                            } else {
                                list.add(Medialist.get(i).getPath());
                            }
                        } else {
                            if (Medialist.get(i).getCompressPath() != null) {
                                dataList.add(BitmapFactory.decodeFile(Medialist.get(i).getCompressPath()));
                            } else {
                                dataList.add(BitmapFactory.decodeFile(Medialist.get(i).getPath()));
                            }
                            File destFile = ChooseAlbum.compressImage1(ChooseAlbum.rotaingImageView(ChooseAlbum.readPictureDegree(itemPath), dataList.get(dataList.size() - 1)));
                            list.add(String.valueOf(destFile));
                            deletelist.add(String.valueOf(destFile));
                        }
                    }
                    // Sends every path at once. onUploads or onUploadsFailure deletes the rotated
                    // temp copies afterwards.
                    getMPresenter().Uploads(list);
                } else if (photo == 3) {
                    //视频
                    String realPath = Medialist.get(0).getRealPath();
                    if (realPath == null) {
                        realPath = Medialist.get(0).getPath();
                    }
                    // Builds a thumbnail from the video and compresses it into filecover. It is
                    // uploaded later, as the cover, once the video has been registered.
                    filecover = ChooseAlbum.compressImage1(ChooseAlbum.getVideoThumb(realPath));
                    filevediocover = filecover.toString();

                    File file = new File(realPath);
                    // Uploads the video with type 1. onLeaVedioUpLoad continues the chain.
                    getMPresenter().LeaVedioUpLoad(1, file);
                }
            } catch (FileNotFoundException e) {
                // Only the head branch opens a stream, so only that branch can throw here.
                // Execution continues and Medialist is still cleared.
                e.printStackTrace();
            }
            // Cleared so items from this result are not carried into the next one.
            Medialist.clear();

        }
    }

    /**
     * Applies a fresh profile to the view and writes the flags that the click handlers check back
     * into UserUtils.
     */
    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        // Asks for the album using to_user, the id saved at the end of the previous call, before
        // this response's id has been read. A second request with the fresh id follows further
        // down.
        getMPresenter().onGetalbum(UserUtils.INSTANCE.getUserId(), to_user);

        // Every page update depends on a non-null img_auth. Without it only the album request
        // above is made, and proxy, head and the cached states keep their old values.
        if (userInfoBean.getResult().getImg_auth() != null) {
            proxy = userInfoBean.getResult().getProxy();
            if (proxy == 0) {
                ll_rules.setVisibility(View.GONE);
            } else {
                ll_rules.setVisibility(View.GONE);
            }

            tvName.setText(userInfoBean.getResult().getName());
            tvAge.setText(userInfoBean.getResult().getCity());
            tvConstellation.setText(userInfoBean.getResult().getAge() + "岁");
            tvOccupation.setText(userInfoBean.getResult().getOccupation());
            // The portrait path is prefixed with the media host. head keeps the full URL for
            // MyShareActivity.
            head = "http://media.example" + userInfoBean.getResult().getHead_portrait();
            name = userInfoBean.getResult().getName();
            Glide.with(getContext()).load("http://media.example" + userInfoBean.getResult().getHead_portrait()).into(ivHead);
            head = "http://media.example" + userInfoBean.getResult().getHead_portrait();
            // img_auth values 0 to 3 map to the public, paid (with price), verify-first and hidden
            // labels. Any other value leaves the current text in place.
            if (userInfoBean.getResult().getImg_auth().equals("0")) {
                tv_Privacy.setText("公开（推荐）");
            } else if (userInfoBean.getResult().getImg_auth().equals("1")) {
                tv_Privacy.setText("查看付费相册（" + userInfoBean.getResult().getPhoto_price() + ")");
            } else if (userInfoBean.getResult().getImg_auth().equals("2")) {
                tv_Privacy.setText("查看前需通过我的验证");
            } else if (userInfoBean.getResult().getImg_auth().equals("3")) {
                tv_Privacy.setText("隐身");
            }
            if (userInfoBean.getResult().getSex().equals("男")) {
                iv_NearbyItem_Sex.setBackgroundResource(R.mipmap.radio_boy);
            } else {
                iv_NearbyItem_Sex.setBackgroundResource(R.mipmap.radio_girl);
            }
            // Each authentication state 0 to 4 sets its label, colour and badge visibility. Only
            // state 2 hides the label and shows the real-person badge.
            Authentication = userInfoBean.getResult().getIs_identity_authentication();
            if (userInfoBean.getResult().getIs_identity_authentication().equals("0")) {
                if (UserUtils.INSTANCE.getSex().equals("男")) {
                    tv_Authentication.setText("认证后魅力女神更放心和你约会");
                } else {
                    tv_Authentication.setText("认证后精英男士更放心和你约会");
                }
                UserUtils.INSTANCE.setAuthentication("0");
                ll_Real_people.setVisibility(View.GONE);

            } else if (userInfoBean.getResult().getIs_identity_authentication().equals("1")) {
                UserUtils.INSTANCE.setAuthentication("1");
                tv_Authentication.setText("认证中");
                ll_Real_people.setVisibility(View.GONE);
            } else if (userInfoBean.getResult().getIs_identity_authentication().equals("2")) {
                UserUtils.INSTANCE.setAuthentication("2");
                tv_Authentication.setText("认证成功");
                tv_Authentication.setTextColor(Color.parseColor("#64C979"));
                tv_Authentication.setVisibility(View.GONE);
                ll_Real_people.setVisibility(View.VISIBLE);
            } else if (userInfoBean.getResult().getIs_identity_authentication().equals("3")) {
                UserUtils.INSTANCE.setAuthentication("3");
                tv_Authentication.setText("认证失败");
                tv_Authentication.setTextColor(Color.parseColor("#424557"));
                ll_Real_people.setVisibility(View.GONE);
            } else if (userInfoBean.getResult().getIs_identity_authentication().equals("4")) {
                UserUtils.INSTANCE.setAuthentication("4");
                tv_Authentication.setText("您的认证已撤销，如需恢复请再次点击认证");
                tv_Authentication.setTextColor(Color.parseColor("#424557"));
                ll_Real_people.setVisibility(View.GONE);

            }
            // Writes the raw server value again, so UserUtils holds whatever was sent, even
            // outside 0 to 4. This stored value is what the invite, upload and auth-center gates
            // read.
            UserUtils.INSTANCE.setAuthentication(userInfoBean.getResult().getIs_identity_authentication());
            // The user id from the profile replaces the stored one, and every later presenter
            // request uses it.
            UserUtils.INSTANCE.setUserId(userInfoBean.getResult().getId());
            Goodess = userInfoBean.getResult().getNvshen();

            // Goddess state is shown and stored only for non-male users. For males the stored
            // goddess value is left as it was.
            if (!UserUtils.INSTANCE.getSex().equals("男")) {
                iv_Vip.setVisibility(View.GONE);
                if (userInfoBean.getResult().getNvshen().equals("0")) {
                    UserUtils.INSTANCE.setGoddess("0");
                    tv_Goddess.setText("马上认证");
                    ll_Goddess.setVisibility(View.VISIBLE);
                    ll_Goods.setVisibility(View.GONE);
                } else if (userInfoBean.getResult().getNvshen().equals("1")) {
                    UserUtils.INSTANCE.setGoddess("1");
                    tv_Goddess.setText("认证成功");
                    tv_Goddess.setVisibility(View.GONE);
                    ll_Goddess.setVisibility(View.VISIBLE);
                    ll_Goods.setVisibility(View.VISIBLE);
                    tv_Goddess.setTextColor(Color.parseColor("#64C979"));
                } else if (userInfoBean.getResult().getNvshen().equals("2")) {
                    UserUtils.INSTANCE.setGoddess("2");
                    tv_Goddess.setText("认证中");
                    ll_Goddess.setVisibility(View.VISIBLE);
                    ll_Goods.setVisibility(View.GONE);
                } else if (userInfoBean.getResult().getNvshen().equals("3")) {
                    UserUtils.INSTANCE.setGoddess("3");
                    tv_Goddess.setText("认证失败");
                    ll_Goddess.setVisibility(View.VISIBLE);
                    ll_Goods.setVisibility(View.GONE);
                } else if (userInfoBean.getResult().getNvshen().equals("4")) {
                    UserUtils.INSTANCE.setGoddess("4");
                    tv_Goddess.setText("认证撤销");
                    tv_Goddess.setTextColor(Color.parseColor("#ffa6a7a9"));
                    ll_Goddess.setVisibility(View.VISIBLE);
                    ll_Goods.setVisibility(View.GONE);
                }
            }
            // Today's date is formatted as yyyy-MM-dd and compared with the VIP end date. VIP
            // counts as active only when timeCompare returns 2 or 3 and is_vip is 1; every other
            // male case stores vip 0, which the VIP gates in the click handlers then refuse.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                if (ListToString.timeCompare(formatter.format(curDate), userInfoBean.getResult().getVip_end_datetime()) == 3 || ListToString.timeCompare(formatter.format(curDate), userInfoBean.getResult().getVip_end_datetime()) == 2) {
                    if (userInfoBean.getResult().getIs_vip() == 1) {
                        Vip = "1";

                        tv_Vip.setText(userInfoBean.getResult().getVip_end_datetime() + "到期");
                        tv_Opening.setText("续费会员");
                        tvMemberTime.setText(userInfoBean.getResult().getVip_end_datetime() + "到期");
                        UserUtils.INSTANCE.setVip("1");
                        iv_Vip.setVisibility(View.VISIBLE);
                    } else {
                        iv_Vip.setVisibility(View.GONE);
                        Vip = "0";
                        UserUtils.INSTANCE.setVip("0");
                        tvMemberTime.setText("升级会员尊享特权");
                        tv_Vip.setText("开通会员即可享受更多权限");
                        tv_Opening.setText("立即开通");
                    }
                } else {
                    iv_Vip.setVisibility(View.GONE);
                    Vip = "0";
                    UserUtils.INSTANCE.setVip("0");
                    tvMemberTime.setText("升级会员尊享特权");
                    tv_Vip.setText("开通会员即可享受更多权限");
                    tv_Opening.setText("立即开通");
                }
            } else {
                // Non-male users never show the VIP badge, and their stored vip value is not
                // changed here.
                iv_Vip.setVisibility(View.GONE);

            }
            // Second album request, using this profile's own id. Getalbum builds a new adapter
            // each time, so the later response decides what the grid shows.
            if (userInfoBean.getResult().getId() != null) {
                getMPresenter().onGetalbum(UserUtils.INSTANCE.getUserId(), userInfoBean.getResult().getId());
            }
            // The burn count is read from the server on every profile load and shown in a
            // sentence.
            tv_Brunpeople.setText("已有" + userInfoBean.getResult().getBurn() + "个人焚毁了你的照片");

            // Saved for the first album request of the next profile load.
            to_user = userInfoBean.getResult().getId();
        }
    }


    /**
     * Fills a 3-column grid inside the dialog currently held in MyDialog. It therefore requires
     * that dialog to contain evaluationRecy. Tapping an item only shows a toast saying users
     * cannot rate themselves.
     */
    @Override
    public void onEvaluation(EvaluationItemBean evaluationItemBean) {


        RecyclerView mRecyclerView = (RecyclerView) MyDialog.findViewById(R.id.evaluationRecy);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        EvaluationAdapter evaluationAdapter = new EvaluationAdapter();
        mRecyclerView.setAdapter(evaluationAdapter);
        evaluationAdapter.addData(evaluationItemBean.getData());
        evaluationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                shortToast("不能对自己评价");
            }
        });

    }

    /**
     * Second step of the head upload. Stores the server image path, asks the server to use it as
     * the portrait, and deletes the local temp file. onUploadHead then reloads the profile.
     */
    @Override
    public void onLeafletUpLoad(LeafletUploadBean leafletUploadBean) {
        UserUtils.INSTANCE.setHeadImg(leafletUploadBean.getData().getImage());
        getMPresenter().UploadHead(UserUtils.INSTANCE.getUserId(), leafletUploadBean.getData().getImage());
        ChooseAlbum.deleteSingleFile(fileHead);
        Medialist.clear();
    }

    /**
     * The temp head file is deleted on failure too, so a failed upload leaves no copy behind.
     */
    @Override
    public void onLeafletUpLoadFailure(int code, @Nullable String msg) {
        ChooseAlbum.deleteSingleFile(fileHead);
        shortToast(msg);
    }

    /**
     * Last step of the head upload: shows the server message and reloads the profile, so the new
     * portrait is shown.
     */
    @Override
    public void onUploadHead(CarouselBean carouselBean) {
        shortToast(carouselBean.getMsg());
        getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
    }

    /**
     * Shows at most eight entries and passes the count of the rest to PhotoAdapter. For example,
     * 11 results show 8 with alsize 3, and 5 results show all 5 with alsize 0.
     */
    @Override
    public void Getalbum(AlbumBean albumbean) {
        Medialist.clear();
        list.clear();
        List<AlbumBean.ResultBean> data1 = albumbean.getResult();
        if (data1.size() > 8) {
            for (int i = 0; i < 8; i++) {
                alblist.add(data1.get(i));
            }
            alsize = data1.size() - alblist.size();
        } else {
            for (int i = 0; i < data1.size(); i++) {
                alblist.add(data1.get(i));
            }
            alsize = 0;
        }

        // A new layout manager and adapter are set on every call, so repeated loads replace the
        // grid instead of appending to it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        myalbumadapter = new PhotoAdapter(alsize);
        // Shown by the adapter when the album is empty.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.item_emptyphoto, null);
        myalbumadapter.setEmptyView(loadingView);
        mRecyclerView.setAdapter(myalbumadapter);

        myalbumadapter.addData(alblist);
        // Cleared after addData so the next call starts with an empty scratch list.
        alblist.clear();

        // The adapter's album callback opens the full album screen with the complete result list,
        // not the eight-item slice.
        myalbumadapter.setAlbum(new PhotoAdapter.Album() {
            @Override
            public void album(View view, int pomotion) {
                startActivity(new Intent(getContext(), MyAlbumActivity.class).putExtra("albumbean", (Serializable) albumbean.getResult()));
            }
        });
        // Item taps pass the tapped position as a string along with the full list. The grid shows
        // the first entries of that list, so the position matches the same item there.
        myalbumadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), PhotoSeeActivity.class)
                        .putExtra("position", String.valueOf(position))
                        .putExtra("albumbean", (Serializable) albumbean.getResult()));

            }
        });
    }

    /**
     * Temp files are deleted before binding the uploaded images. burn and packet hold whatever the
     * permission dialogs last set and are reset once they have been sent.
     */
    @Override
    public void onUploads(UploadsBean uploadsBean) {
        // Only rotated temp copies are deleted; original picker files in list are left alone.
        for (int i = 0; i < deletelist.size(); i++) {
            ChooseAlbum.deleteSingleFile(deletelist.get(i));
        }
        deletelist.clear();
        // Type 1 marks a photo post, and the cover argument stays empty for photos.
        getMPresenter().UpPhoto(UserUtils.INSTANCE.getUserId(), uploadsBean.getData().getImages(),
                "1", burn, packet, "");
        burn = "0";
        packet = "";
    }

    /**
     * Failure still removes the rotated temp copies before showing and logging the message.
     */
    @Override
    public void onUploadsFailure(int code, @Nullable String msg) {
        for (int i = 0; i < deletelist.size(); i++) {
            ChooseAlbum.deleteSingleFile(deletelist.get(i));
        }
        deletelist.clear();
        shortToast(msg);
        // Logs the server message under a fixed tag in addition to the toast.
        Log.e("---errorMsg---", msg);
    }

    /**
     * Final step of both the photo and video chains. Reloads the profile, which in turn reloads
     * the album grid.
     */
    @Override
    public void onUpPhoto(InvitationCodeBean invitationCodeBean) {

        getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);


    }

    @Override
    public void onUpPhotoFailure(int code, @Nullable String msg) {
        // Only shows the message; burn and packet were already reset when UpPhoto was called.
        shortToast(msg);
    }

    /**
     * Reloads the profile so tv_Privacy shows the server's stored choice, including the price for
     * paid albums, then shows the server message.
     */
    @Override
    public void onImgauth(WithDynamBean code) {
        getMPresenter().UserInfo(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
        shortToast(code.getMsg());

    }


    /**
     * Second step of the video upload. Keeps the server path for the final UpPhoto and registers
     * it with videoUserDefined.
     */
    @Override
    public void onLeaVedioUpLoad(LeafletUploadBean leafletUploadBean) {
        video = leafletUploadBean.getData().getImage();
        getMPresenter().videoUserDefined(leafletUploadBean.getData().getImage());
    }

    /**
     * Third step: only after videoUserDefined succeeds is the thumbnail uploaded, with type 0.
     */
    @Override
    public void onVideoUserDefined(WithDynamBean withDynamBean) {
        getMPresenter().LeaVediocoverUpLoad(0, filecover);

    }

    /**
     * Error overload of the same callback. The chain stops here after showing the message.
     */
    @Override
    public void onVideoUserDefined(int code, @Nullable String msg) {
        shortToast(msg);
    }

    /**
     * Adds the support account to the chat contacts and opens a chat with it.
     */
    @Override
    public void onMyServiceSuccess(MyServiceBean serviceBean) {

        // The numeric id is converted to a string for both the chat SDK user and the chat intent
        // extra. The avatar uses the same media host prefix as the profile portrait.
        EaseUser user = new EaseUser(serviceBean.getData().getId() + "");
        user.setAvatar("http://media.example" + serviceBean.getData().getHead_300());
        user.setNickname(serviceBean.getData().getName());
        DemoHelper.getInstance().getContactList();
        // Saves the contact, marks the contact list as synced and notifies listeners before the
        // chat window opens.
        DemoHelper.getInstance().saveContact(user);
        DemoHelper.getInstance().getModel().setContactSynced(true);
        DemoHelper.getInstance().notifyContactsSyncListener(true);
        getContext().startActivity(new Intent(getContext(), ChatWindowActivity.class).putExtra("userId", serviceBean.getData().getId() + ""));
    }

    @Override
    public void onMyServiceError(String msg) {
        shortToast(msg);
    }


    /**
     * Final video step. Deletes the local thumbnail, then posts type 2 with the video path, burn,
     * packet and the uploaded cover path.
     */
    @Override
    public void onLeaVediocoverUpLoad(LeafletUploadBean leafletUploadBean) {


        ChooseAlbum.deleteSingleFile(filevediocover);
        getMPresenter().UpPhoto(UserUtils.INSTANCE.getUserId(), video,
                "2", burn, packet, leafletUploadBean.getData().getImage());
        // Here burn is reset to an empty string, while onUploads resets it to 0; either way the
        // next upload starts without the burn flag set to 1.
        burn = "";
        packet = "";
    }

    @Override
    public void onLeaVediocoverUpLoadFailure(int code, @Nullable String msg) {
        // The thumbnail is deleted on failure too; video still holds the uploaded path until the
        // next video upload replaces it.
        ChooseAlbum.deleteSingleFile(filevediocover);

        shortToast(msg);
    }


    /**
     * Sets the count text to zero locally without reloading the profile; the next reload shows the
     * server's value.
     */
    @Override
    public void onRecovery(WithDynamBean withDynamBean) {
        shortToast(withDynamBean.getMsg());
        tv_Brunpeople.setText("已有0个人焚毁了你的照片");
    }


    @Override
    public void onCode(WithDynamBean code) {
        // Position 1 selects the confirm-only form of notice.
        notice(code.getMsg(), "1");
    }

    @Override
    public void onCodeFailure(int code, @Nullable String msg) {
        // Only code 202 gets a dialog, titled as granted, with a button that copies the message.
        // Other failure codes show nothing.
        if (code == 202) {
            notice(msg, "2");

        }
    }

    /**
     * 生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events are not delivered to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Source picker for a video. Both the camera and gallery choices set photo to 3 so
     * onActivityResult takes the video branch. Position 2 also sets burn to 1, and packet keeps
     * whatever Videoburn left.
     */
    private void videodialog(int position) {
        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_head)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tv_selfie) {
                            // Recording is capped at 10 seconds and compressed, and the result
                            // comes back with request code 188, the only code onActivityResult
                            // handles.
                            PictureSelector.create(MyFragment.this)
                                    .openCamera(PictureMimeType.ofVideo())
                                    .recordVideoSecond(10)
                                    .isCompress(true)
                                    .forResult(188);
                            if (position == 1) {
                                photo = 3;
                            } else if (position == 2) {
                                burn = "1";
                                photo = 3;
                            }
                            MyDialog.dismiss();
                        }
                        // Separate if rather than else-if after the camera branch; the ids differ,
                        // so at most one branch runs per click.
                        if (view.getId() == R.id.tv_Photoalbum) {
                            ChooseAlbum.chooseVedioFragments(MyFragment.this);
                            if (position == 1) {
                                photo = 3;
                                MyDialog.dismiss();
                            } else if (position == 2) {
                                burn = "1";
                                photo = 3;
                                MyDialog.dismiss();
                            }
                        } else if (view.getId() == R.id.tv_cancel) {
                            MyDialog.dismiss();
                        }

                    }
                }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                .build();
        if (!MyDialog.isShowing())
            MyDialog.show();
    }


    /**
     * Price dialog for red-packet videos. A valid price stays in packet and the flow moves on to
     * videodialog with the same posit, where 2 also sets burn.
     */
    private void Videoburn(int posit) {
        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_price)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The price field is looked up from the dialog on each click rather than
                        // kept in a field.
                        EditText editText = (EditText) MyDialog.findViewById(R.id.et_price);
                        // packet is read on every click, and cancel clears it again so a price
                        // the user backs out of is not kept.
                        packet = editText.getText().toString();
                        if (view.getId() == R.id.tv_determine) {
                            if (packet.equals("")) {
                                shortToast("请设置金额");
                                return;

                            }

                            // Rejects any text starting with 0 or a dot. So 0.5 and .5 are both
                            // refused while 12 or 1.5 pass; no other format check is made here.
                            if (editText.getText().toString().startsWith("0")) {
                                shortToast("金额不能为0");
                                return;

                            }
                            if (editText.getText().toString().startsWith(".")) {
                                shortToast("金额不能为.");
                                return;

                            }

                            if (posit == 1) {
                                MyDialog.dismiss();
                                videodialog(1);

                            } else if (posit == 2) {
                                MyDialog.dismiss();
                                videodialog(2);

                            }

                        }
                        if (view.getId() == R.id.tv_cancel) {
                            packet = "";
                            MyDialog.dismiss();
                        }
                    }
                }, R.id.tv_determine, R.id.tv_cancel)
                .build();
        if (!MyDialog.isShowing())
            MyDialog.show();
    }

    /**
     * Photo version of videodialog. It never writes photo and relies on the 1 set by the photo
     * menu. The camera goes through photographFragment and the gallery through
     * choosePhotoFragments; position 2 sets burn to 1 on either path.
     */
    private void photodialog(int position) {
        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_head)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tv_selfie) {
                            ChooseAlbum.photographFragment(MyFragment.this);
                            if (position == 2) {
                                burn = "1";
                            }
                            MyDialog.dismiss();


                        }
                        if (view.getId() == R.id.tv_Photoalbum) {
                            ChooseAlbum.choosePhotoFragments(MyFragment.this);
                            if (position == 1) {
                                MyDialog.dismiss();
                            } else if (position == 2) {
                                burn = "1";
                                MyDialog.dismiss();

                            }
                        } else if (view.getId() == R.id.tv_cancel) {
                            MyDialog.dismiss();
                        }

                    }
                }, R.id.tv_selfie, R.id.tv_Photoalbum, R.id.tv_cancel)
                .build();
        if (!MyDialog.isShowing())
            MyDialog.show();
    }


    /**
     * Price dialog for red-packet photos. The checks match Videoburn, and a valid price leads to
     * photodialog with the same posit.
     */
    private void photoburn(int posit) {
        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_price)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        EditText editText = (EditText) MyDialog.findViewById(R.id.et_price);
                        packet = editText.getText().toString();
                        if (view.getId() == R.id.tv_determine) {

                            // An empty field keeps the dialog open, but packet already holds the
                            // empty text read just above.
                            if (packet.equals("")) {
                                shortToast("请设置金额");
                                return;

                            }

                            if (editText.getText().toString().startsWith("0")) {
                                shortToast("金额不能为0");
                                return;

                            }
                            if (editText.getText().toString().startsWith(".")) {
                                shortToast("金额不能为.");
                                return;

                            }

                            if (posit == 1) {
                                MyDialog.dismiss();
                                photodialog(1);

                            } else if (posit == 2) {
                                MyDialog.dismiss();
                                photodialog(2);

                            }
                        }
                        if (view.getId() == R.id.tv_cancel) {
                            packet = "";
                            MyDialog.dismiss();
                        }
                    }
                }, R.id.tv_determine, R.id.tv_cancel)
                .build();
        if (!MyDialog.isShowing())
            MyDialog.show();
    }

    /**
     * Price dialog for a paid album. The checks match the red-packet dialogs; then it hides the
     * keyboard, closes and sends Imgauth code 1 with the typed price. The price is passed directly
     * and never stored in packet.
     */
    private void pay() {
        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_price)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        EditText editText = (EditText) MyDialog.findViewById(R.id.et_price);

                        if (view.getId() == R.id.tv_determine) {
                            if (editText.getText().toString().equals("")) {
                                shortToast("请设置金额");
                                return;

                            }

                            if (editText.getText().toString().startsWith("0")) {
                                shortToast("金额不能为0");
                                return;

                            }

                            if (editText.getText().toString().startsWith(".")) {
                                shortToast("金额不能为.");
                                return;

                            }
                            ListToString.closeSoftKeybord(editText, getContext());

                            MyDialog.dismiss();
                            getMPresenter().Imgauth("1", editText.getText().toString());
                        }
                        if (view.getId() == R.id.tv_cancel) {
                            // Cancel also hides the keyboard before closing, and no request is
                            // sent.
                            ListToString.closeSoftKeybord(editText, getContext());

                            MyDialog.dismiss();
                        }
                    }
                }, R.id.tv_determine, R.id.tv_cancel)
                .build();
        if (!MyDialog.isShowing())
            MyDialog.show();
    }

    /**
     * Shows a server message in the attestation layout. Position 1 titles it as a submitted
     * request with a confirm button that only closes it. Any other value titles it as granted, and
     * the button copies msg to the clipboard with a toast before closing.
     */
    private void notice(String msg, String position) {

        MyDialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btn_Authe) {

                            if (position.equals("1")) {
                                MyDialog.dismiss();
                            } else {
                                // Copies the whole server message, which is the text shown in
                                // tv_Content.
                                ListToString.copy(msg, getContext());
                                shortToast("复制成功");
                                MyDialog.dismiss();
                            }
                        } else if (view.getId() == R.id.tv_Content) {
                            MyDialog.dismiss();
                        } else if (view.getId() == R.id.btn_Close_Dialog) {
                            MyDialog.dismiss();
                        }
                    }
                }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                .build();
        TextView tv_Title = (TextView) MyDialog.findViewById(R.id.tv_Title);
        TextView tv_Content = (TextView) MyDialog.findViewById(R.id.tv_Content);
        Button btn_Authe = (Button) MyDialog.findViewById(R.id.btn_Authe);
        if (position.equals("1")) {
            tv_Title.setText("成功提交申请");
        } else {
            tv_Title.setText("申请成功");

        }

        tv_Content.setText(msg);
        if (position.equals("1")) {
            btn_Authe.setText("确定");
        } else {
            btn_Authe.setText("复制");

        }


        if (!MyDialog.isShowing())
            MyDialog.show();
    }


}
