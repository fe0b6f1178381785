/*
 * Shows another user's profile page. On start it reads a HomePageEvent from the fragment
 * arguments, fills the header, details and tags from its homepageBean result, and asks the
 * presenter for that user's album. Taps on the album lock, the follow button and the chat row send
 * presenter requests. The View callbacks answer with dialogs that lead to the next request (free
 * unlock, wallet check, pay-password entry, Auth), open another screen, or post a SupermanEvent
 * refresh. A six-digit PasswordKeypad built in initView feeds Auth, and between initView and
 * onDestroy the fragment listens on the default EventBus for album refresh and burn messages.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.album.ConsiderableActivity;
import cn.taldemex.pfu.activity.goddess.GoddessActivity;
import cn.taldemex.pfu.activity.homepage.HomePageEvent.HomePageEvent;
import cn.taldemex.pfu.activity.homepage.HomePageEvent.SupermanEvent;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumActivity;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumBrunEventBus;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumEventBus;
import cn.taldemex.pfu.activity.member.MemberCenterActivity;
import cn.taldemex.pfu.activity.otherlist.OtherlistActivity;
import cn.taldemex.pfu.activity.pay_password.PayPasswordActivity;
import cn.taldemex.pfu.activity.wallet.WalletActivity;
import cn.taldemex.pfu.adapter.DynamicSixthAdapter;
import cn.taldemex.pfu.adapter.MyalbumAdapter;
import cn.taldemex.pfu.fragment.message.chat.ChatWindowActivity;
import cn.taldemex.pfu.utils.ListToString.ListToString;
import cn.taldemex.pfu.utils.Utilsdialog;
import cn.taldemex.pfu.utils.huanxin.DemoHelper;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.AuthBean;
import com.example.lib_framework.bean.ConsiderableVipBean;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.Vipimg;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.lxj.xpopup.XPopup;
import com.mock.alipay.Callback;
import com.mock.alipay.PasswordKeypad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConsiderableFragment extends BaseFragment<ConsiderableContract.Presenter> implements ConsiderableContract.View {
    @BindView(R.id.iv_like)
    ImageView    iv_like;
    @BindView(R.id.iv_head)
    RadiusImageView ivHead;
    @BindView(R.id.tv_Age)
    TextView tvAge;
    @BindView(R.id.tv_Line)
    TextView tvLine;
    @BindView(R.id.tv_Cityer)
    TextView tv_Cityer;
    @BindView(R.id.tv_NearbyItem_Name)
    TextView tv_NearbyItem_Name;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    /**
     * Rebuilt on every Getalbum call; its constructor receives the number of photos that do not
     * fit in the grid.
     */
    private MyalbumAdapter myalbumadapter;
    private boolean isRefresh = false;
    /**
     * Copied from event.UserId in Getalbum and used by the album refresh subscriber and onBurn. It
     * stays empty until the first album answer arrives, so a refresh or burn reload before that
     * sends an empty id.
     */
    private String userId="";
    /**
     * Count of album photos beyond the eight placed in the grid, or 0 when there are eight or
     * fewer. Example: 11 photos give 8 shown and alsize 3.
     */
    private int alsize;
    @BindView(R.id.ll_Self_slogan)
    LinearLayout ll_Self_slogan;
    @BindView(R.id.tv_Self_slogan)
    TextView tvSelfSlogan;
    @BindView(R.id.tv_Kilometre)
    TextView tvKilometre;
    @BindView(R.id.tv_City)
    TextView     tvCity;
    @BindView(R.id.ll_City)
    LinearLayout ll_City;
    @BindView(R.id.tv_Picture)
    TextView tv_Picture;
    @BindView(R.id.btn_Price)
    Button btn_Price;
    @BindView(R.id.mRecyclerView)
    RecyclerView     mRecyclerView;
    @BindView(R.id.tv_Stature)
    TextView     tvStature;
    @BindView(R.id.tv_Weight)
    TextView tvWeight;
    @BindView(R.id.ll_Content)
    LinearLayout ll_Content;
    @BindView(R.id.ll_Chat)
    LinearLayout ll_Chat;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.ll_hobby)
    LinearLayout ll_hobby;
    @BindView(R.id.tv_Dy_conditions)
    TextView tvDyConditions;
    @BindView(R.id.tv_Dy_program)
    TextView     tvDyProgram;
    @BindView(R.id.iv_Vip)
    ImageView iv_Vip;
    @BindView(R.id.ll_unlock)
    LinearLayout ll_unlock;
    @BindView(R.id.ll_Dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.tv_like)
    LinearLayout tv_like;
    @BindView(R.id.tv_like_hhh)
    TextView     tv_like_hhh;
    @BindView(R.id.ll_Real_people)
    TextView ll_Real_people;
    @BindView(R.id.tv_Goods)
    TextView tv_Goods;
    @BindView(R.id.Tv_occupation)
    TextView     TvOccupation;
    @BindView(R.id.ll_expect)
    LinearLayout ll_expect;
    /**
     * Recharge prompt opened from the payment dialog when the wallet balance does not exceed the
     * photo price.
     */
    private TipDialog gopay_dialog;
    /**
     * Payment dialog built in onWalletSuccess. onAuthFailure with code 220 overwrites it with a
     * recharge prompt, so it refers to whichever of the two was built last.
     */
    private TipDialog Pay_dialog;
    /**
     * Shared by the dialogs of onVip, onVipFailure and onVipSeeFailure. Their click handlers
     * dismiss through this field, so each acts on the dialog built most recently.
     */
    private TipDialog Consider_dialog;
    /**
     * Profile owner's id from the bean. It is set in initData and sent by the unlock button's Vip
     * request.
     */
    private String to_user = "";
    private int payTypes = 0;
    /**
     * 1 when the viewer already follows this profile, taken from getLove in initData.
     * onViewClicked picks the unfollow or follow request from this value and does not change it.
     */
    private int intlike;
    /**
     * Album price from the profile bean, kept as Object. It is turned into text with
     * String.valueOf for the payment dialog's label and balance comparison, and for the lock
     * button label in onVipFailure.
     */
    private Object getPhoto_price;
    private String Authentication="";
    /**
     * Staging buffer for at most eight album items. It is emptied right after being handed to the
     * adapter, so the next Getalbum call starts from zero items instead of appending to the
     * previous ones.
     */
    private List<AlbumBean.ResultBean> list = new ArrayList<>();
    private HomePageEvent          event;
    /**
     * Six-digit keypad whose completed input is sent to Auth. It is shown only from onUserInfo,
     * when the account already has a pay password.
     */
    private PasswordKeypad passwordKeypad;

    /**
     * The event carries the profile bean and ids used throughout; initData assumes homepageBean
     * and its result are set. It is kept in the arguments, so a fragment that the system
     * recreates through the no-argument constructor still has it.
     */
    public ConsiderableFragment() {
    }

    /**
     * Stores the event under the key "event", which initView reads back into the field. The
     * assignment here is replaced by that read.
     */
    public ConsiderableFragment(HomePageEvent event) {
        this.event = event;
        Bundle arguments = new Bundle();
        arguments.putSerializable("event", event);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_considerable;
    }


    @Override
    protected void initView(@NotNull View view) {
        super.initView(view);
        // Precondition: the arguments must contain "event". initData, every click handler and most
        // callbacks dereference this field, so it has to be read here, before initData runs.
        event = (HomePageEvent) getArguments().getSerializable("event");
        // Registering here lets the two @Subscribe methods receive album messages. onDestroy
        // unregisters; without that, the bus would keep this fragment and keep delivering to it
        // after it is destroyed.
        EventBus.getDefault().register(this);
        passwordKeypad = new PasswordKeypad();
        // onInputCompleted fires once six characters have been entered.
        passwordKeypad.setPasswordCount(6);
        passwordKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence password) {
                // Sends the profile's UserId with the typed password. onAuthFailure always closes
                // the keypad, onAuth closes it only on code 200, and onPasswordCorrectly also
                // closes it.
                getMPresenter().Auth(event.UserId,password.toString());
            }

            @Override
            public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
            }

            @Override
            public void onForgetPassword() {
                // Opens the pay-password screen without closing the keypad, so the keypad is still
                // there when the user comes back.
                startActivity(new Intent(getContext(), PayPasswordActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    protected void initData() {
        // Everything below reads event.homepageBean.getResult() and calls equals or isEmpty
        // directly on its string fields, so those fields must be non-null. Only getOfften_city is
        // checked for null before use.
        super.initData();

        // 加载头像
        Glide.with(this)
                .load("http://media-store.example"+event.homepageBean.getResult().getHead_portrait())
                .into(ivHead);
        //点击图片查看大图
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a full-screen viewer anchored on the avatar view, with no page indicator
                // and no save button. It receives the raw head_portrait path rather than the
                // prefixed address used by the Glide load above, and
                // DynamicSixthAdapter.ImageLoader loads it.
                new XPopup.Builder(getContext()).asImageViewer(
                        ivHead,//头像imageView
                        event.homepageBean.getResult().getHead_portrait(), //图片路径
                        new DynamicSixthAdapter.ImageLoader())
                        .isShowIndicator(false)
                        .isShowSaveButton(false)
                        .show();
            }
        });
        //是否时男性会员
        if (event.homepageBean.getResult().getIs_vip() == 1&&event.homepageBean.getResult().getSex().equals("男")) {
            // The VIP badge needs both is_vip equal to 1 and a male profile; a female profile with
            // is_vip 1 shows no badge.
            iv_Vip.setVisibility(View.VISIBLE);
        } else {
            iv_Vip.setVisibility(View.GONE);
        }
        //城市
        if (event.homepageBean.getResult().getCity().equals("")) {
            // An empty city falls back to a fixed city name instead of leaving the label blank.
            tv_Cityer.setText("深圳市");
        } else {
            tv_Cityer.setText(event.homepageBean.getResult().getCity());
        }
        // getBzname takes priority over getName whenever it is non-empty.
        if (!event.homepageBean.getResult().getBzname().equals("")) {
            tv_NearbyItem_Name.setText(event.homepageBean.getResult().getBzname());
        }else {
            tv_NearbyItem_Name.setText(event.homepageBean.getResult().getName());
        }
        // Age is shown with a fixed suffix; for example, 25 becomes "25岁".
        tvAge.setText(event.homepageBean.getResult().getAge() + "岁");
        //职位
        TvOccupation.setText(event.homepageBean.getResult().getOccupation());
        //距离
        if (event.homepageBean.getResult().getIs_hide_distance().equals("1")) {
            // When is_hide_distance is "1", the distance value is replaced by the secret label.
            tvKilometre.setText("保密");
        } else {
            tvKilometre.setText(event.homepageBean.getResult().getDistance());
        }
        //最后登录时间
        if (event.homepageBean.getResult().getIs_hide_time().equals("1")) {
            // The hide flag wins over the login value: with is_hide_time "1" the label reads 保密
            // even for an online user. Only the exact text 在线 gets the online background and
            // color; any other login text uses the location-tag style.
            tvLine.setText("保密");
        } else if (event.homepageBean.getResult().getLast_login_datetime().equals("在线")) {
            tvLine.setText(event.homepageBean.getResult().getLast_login_datetime());
            tvLine.setBackgroundResource(R.drawable.tv_online_tag);
            tvLine.setTextColor(Color.parseColor("#59BE7A"));
        } else {
            tvLine.setText(event.homepageBean.getResult().getLast_login_datetime());
            tvLine.setBackgroundResource(R.drawable.tv_location_tag);
            tvLine.setTextColor(Color.parseColor("#727679"));
        }
        //是否关注
        if (event.homepageBean.getResult().getLove() == 1) {
            // Sets the initial follow icon and label. intlike mirrors the same state for
            // onViewClicked.
            iv_like.setBackgroundResource(R.mipmap.homepage_like);
            tv_like_hhh.setText("取消关注");
            intlike = 1;
        } else {
            iv_like.setBackgroundResource(R.mipmap.homepage_dislike);
            tv_like_hhh.setText("加入关注");
            intlike = 0;
        }
        //是否真人认证
        if (event.homepageBean.getResult().getIs_identity_authentication().equals("2")) {
            // The real-person badge shows only when the authentication value is "2"; every other
            // value hides it.
            ll_Real_people.setVisibility(View.VISIBLE);
        } else {
            ll_Real_people.setVisibility(View.GONE);
        }
        //是否认证女神
        if (event.homepageBean.getResult().getNvshen().equals("1")) {
            // The goddess tag shows only when getNvshen is "1".
            tv_Goods.setVisibility(View.VISIBLE);
        } else {
            tv_Goods.setVisibility(View.GONE);
        }

        // Both values are saved because the unlock button and the payment dialog use them after
        // initData has returned.
        to_user = event.homepageBean.getResult().getId();
        getPhoto_price = event.homepageBean.getResult().getPhoto_price();
        // The album is requested as soon as the header is filled, with the profile's UserId and
        // the signed-in user's id. The grid itself is built in Getalbum.
        getMPresenter().onGetalbum(event.UserId, UserUtils.INSTANCE.getUserId());
        // Stored from the same authentication field that decides the real-person badge.
        Authentication = event.homepageBean.getResult().getIs_identity_authentication();
        //身高
        if (event.homepageBean.getResult().getStature().isEmpty()||event.homepageBean.getResult().getStature().equals("未设置")||event.homepageBean.getResult().getStature().equals("cm")||event.homepageBean.getResult().getStature().equals("不显示")) {
            // Empty values, the placeholders 未设置 and 不显示, and a bare unit all show 保密; otherwise
            // the unit is appended, so "170" shows "170cm". Weight below follows the same rule
            // with kg.
            tvStature.setText("保密");
        } else {
            tvStature.setText(event.homepageBean.getResult().getStature() + "cm");
        }
        //体重
        if (event.homepageBean.getResult().getWeight().isEmpty()||event.homepageBean.getResult().getWeight().equals("未设置")||event.homepageBean.getResult().getWeight().equals("kg")||event.homepageBean.getResult().getWeight().equals("不显示")) {
            tvWeight.setText("保密");
        } else {
            tvWeight.setText(event.homepageBean.getResult().getWeight() + "kg");
        }
        //常出没地
        if (event.homepageBean.getResult().getOfften_city() == null) {
            // A null or empty often-visited city hides the whole row. The null test comes first so
            // that equals is never called on null.
            ll_City.setVisibility(View.GONE);
        }else if (event.homepageBean.getResult().getOfften_city().equals("")) {
            ll_City.setVisibility(View.GONE);
        } else {
            tvCity.setText(event.homepageBean.getResult().getOfften_city());
        }
        //自我介绍
        if (event.homepageBean.getResult().getSelf_slogan().equals("")) {
            // An empty slogan hides its row rather than showing an empty box.
            ll_Self_slogan.setVisibility(View.GONE);
        } else {
            tvSelfSlogan.setText(event.homepageBean.getResult().getSelf_slogan());
        }
        tvDynamic.setText("ta的动态");
        tvPhoto.setText("ta的相册");
        //兴趣爱好
        if (event.homepageBean.getResult().getDy_conditions().size()!=0){
            String substring ="";
            for (int i=0;i<event.homepageBean.getResult().getDy_conditions().size();i++){
                substring = ListToString.ListToString(event.homepageBean.getResult().getDy_conditions());
            }
            String substring1 = substring.substring(0, substring.length() - 1);
            tvDyProgram.setText(substring1);
        }else {
            ll_hobby.setVisibility(View.GONE);
        }
        //期望
        String substring ="";
        // Same join-and-trim as the hobby block. An empty list hides the expectation row.
        if (event.homepageBean.getResult().getDy_program().size()!=0){
            for (int i=0;i<event.homepageBean.getResult().getDy_program().size();i++){
                substring = ListToString.ListToString(event.homepageBean.getResult().getDy_program());
            }
            String substring1 = substring.substring(0, substring.length() - 1);
            tvDyConditions.setText(substring1);
        }else {
            ll_expect.setVisibility(View.GONE);
        }

        // The grid is unlocked when img_auth is "0" or the viewer is the profile owner. Otherwise
        // the next two branches decide from img_auth and state, and any combination they miss
        // shows the lock panel with the price button.
        if (event.homepageBean.getResult().getImg_auth().equals("0")||event.homepageBean.getResult().getId().equals(UserUtils.INSTANCE.getUserId())) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_unlock.setVisibility(View.GONE);
        } else if (event.homepageBean.getResult().getImg_auth().equals("1") && event.homepageBean.getResult().getState() == 2 || event.homepageBean.getResult().getState() == 3) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_unlock.setVisibility(View.GONE);
        } else if (event.homepageBean.getResult().getImg_auth().equals("2") && event.homepageBean.getResult().getState() == 1 || event.homepageBean.getResult().getState() == 3) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_unlock.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            ll_unlock.setVisibility(View.VISIBLE);
            // Male viewers see an extra note that members unlock for free. The price is read
            // straight from the bean each time the label is built.
            if (UserUtils.INSTANCE.getSex().equals("男")){
                btn_Price.setText("解锁ta的相册（"+event.homepageBean.getResult().getPhoto_price()+"金币）,会员免费");
            }else {
                btn_Price.setText("解锁ta的相册（"+event.homepageBean.getResult().getPhoto_price()+"金币）");
            }

            btn_Price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the profile id to Vip. The unlock dialog in onVip and the purchase and
                    // membership dialogs in onVipFailure are built for this request.
                    getMPresenter().Vip(to_user);
                }
            });
        }


        //点击聊天
        ll_Chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chat with one's own profile is refused locally. Otherwise the profile id goes
                // to VipLookSee; onVipLook continues with VipReduce on code 200, and onVipReduce
                // opens the chat screen.
                if (!UserUtils.INSTANCE.getUserId().equals(event.homepageBean.getResult().getId())) {
                    getMPresenter().VipLookSee(event.homepageBean.getResult().getId());
                } else {
                    shortToast("不能和自己聊天");
                }
            }
        });

    }

    @Override
    @NotNull
    protected ConsiderableContract.Presenter createPresenter() {
        return new ConsiderablePresenter();
    }


    @Override
    public void Getalbum(AlbumBean albumbean) {
        // Example: 11 results put the first 8 in the grid with alsize 3, and 5 results put all 5
        // with alsize 0. The photo count label below always uses the full total, 11 or 5.
        List<AlbumBean.ResultBean> result = albumbean.getResult();
        if (result.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                list.add(result.get(i));
            }
            alsize = result.size() - list.size();
        } else {
            for (int i = 0; i < result.size(); i++) {
                list.add(result.get(i));
            }
            alsize = 0;
        }

        tv_Picture.setText("有" + albumbean.getResult().size() + "张照片");
        // Four columns, so eight items fill exactly two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        myalbumadapter = new MyalbumAdapter(alsize);
        // Inflated without a parent and handed to the adapter as its empty view, which is shown
        // when the album has no items.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.item_othersphoto,null);//相册为空时显示的View
        myalbumadapter.setEmptyView(view);
        mRecyclerView.setAdapter(myalbumadapter);
        myalbumadapter.addData(list);
        list.clear();
        userId=event.UserId;
        // The adapter's Album callback opens the full album screen for this profile, whatever
        // position was tapped.
        myalbumadapter.setAlbum(new MyalbumAdapter.Album() {
            @Override
            public void album(View view, int position) {
                startActivity(new Intent(getContext(), ConsiderableActivity.class).putExtra("eventId", event.UserId));
            }
        });

        myalbumadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is sent as a String, together with the whole result list rather
                // than only the eight shown. Grid positions 0 to 7 therefore match indexes in that
                // list. The cast succeeds only if the list returned by getResult is Serializable.
                startActivity(new Intent(getContext(), ConsalbumActivity.class)
                        .putExtra("eventName", event.Username)
                        .putExtra("eventId", event.UserId)
                        .putExtra("position", String.valueOf(position))
                        .putExtra("albumbean", (Serializable) albumbean.getResult()));
            }
        });

    }

    @Override
    public void onWalletSuccess(WalletBean walletBean) {
        // A new payment dialog is built on every call and stored in Pay_dialog. It shows the photo
        // price and the current wallet balance and offers pay and close buttons.
        Pay_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_payment).setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btn_PayDia_Payment) {
                            // Both values are parsed with Double.valueOf, which throws on text
                            // that is not a number. The check is strict: price 50 with balance 80
                            // continues to UseridInfo, but price 50 with balance 50 opens the
                            // recharge prompt.
                            if (Double.valueOf(String.valueOf(getPhoto_price)) < Double.valueOf(walletBean.getData().getVolley())) {
                                getMPresenter().UseridInfo();
                            } else {
                                // The recharge prompt is built on demand; its cancel button only
                                // closes it, and its go button closes it and opens WalletActivity.
                                gopay_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_gopay).setCanceledOnTouchOutside(true)
                                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                                        .isWarpContent(false)
                                        .bindViewsOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (view.getId() == R.id.tv_Cenle) {
                                                    gopay_dialog.dismiss();
                                                }
                                                if (view.getId() == R.id.tv_goPay) {
                                                    gopay_dialog.dismiss();
                                                    startActivity(new Intent(getContext(), WalletActivity.class));
                                                }
                                            }
                                        }, R.id.tv_Cenle, R.id.tv_goPay)
                                        .build();
                                if (!gopay_dialog.isShowing()) {
                                    gopay_dialog.show();
                                }
                            }
                            // The payment dialog closes after either branch, so only the recharge
                            // prompt or the next step stays on screen.
                            Pay_dialog.dismiss();
                        }
                        if (view.getId() == R.id.iv_PayDia_Close) {
                            Pay_dialog.dismiss();
                        }
                    }
                }, R.id.btn_PayDia_Payment, R.id.iv_PayDia_Close)
                .build();


        TextView tv_PayDia_PayMoney = Pay_dialog.findViewById(R.id.tv_PayDia_PayMoney);
        TextView rb_PayDia_WalletMoney = Pay_dialog.findViewById(R.id.rb_PayDia_WalletMoney);
        // The price is shown as stored in getPhoto_price, prefixed with a currency sign and not
        // reformatted.
        tv_PayDia_PayMoney.setText("￥"+getPhoto_price);
        rb_PayDia_WalletMoney.setText("钱包余额（剩余：¥" + walletBean.getData().getVolley() + "）");
        if (!Pay_dialog.isShowing()) {
            Pay_dialog.show();
        }
        if (isRefresh) {
            isRefresh = !isRefresh;
            shortToast("刷新成功");
        }
    }

//解锁成功
    @Override
    public void onAuth(AuthBean authBean) {
        // Only code 200 closes the keypad, posts the refresh event and reloads the album with the
        // profile's UserId. Any other code leaves the keypad open with nothing else done.
        if (authBean.getCode()==200){
            passwordKeypad.dismiss();
            EventBus.getDefault().post(new SupermanEvent("刷新详情"));
            getMPresenter().onGetalbum(event.UserId, UserUtils.INSTANCE.getUserId());
        }
    }


    @Override
    public void onAuthFailure(int code, @Nullable String message) {
        // The keypad closes on every failure, and the server message is always toasted. Code 220
        // also opens a recharge prompt, which replaces the payment dialog held in Pay_dialog.
        passwordKeypad.dismiss();
        if (code == 220) {
            Pay_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_gopay).setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tv_Cenle) {
                                //取消关闭dialog
                                Pay_dialog.dismiss();
                            }
                            if (view.getId() == R.id.tv_goPay) {
                                //去充值
                                Pay_dialog.dismiss();
                                startActivity(new Intent(getContext(), WalletActivity.class));
                            }
                        }
                    }, R.id.tv_Cenle, R.id.tv_goPay)
                    .build();
            if (!Pay_dialog.isShowing()) {
                Pay_dialog.show();
            }
        }
        shortToast(message);
    }


    @Override
    public void onVip(Vipimg vipimg) {
        // Only code 200 builds this unlock dialog. It shows vipimg.getNum as the number of free
        // unlocks left today, and confirming sends the profile id to VipSee before closing. Other
        // codes do nothing here.
        if (vipimg.getCode() == 200) {
            Consider_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation).setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (view.getId() == R.id.btn_Authe) {
                                    getMPresenter().VipSee(event.homepageBean.getResult().getId());
                                    Consider_dialog.dismiss();
                                } else if (view.getId() == R.id.btn_Close_Dialog) {
                                    Consider_dialog.dismiss();
                                }

                        }
                    }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                    .build();
            TextView tv_Title = Consider_dialog.findViewById(R.id.tv_Title);
            TextView tv_Content = Consider_dialog.findViewById(R.id.tv_Content);
            Button btn_Authe = Consider_dialog.findViewById(R.id.btn_Authe);
            btn_Authe.setText("确定解锁");
            // Only the title text differs by the viewer's sex; the button action is the same for
            // both.
            if (UserUtils.INSTANCE.getSex().equals("男")){
                tv_Title.setText("真人认证或会员解锁");
            }else {
                tv_Title.setText("真人认证或女神认证解锁");
            }

            tv_Content.setText("您今日可用免费解锁次数" + vipimg.getNum());
            if (!Consider_dialog.isShowing()) {
                Consider_dialog.show();
            }
        }
    }


    @Override
    public void onVipFailure(int code, @Nullable String message) {
        // Codes 204 and 205 both open the bottom purchase sheet, whose paid option requests
        // WalletInfo for the signed-in user. They differ only in the prompt behind the privilege
        // option. Every other code shows the centered membership dialog instead.
        if (code == 204) {
            Consider_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_purchase).setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The paid option closes the sheet after asking for the wallet. The
                            // payment dialog in onWalletSuccess then compares the balance with the
                            // price.
                            if (view.getId() == R.id.tv_block) {
                                getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.tv_remark) {
                                if (UserUtils.INSTANCE.getSex().equals("男")) {
                                    Utilsdialog.UtilsMale(getContext(), "完成认证，继续查看；\n开通会员，查看更多！");
                                } else {
                                    Utilsdialog.UtilsFemale(getContext(), "完成真人认证可查看5个/天，\n女神认证10个/天");
                                }
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.tv_cancel) {
                                Consider_dialog.dismiss();
                            }
                        }
                    }, R.id.tv_block, R.id.tv_remark, R.id.tv_cancel)
                    .build();
            TextView tv_block = Consider_dialog.findViewById(R.id.tv_block);
            TextView tv_remark = Consider_dialog.findViewById(R.id.tv_remark);
            tv_block.setText("付费获取," + event.homepageBean.getResult().getPhoto_price() + "金币");
            tv_remark.setText("特权解锁");
            if (!Consider_dialog.isShowing()) {
                Consider_dialog.show();
            }
        } else if (code == 205) {
            // Same sheet and paid option as code 204. Here the privilege option points male
            // viewers to membership and female viewers to goddess certification.
            Consider_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_purchase).setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tv_block) {
                                getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.tv_remark) {
                                if (UserUtils.INSTANCE.getSex().equals("男")) {
                                    Utilsdialog.UtilsMaleVIP(getContext(), "开通会员可查看10个/天，照片查看时间延长6秒！");
                                } else {
                                    Utilsdialog.UtilsFemaleGoddess(getContext(), "完成女神认证，继续查看！");
                                }
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.tv_cancel) {
                                Consider_dialog.dismiss();
                            }
                        }
                    }, R.id.tv_block, R.id.tv_remark, R.id.tv_cancel)
                    .build();
            TextView tv_block = Consider_dialog.findViewById(R.id.tv_block);
            TextView tv_remark = Consider_dialog.findViewById(R.id.tv_remark);
            tv_block.setText("付费获取," + event.homepageBean.getResult().getPhoto_price() + "金币");
            tv_remark.setText("特权解锁");
            if (!Consider_dialog.isShowing()) {
                Consider_dialog.show();
            }
        } else {
            // The lock button label is refreshed from getPhoto_price before the membership dialog
            // opens.
            if (UserUtils.INSTANCE.getSex().equals("男")){
                btn_Price.setText("解锁ta的相册（"+getPhoto_price+"金币）,会员免费");
            }else {
                btn_Price.setText("解锁ta的相册（"+getPhoto_price+"金币）");
            }

            Consider_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation).setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // On confirm, a male viewer who is not a member goes to
                                // MemberCenterActivity, and a female viewer whose authentication
                                // is not "2" goes to GoddessActivity. A qualified viewer continues
                                // with WalletInfo. The dismiss after the inner branches closes the
                                // dialog on every confirm path.
                                if (view.getId() == R.id.btn_Authe) {
                                if (UserUtils.INSTANCE.getSex().equals("男")) {
                                    if (!UserUtils.INSTANCE.getVip().equals("1")) {
                                        startActivity(new Intent(getContext(), MemberCenterActivity.class));
                                    } else {
                                        getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
                                        Consider_dialog.dismiss();
                                    }
                                } else {
                                    if (!UserUtils.INSTANCE.getAuthentication().equals("2")) {
                                        startActivity(new Intent(getContext(), GoddessActivity.class));
                                    } else {
                                        getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
                                        Consider_dialog.dismiss();
                                    }
                                }
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.btn_Close_Dialog) {
                                Consider_dialog.dismiss();
                            }
                        }
                    }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                    .build();
            TextView tv_Title = Consider_dialog.findViewById(R.id.tv_Title);
            TextView tv_Content = Consider_dialog.findViewById(R.id.tv_Content);
            Button btn_Authe = Consider_dialog.findViewById(R.id.btn_Authe);
            tv_Title.setText("会员/女神解锁");
            // The text and button label follow the same sex and status split as the click handler,
            // so the label always names the action the button triggers.
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                if (!UserUtils.INSTANCE.getVip().equals("1")) {
                    btn_Authe.setText("开通会员");
                    tv_Content.setText("开通会员即可免费查看");
                } else {
                    tv_Content.setText("您本日次数已用完，购买金币查看更多");
                    btn_Authe.setText("确定解锁");
                }
            } else {
                if (!UserUtils.INSTANCE.getAuthentication().equals("2")) {
                    tv_Content.setText("女神认证即可免费查看");
                    btn_Authe.setText("女神认证");
                } else {
                    tv_Content.setText("您本日次数已用完，购买金币查看更多");
                    btn_Authe.setText("确定解锁");
                }
            }
            if (!Consider_dialog.isShowing()) {
                Consider_dialog.show();
            }
        }
    }

    @Override
    public void onVipSee(ConsiderableVipBean considerableVipBean) {
        // Only code 200 posts the refresh event; this fragment does not redraw anything itself
        // here.
        if (considerableVipBean.getCode() == 200) {
            EventBus.getDefault().post(new SupermanEvent("刷新详情"));
        }
    }

    @Override
    public void onVipSeeFailure(int code, @Nullable String message) {
        // 204 opens the purchase sheet, 205 shows a sex-specific prompt directly, and 206 opens
        // the membership dialog. 206 is tested in a separate if after the first chain, and any
        // other code does nothing.
        if (code == 204) {
            Consider_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_purchase).setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tv_block) {
                                getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.tv_remark) {
                                if (UserUtils.INSTANCE.getSex().equals("男")) {
                                    Utilsdialog.UtilsMale(getContext(), "完成认证，继续查看；\n开通会员，查看更多！");
                                } else {
                                    Utilsdialog.UtilsFemale(getContext(), "完成真人认证可查看5个/天，\n女神认证10个/天");
                                }
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.tv_cancel) {
                                Consider_dialog.dismiss();
                            }
                        }
                    }, R.id.tv_block, R.id.tv_remark, R.id.tv_cancel)
                    .build();
            // The paid option's label repeats the album price read from the bean.
            TextView tv_block = Consider_dialog.findViewById(R.id.tv_block);
            TextView tv_remark = Consider_dialog.findViewById(R.id.tv_remark);
            tv_block.setText("付费获取," + event.homepageBean.getResult().getPhoto_price() + "金币");
            tv_remark.setText("特权解锁");
            if (!Consider_dialog.isShowing()) {
                Consider_dialog.show();
            }
        } else if (code == 205) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMaleVIP(getContext(), "开通会员可查看10个/天，照片查看时间延长6秒！");
            } else {
                Utilsdialog.UtilsFemaleGoddess(getContext(), "完成女神认证，继续查看！");
            }
        }
        if (code == 206) {
            Consider_dialog = new TipDialog.Builder(getContext(), R.layout.dialog_attestation).setCanceledOnTouchOutside(true)
                    .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                    .isWarpContent(false)
                    .bindViewsOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same confirm rules as the membership dialog in onVipFailure:
                            // unqualified viewers are sent to the membership or goddess screen,
                            // qualified ones go on to WalletInfo, and the dialog closes in every
                            // case.
                            if (view.getId() == R.id.btn_Authe) {
                                if (UserUtils.INSTANCE.getSex().equals("男")) {
                                    if (!UserUtils.INSTANCE.getVip().equals("1")) {
                                        startActivity(new Intent(getContext(), MemberCenterActivity.class));
                                    } else {
                                        getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
                                        Consider_dialog.dismiss();
                                    }
                                } else {
                                    if (!UserUtils.INSTANCE.getAuthentication().equals("2")) {
                                        startActivity(new Intent(getContext(), GoddessActivity.class));
                                    } else {
                                        getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
                                        Consider_dialog.dismiss();
                                    }
                                }
                                Consider_dialog.dismiss();
                            } else if (view.getId() == R.id.btn_Close_Dialog) {
                                Consider_dialog.dismiss();
                            }
                        }
                    }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                    .build();
            TextView tv_Title = Consider_dialog.findViewById(R.id.tv_Title);
            TextView tv_Content = Consider_dialog.findViewById(R.id.tv_Content);
            Button btn_Authe = Consider_dialog.findViewById(R.id.btn_Authe);
            tv_Title.setText("会员/女神解锁");
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                if (!UserUtils.INSTANCE.getVip().equals("1")) {
                    btn_Authe.setText("开通会员");
                    tv_Content.setText("开通会员即可免费查看");
                } else {
                    tv_Content.setText("您本日次数已用完，购买金币查看更多");
                    btn_Authe.setText("确定解锁");
                }
            } else {
                if (!UserUtils.INSTANCE.getAuthentication().equals("2")) {
                    tv_Content.setText("女神认证即可免费查看");
                    btn_Authe.setText("女神认证");
                } else {
                    tv_Content.setText("您本日次数已用完，购买金币查看更多");
                    btn_Authe.setText("确定解锁");
                }
            }
            if (!Consider_dialog.isShowing()) {
                Consider_dialog.show();
            }
        }
    }
    @Override
    public void onBurn(WithDynamBean withDynamBean) {
        // After a burn the album is reloaded with the userId saved by Getalbum.
        getMPresenter().onGetalbum(userId, UserUtils.INSTANCE.getUserId());
    }

    @Override
    public void onUserInfo(HxUserInfoBean paypwd) {
        // A paypwd of "0" sends the user to set a pay password first. Any other value opens the
        // keypad, and its completed input goes to Auth.
        if (paypwd.getData().getPaypwd().equals("0")) {
            startActivity(new Intent(getContext(), PayPasswordActivity.class));
        } else {
            passwordKeypad.show(getFragmentManager(), "PasswordKeypad");

        }
    }


    @Subscribe
    public void onEventMainThread(ConsalbumEventBus event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        // Matches the exact message text; other messages of this event type are ignored.
        if (event.getMsg().equals("刷新相册")) {
            getMPresenter().onGetalbum(userId, UserUtils.INSTANCE.getUserId());
        }
    }
    @Subscribe
    public void ConsalbumBrunEventBus(ConsalbumBrunEventBus event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        if (event.getMsg().equals("焚毁相册")) {
            // The burn request carries the event's owner id, the signed-in user's id and the
            // picture id. onBurn then reloads the album.
            getMPresenter().burn(event.getEventId(), UserUtils.INSTANCE.getUserId(), event.getPicId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);

    }


    @OnClick({R.id.ll_Dynamic, R.id.tv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Dynamic:
                startActivity(new Intent(getContext(), OtherlistActivity.class).putExtra("eventId", event.UserId));
                break;
            case R.id.tv_like:
                // Chooses the request from intlike as set in initData: 1 sends Cancelattention,
                // anything else sends Attentionuser. Both pass the signed-in id first and the
                // profile's UserId second.
                if (intlike == 1) {
                    iv_like.setBackgroundResource(R.mipmap.homepage_like);
                    tv_like_hhh.setText("取消关注");
                    getMPresenter().Cancelattention(UserUtils.INSTANCE.getUserId(), event.UserId);
                } else {
                    iv_like.setBackgroundResource(R.mipmap.homepage_dislike);
                    tv_like_hhh.setText("加入关注");
                    getMPresenter().Attentionuser(UserUtils.INSTANCE.getUserId(), event.UserId);
                }
                break;
        }
    }

    @Override
    public void onAttentionuser(WithDynamBean withDynamBean) {
        // Both follow results toast and post the refresh event instead of changing the icon here.
        shortToast("关注成功");
        EventBus.getDefault().post(new SupermanEvent("刷新详情"));
    }

    @Override
    public void onCancelattention(WithDynamBean withDynamBean) {
        shortToast("取消关注");
        EventBus.getDefault().post(new SupermanEvent("刷新详情"));

    }

    @Override
    public void onVipLook(ConsiderableVipBean considerableVipBean) {
        if (considerableVipBean.getCode() == 200) {
            // Only code 200 continues to VipReduce with the profile's UserId; other codes do
            // nothing here.
            getMPresenter().VipReduce(event.UserId);
        }
    }

    @Override
    public void onVipLookFailure(int code, @Nullable String message) {
        // 204 and 205 open sex-specific prompts toward certification or membership. 206 and every
        // other code only toast the server message.
        if (code == 204) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMale(getContext(), "完成认证，继续私聊；\n开通会员，私聊更多！");
            } else {
                Utilsdialog.UtilsFemale(getContext(), "完成真人认证，继续私聊；\n完成女神认证，私聊更多。");
            }
        } else if (code == 205) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMaleVIP(getContext(), "开通会员，私聊更多！");
            } else {
                Utilsdialog.UtilsFemaleGoddess(getContext(), "完成女神认证，私聊更多。");
            }
        } else if (code == 206) {
            shortToast(message);
        } else {
            shortToast(message);
        }
    }

    @Override
    public void onVipReduce(WithDynamBean withDynamBean) {
        // Saves the profile as a chat contact with its id, prefixed avatar address and name. It
        // then marks the contact list as synced and notifies listeners before opening
        // ChatWindowActivity with the same id.
        EaseUser easeUser = new EaseUser("" + event.homepageBean.getResult().getId());
        easeUser.setAvatar("http://media-store.example" + event.homepageBean.getResult().getHead_portrait());
        easeUser.setNickname(event.homepageBean.getResult().getName());
        DemoHelper.getInstance().getContactList();
        DemoHelper.getInstance().saveContact(easeUser);
        DemoHelper.getInstance().getModel().setContactSynced(true);
        DemoHelper.getInstance().notifyContactsSyncListener(true);
        startActivity(new Intent(getContext(), ChatWindowActivity.class)
                .putExtra("userId", event.homepageBean.getResult().getId())
        );

    }

    @Override
    public void onVipReduceFailure(int code, @Nullable String message) {
        // Handles codes the same way as onVipLookFailure; only the text of the 205 prompt for male
        // viewers differs.
        if (code == 204) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMale(getContext(), "完成认证，继续私聊；\n开通会员，私聊更多！");
            } else {
                Utilsdialog.UtilsFemale(getContext(), "完成真人认证，继续私聊；\n完成女神认证，私聊更多。");
            }
        } else if (code == 205) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMaleVIP(getContext(), "开通会员，继续私聊！");
            } else {
                Utilsdialog.UtilsFemaleGoddess(getContext(), "完成女神认证，私聊更多。");
            }
        } else if (code == 206) {
            shortToast(message);
        } else {
            shortToast(message);
        }

    }
}
