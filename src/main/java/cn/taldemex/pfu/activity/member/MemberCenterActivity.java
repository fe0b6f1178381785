/*
 * Shows the VIP member centre: the user's name, avatar and VIP state, a horizontal list of VIP
 * plans, and a way to buy one. Data arrives through presenter callbacks. vipStyle fills the plan
 * list. The open button asks for the wallet balance, and onWalletSuccess then builds a payment
 * dialog offering WeChat, Alipay or wallet coins. Every purchase first calls walletPayVip to
 * create an order. The wallet path sends a six-digit password typed on a keypad, while the other
 * two pass the returned order to zfbPayment or wxPayment. A PaySuccessEvent on the EventBus then
 * marks the user as VIP and reloads the plans.
 */
package cn.taldemex.pfu.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.memberinfo.MemberInfoActivity;
import cn.taldemex.pfu.activity.pay_password.PayPasswordActivity;
import cn.taldemex.pfu.activity.wallet.WalletActivity;
import cn.taldemex.pfu.adapter.MemberCenterAdapter;
import cn.taldemex.pfu.utils.WXPayUtils;
import cn.taldemex.pfu.utils.ZfbPayUtils;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.MemberCenterBean;
import com.example.lib_framework.bean.PaySuccessEvent;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WalletPayVipBean;
import com.example.lib_framework.bean.WxPaymentBean;
import com.example.lib_framework.bean.ZfbPaymentBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.PaymentDialog;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.mock.alipay.Callback;
import com.mock.alipay.PasswordKeypad;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MemberCenterActivity extends BaseMvpActivity<MemberCenterContract.Presenter> implements MemberCenterContract.View {
    @BindView(R.id.ll_Finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_OpenVIP)
    Button btnOpenVIP;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_NearbyItem_Loc)
    TextView tv_NearbyItem_Loc;
    @BindView(R.id.iv_head)
    RadiusImageView iv_head;
    @BindView(R.id.iv_Vip)
    ImageView iv_Vip;
    private MemberCenterAdapter adapter;
    /**
     * Password keypad used only for wallet payments; its callback sends the typed password with
     * the currently selected plan.
     */
    private PasswordKeypad mKeypad;
    /**
     * Plans from the last vipStyle response; item clicks index into this list, so it must be
     * filled before the adapter shows any rows.
     */
    private List<MemberCenterBean.DataBean> listVipData;
    /**
     * Plan the user is buying. It stays null until a "hot" plan is preselected or a row is tapped,
     * and the open flow stops while it is null.
     */
    private MemberCenterBean.DataBean checkVipBean;
    /**
     * Amount sent with walletPayVip, kept as the server's string. It holds money for WeChat and
     * Alipay and coins for the wallet, depending on the last dialog choice.
     */
    String price="";
    private int payTypes = 1; //1-支付宝 2-微信 0-钱包
    private PaymentDialog payDialog;
    /**
     * Wallet balance as a string from the wallet response, compared numerically with price before
     * a wallet payment.
     */
    private String walletMoney;
    /**
     * Working discount flag sent with orders; onWalletSuccess may clear it to 0 for a plan with no
     * discount prices.
     */
    private int is_discount=0;
    /**
     * Server's discount flag as last received, used to reset is_discount each time the payment
     * dialog is built.
     */
    private int isDiscount=0;



    @Override
    @NotNull
    protected MemberCenterContract.Presenter createPresenter() {
        return new MemberCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("会员中心");
        tv_Name.setText(UserUtils.INSTANCE.getName());
        // The avatar URL is a fixed host prefix joined to the stored relative image path.
        Glide.with(this).load("http://oss-bucket.example" + UserUtils.INSTANCE.getHeadImg()).into(iv_head);
        // The VIP flag is the string "1" for members; it drives the status tag colour and the VIP
        // badge.
        if(UserUtils.INSTANCE.getVip().equals("1")){
            tv_NearbyItem_Loc.setText("已开通");
            tv_NearbyItem_Loc.setBackgroundResource(R.drawable.tv_online_tag);
            tv_NearbyItem_Loc.setTextColor(Color.parseColor("#59BE7A"));
            iv_Vip.setVisibility(View.VISIBLE);
        }else {
            tv_NearbyItem_Loc.setText("未开通");
            tv_NearbyItem_Loc.setBackgroundResource(R.drawable.tv_location_tag);
            tv_NearbyItem_Loc.setTextColor(Color.parseColor("#727679"));
            iv_Vip.setVisibility(View.GONE);
        }

        if(UserUtils.INSTANCE.getVip().equals("1")){
            btnOpenVIP.setText("立即开通");
        }else {
            btnOpenVIP.setText("会员中心");
        }



        // Plans scroll sideways, and nested scrolling is turned off so the list does not take
        // scroll gestures from its parent.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new MemberCenterAdapter();
        mRecyclerView.setAdapter(adapter);

        // The keypad is built once here and reused for every wallet payment during the life of
        // this screen.
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onForgetPassword() {
                startActivity(new Intent(MemberCenterActivity.this, PayPasswordActivity.class));
            }

            @Override
            public void onInputCompleted(CharSequence password) {
                // Sends the wallet order with the typed password; checkVipBean and price are
                // whatever the payment dialog last left them as.
                getMPresenter().walletPayVip(checkVipBean.getType(), price, payTypes + "", checkVipBean.getId(), password.toString(),is_discount);
            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe
    public void onPaySuccess(PaySuccessEvent event){
        if(event.getPayType().equals("zfbPay") || event.getPayType().equals("wxPay") || event.getPayType().equals("walletPay")){
            iv_Vip.setVisibility(View.VISIBLE);
            tv_NearbyItem_Loc.setText("已开通");
            tv_NearbyItem_Loc.setBackgroundResource(R.drawable.tv_online_tag);
            tv_NearbyItem_Loc.setTextColor(Color.parseColor("#59BE7A"));
            UserUtils.INSTANCE.setVip("1");
            getMPresenter().vipStyle();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getMPresenter().vipStyle();
    }


    @OnClick({R.id.ll_Finish, R.id.btn_OpenVIP, R.id.ll_MemberInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Finish:
                finish();
                break;
            case R.id.ll_MemberInfo:
                startActivity(new Intent(this, MemberInfoActivity.class));
                break;
            case R.id.btn_OpenVIP:
                getMPresenter().walletInfo();
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnRecyclerViewItemClickListener(new MemberCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                adapter.setThisPosition(position);
                checkVipBean = listVipData.get(position);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    @Override
    public void onVipStyleSuccess(MemberCenterBean bean) {
        isDiscount = bean.getIs_discount();
        is_discount = bean.getIs_discount();
        listVipData = bean.getData();
        adapter.setDiscount(is_discount);
        if (checkVipBean == null) {
            for (int i = 0; i < listVipData.size(); i++) {
                if (listVipData.get(i).getHot().equals("1")) {
                    checkVipBean = listVipData.get(i);
                    adapter.setThisPosition(i);
                }
            }
        }
        if (checkVipBean != null) {
            price=checkVipBean.getPrice();
        }
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
        adapter.addData(listVipData);

        adapter.notifyDataSetChanged();

    }

    /***
     * 开通vip判断
     */
    @Override
    public void onWalletSuccess(WalletBean bean) {
        // Builds the payment dialog for the selected plan. Discount labels are the ratio times ten
        // with two decimals. For example, a discount_price of "8.00" against a price of "10.00"
        // gives 8.00/10.00*10, shown as "8.00折". A discount price of "0.00" means no discount, and
        // the full price is used instead.
        walletMoney = bean.getData().getVolley();
        if (checkVipBean == null || walletMoney == null) {
            return;
        }
        // Resets the working flag, because an earlier call may have set it to 0 for a plan without
        // discounts.
        is_discount = isDiscount;
        DecimalFormat df = new DecimalFormat("0.00");
        String discount = null;
        String walletDiscount=null;
        if (is_discount==1&&!checkVipBean.getVip_discount_price().equals("0.00")){
            walletDiscount = df.format(Double.valueOf(checkVipBean.getVip_discount_price()) / Double.valueOf(checkVipBean.getVip_price())*10)+"折";
        }
        if (is_discount == 0) {
            price = checkVipBean.getPrice();
        } else {
            price = checkVipBean.getDiscount_price();
            if (price.equals("0.00")) {
                price = checkVipBean.getPrice();

            }else {
                discount = df.format(Double.valueOf(checkVipBean.getDiscount_price()) / Double.valueOf(checkVipBean.getPrice())*10)+"折";
            }
        }
        // A plan with no discount of either kind is ordered with flag 0 even when the server flag
        // is 1.
        if (checkVipBean.getDiscount_price().equals("0.00")&&checkVipBean.getVip_discount_price().equals("0.00")){
            is_discount=0;
        }else {
            if (isDiscount==1){
                is_discount=1;
            }else {
                is_discount=0;
            }

        }
        // The dialog opens priced for cash payment, with the same discount label for WeChat and
        // Alipay. The wallet label is based on vip_discount_price against vip_price.
        payDialog = new PaymentDialog.Builder(this)
                .setPayMoney(price)
                .setIsDiscount(is_discount)
                .setZfbDiscount(discount)
                .setWxDiscount(discount)
                .setWalletDiscount(walletDiscount)
                .setOriginaMoney(checkVipBean.getPrice())
                .setWalletMoney(walletMoney)
                .setOnPayItemClickListener(new PaymentDialog.Builder.OnPayItemClickListener() {
                    @Override
                    public void onClick(int position) {


                        TextView tv_PayDia_PayMoney = payDialog.findViewById(R.id.tv_PayDia_PayMoney);
                        TextView tv_PayDia_OriMoney = payDialog.findViewById(R.id.tv_PayDia_OriMoney);
                        if (position==0){
                                tv_PayDia_OriMoney.setText("原价："+checkVipBean.getPrice()+"元");
                                payTypes = 2;
                            if (is_discount == 0) {
                                price = checkVipBean.getPrice();
                            } else {
                                price = checkVipBean.getDiscount_price();
                                if (price.equals("0.00")) {
                                    price = checkVipBean.getPrice();

                                }
                            }
                            DecimalFormat df = new DecimalFormat("0.00");
                            if(tv_PayDia_PayMoney!=null){
                                tv_PayDia_PayMoney.setText(df.format(Double.valueOf(price))+"元");
                            }
                        }
                        if (position == 1) {
                                payTypes = 1;
                                tv_PayDia_OriMoney.setText("原价："+checkVipBean.getPrice()+"元");
                            if (is_discount == 0) {
                                price = checkVipBean.getPrice();
                            } else {
                                price = checkVipBean.getDiscount_price();
                                if (price.equals("0.00")) {
                                    price = checkVipBean.getPrice();

                                }
                            }
                            DecimalFormat df = new DecimalFormat("0.00");
                            if(tv_PayDia_PayMoney!=null){
                                tv_PayDia_PayMoney.setText(df.format(Double.valueOf(price))+"元");
                            }
                        }
                        if (position == 2) {
                                payTypes = 0;
                                tv_PayDia_OriMoney.setText("原价："+checkVipBean.getVip_price()+"金币");
                            if (is_discount == 0) {
                                price = checkVipBean.getVip_price();
                            } else {
                                price = checkVipBean.getVip_discount_price();
                                if (price.equals("0.00")){
                                    price = checkVipBean.getVip_price();
                                }
                            }
                            DecimalFormat df = new DecimalFormat("0.00");
                            tv_PayDia_PayMoney.setText(df.format(Double.valueOf(price))+"金币");
                        }

                    }
                })
                .setOnPayClickListener(new PaymentDialog.Builder.OnPayClickListener() {
                    @Override
                    public void onClick(int position) {
                        payDialog.dismiss();
                        // For the wallet, price and balance are compared as doubles. For example,
                        // price "30.00" against balance "25.00" shows a top-up prompt that leads
                        // to the wallet screen, and no order is made.
                        if (position==2 && Double.valueOf(price) > Double.valueOf(walletMoney)) {
                            new EaseAlertDialog(MemberCenterActivity.this, "提示", "账户余额不足是否去充值?"
                                    , null, new EaseAlertDialog.AlertDialogUser() {
                                @Override
                                public void onResult(boolean confirmed, Bundle bundle) {
                                    if (confirmed) {
                                        payDialog.dismiss();
                                        startActivity(new Intent(MemberCenterActivity.this, WalletActivity.class));
                                    }
                                }
                            }, true).show();
                            return;
                        } else if (position==2) {
                            // Wallet payments first check whether a payment password is set;
                            // onUserInfoSuccess then opens the keypad or the password setup
                            // screen.
                            getMPresenter().userInfo();
                        } else {
                                // WeChat and Alipay orders are created with an empty password; the
                                // reply is passed on in onWalletPayVipSuccess.
                                getMPresenter().walletPayVip(checkVipBean.getType(), price, payTypes + "", checkVipBean.getId(), "",is_discount);
                        }
                    }
                })
                .build();
    }
    @Override
    public void onWxPaymentSuccess(WxPaymentBean bean) {
        WXPayUtils.INSTANCE.toWXPay(bean.getPartnerid(), bean.getPrepayid(), bean.getPackageX()
                , bean.getNoncestr(), bean.getTimestamp() + "", bean.getSign());
    }

    @Override
    public void onWalletPayVipSuccess(WalletPayVipBean bean) {
        if (payTypes == 0) {
            mKeypad.setPasswordState(true);
            shortToast("购买成功");
            EventBus.getDefault().postSticky(new PaySuccessEvent("walletPay"));
        }
        if (payTypes == 1) {
            getMPresenter().zfbPayment(bean.getData().getVip_order(), price, "2");
        }
        if (payTypes == 2) {
            getMPresenter().wxPayment(price, bean.getData().getVip_order());
        }
    }

    @Override
    public void onUserInfoSuccess(HxUserInfoBean bean) {
        // A paypwd of "1" means a payment password exists, so the keypad is shown. Otherwise the
        // user is sent to set one, and the purchase must be started again.
        if (bean.getData().getPaypwd().equals("1")) {
            mKeypad.show(this.getSupportFragmentManager(), "PasswordKeypad");
        } else {
            shortToast("请设置支付密码");
            startActivity(new Intent(this, PayPasswordActivity.class));
        }
    }

    @Override
    public void onWalletPayVipFail(String str) {
        // Any exception from the keypad call is printed and swallowed, so the failure toast still
        // shows.
        try {
            mKeypad.setPasswordState(false, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        shortToast(str);
    }

    @Override
    public void onZfbPaymentSuccess(ZfbPaymentBean bean) {
        // Hands the server's order data to the Alipay helper, with this activity as host.
        ZfbPayUtils.INSTANCE.toZfbPay(this, bean.getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here for the case where no payment event arrived while the screen was open.
        EventBus.getDefault().unregister(this);
    }
}
