/*
 * Shows the user's coin balance, lets them pick a recharge package and pay for it, and lets them
 * withdraw coins after entering a password. Loading runs as a chain: initData asks the presenter
 * for wallet info, onWalletSuccess stores the balance and rate and then requests the recharge
 * list, and onRechargeListSuccess fills a three-column grid. Recharging goes from the button to
 * PaymentDialog, then order and onOrderSuccess, then wxPayment or zfbPayment, whose results go to
 * WXPayUtils or ZfbPayUtils; a sticky PaySuccessEvent then reloads the balance. Withdrawing goes
 * from the withdrawal dialog to the userInfo check, then PasswordKeypad, then withdrawal, whose
 * outcome is fed back into the keypad.
 */
package cn.taldemex.pfu.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.taldemex.pfu.activity.bind_zfb.BindZfbActivity;
import cn.taldemex.pfu.activity.pay_password.PayPasswordActivity;
import cn.taldemex.pfu.adapter.MemberCenterAdapter;
import cn.taldemex.pfu.adapter.Walletadapter;
import cn.taldemex.pfu.utils.WXPayUtils;
import cn.taldemex.pfu.utils.ZfbPayUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.OrderBean;
import com.example.lib_framework.bean.PaySuccessEvent;
import com.example.lib_framework.bean.RechargeListBean;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WithdrawalBean;
import com.example.lib_framework.bean.WxPaymentBean;
import com.example.lib_framework.bean.ZfbPaymentBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.CustomPopupWindow;
import com.example.lib_framework.view.PaymentDialog;
import com.example.lib_framework.view.TipDialog;
import com.mock.alipay.Callback;
import com.mock.alipay.PasswordKeypad;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：我的钱包
 */
@Route(path = "/wallet/WalletActivity")
public class WalletActivity extends BaseMvpActivity<WalletContract.Presenter> implements WalletContract.View {

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ll_Finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_parice)
    TextView tvParice;
    @BindView(R.id.btn_WalletRecharge)
    Button btnWalletRecharge;
    @BindView(R.id.ll_Wallet)
    LinearLayout llWallet;

    @BindView(R.id.tv_ll_word)
    TextView tv_ll_word;
    @BindView(R.id.ll_word)
    LinearLayout ll_word;

    @BindView(R.id.iv_WalletTip)
    ImageView ivWalletTip;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Balance as text from the server, set in onWalletSuccess and null until then; the withdrawal
     * dialog parses it as a number.
     */
    private String walletMoney;
    private CustomPopupWindow rechargePop;
    private TipDialog tipDialog;
    private TipDialog withdrawalDialog;
    private EditText et_payMoney;
    private PasswordKeypad mKeypad;
    /**
     * Coins per unit of withdrawal, kept as text; it is shown in the tip texts and used as the
     * divisor in the multiple-of-rate check.
     */
    private String rate;
    /**
     * Id, price and grid position of the chosen recharge package; posi stays -1 until an item is
     * clicked.
     */
    private String posid = "";
    private String rechargeMoney;
    private Walletadapter mAdapter;
    /**
     * Pay type picked in PaymentDialog, kept so that onOrderSuccess, which runs later, knows which
     * payment request to send.
     */
    private int payTypes = 0;
    private boolean isRefresh = false;
    private int posi = -1;

    @OnClick({R.id.ll_Finish, R.id.btn_WalletRecharge, R.id.iv_WalletTip, R.id.ll_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Finish: //返回键
                finish();
                break;
            case R.id.btn_WalletRecharge: //充值
                // Because posi starts at -1, a recharge cannot begin until the list has loaded and
                // a package has been chosen.
                if (posi == -1) {
                    shortToast("请选择金币后进行充值");
                    return;
                }

                new PaymentDialog.Builder(this)
                        .setPayMoney(rechargeMoney)
                        .setOnPayClickListener(new PaymentDialog.Builder.OnPayClickListener() {
                            @Override
                            public void onClick(int payType) {
                                payTypes = payType;
                                // The order uses the package id picked in the grid; the payment
                                // itself is requested only after onOrderSuccess returns the order
                                // number.
                                getMPresenter().order(posid, payType + "");

                            }
                        }).build();
                break;
            case R.id.iv_WalletTip:
                tipDialog = new TipDialog.Builder(this, R.layout.withdrawal_tip_dialog)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btn_WalletTip) {
                                    tipDialog.dismiss();
                                }
                            }
                        }, R.id.btn_WalletTip)
                        .build();
                TextView textView = tipDialog.findViewById(R.id.tv_WalletTipRecharge);
                textView.setText("【提现手续费】 金币提现按" + rate + ":1的比例到账你的支付宝，不再额外收取手续费");
                tipDialog.show();
                break;
            case R.id.ll_word:
                // Touching outside does not cancel it, so the dialog closes only through the close
                // icon, which hides the keyboard first, or through a successful submit.
                withdrawalDialog = new TipDialog.Builder(this, R.layout.withdrawal_dialog)
                        .setCanceledOnTouchOutside(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.iv_Withdrawal_Close) {
                                    EditText payMoneyInput = withdrawalDialog.findViewById(R.id.et_Withdrawal_PayMoney);
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(payMoneyInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    withdrawalDialog.dismiss();
                                }
                            }
                        }, R.id.iv_Withdrawal_Close)
                        .build();
                et_payMoney = withdrawalDialog.findViewById(R.id.et_Withdrawal_PayMoney);
                TextView tv_Withdrawal_Wallet = withdrawalDialog.findViewById(R.id.tv_Withdrawal_Wallet);
                Button btn_Withdrawal = withdrawalDialog.findViewById(R.id.btn_Withdrawal);

                tv_Withdrawal_Wallet.setText("可用金币" + walletMoney + "个");
                et_payMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An empty field is allowed while typing; the submit handler reports it.
                        if (s == null || s.length() <= 0) {
                            return;
                        }
                        // 输入超过可用金币时回填为可用金币
                        if (Double.valueOf(s.toString()) > Double.valueOf(walletMoney)) {
                            // With a balance of "100", typing 150 resets the text to 100; setText
                            // runs this watcher again, and 100 is not above 100, so it stops
                            // there.
                            et_payMoney.setText(walletMoney);
                            return;
                        }
                    }
                });
                btn_Withdrawal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String money = et_payMoney.getText().toString();
                        // An empty field stops here, before any number parsing.
                        if (money == null || money.equals("")) {
                            shortToast("请输入金额");
                            return;
                        }
                        // Only whole multiples of rate are accepted; with rate 20, 60 passes and
                        // 50 is rejected. A non-integer or decimal entry is rejected the same
                        // way.
                        try {
                            if ((Integer.valueOf(money) % Integer.valueOf(rate)) != 0) {
                                shortToast("提现金币的数量必须是20的整数倍");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            shortToast("提现金币的数量必须是20的整数倍");
                            return;
                        }
                        // Compared as doubles, so with a balance of "100" an entry of 120 passes
                        // the multiple-of-20 check but still fails here.
                        if (Double.valueOf(money) > Double.valueOf(walletMoney)) {
                            shortToast("超出余额");
                            return;
                        }
                        // Closing the dialog keeps et_payMoney, which the keypad callback reads
                        // later; userInfo checks the account binding and password before the
                        // keypad opens.
                        withdrawalDialog.dismiss();
                        getMPresenter().userInfo();


                    }
                });
                if (withdrawalDialog.isShowing()) {
                    if (et_payMoney != null) {
                        et_payMoney.setFocusable(true);
                        et_payMoney.setFocusableInTouchMode(true);
                        et_payMoney.requestFocus();
                    }
                }

                // The tipDialog field is reused for a tip whose button closes the tip and then
                // opens the withdrawal dialog built above.
                tipDialog = new TipDialog.Builder(this, R.layout.withdrawal_tip_dialog)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btn_WalletTip) {
                                    tipDialog.dismiss();
                                    withdrawalDialog.show();
                                }
                            }
                        }, R.id.btn_WalletTip)
                        .build();
                TextView textView2 = tipDialog.findViewById(R.id.tv_WalletTipRecharge);
                textView2.setText("【提现手续费】 金币提现按" + rate + ":1的比例到账你的支付宝，不再额外收取手续费");

                // The flag is cleared before showing, so the tip comes before the withdrawal
                // dialog only on the first withdrawal; after that the dialog opens directly.
                if (UserUtils.INSTANCE.getFirstWithdrawal()) {
                    UserUtils.INSTANCE.setFirstWithdrawal(false);
                    tipDialog.show();
                } else {
                    withdrawalDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        tv_ll_word.setText("提现");
        tvTitle.setText("钱包(充值)");
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mKeypad = new PasswordKeypad();
        // Six digits; onInputCompleted receives the full entry.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onForgetPassword() {//忘记密码
                startActivity(new Intent(WalletActivity.this, PayPasswordActivity.class));
            }

            @Override
            public void onInputCompleted(CharSequence text) {//密码输入完成
                // et_payMoney is null until the withdrawal dialog has been built once, and then
                // nothing is sent; otherwise the amount, the password and the literal "1" go to
                // withdrawal.
                if (et_payMoney != null) {
                    getMPresenter().withdrawal(et_payMoney.getText().toString(), text.toString(), "1");
                }

            }

            @Override
            public void onCancel() {//取消支付

            }

            @Override
            public void onPasswordCorrectly() {//密码验证成功
                mKeypad.dismiss();
            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWinPaySuccess(PaySuccessEvent event) {
        if (event != null) {
            // Only these two pay types reload the balance; events with other types are still
            // removed below.
            if (event.getPayType().equals("wxPay") || event.getPayType().equals("zfbPay")) {
                getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());
            }

        }
        // Sticky events are delivered again to each new subscriber when it registers, so the event
        // is removed after handling; otherwise reopening the screen would reload for an old
        // payment.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // Starts the loading chain; the recharge list is requested only after the wallet info
        // arrives.
        getMPresenter().WalletInfo(UserUtils.INSTANCE.getUserId());

    }

    @NotNull
    @Override
    protected WalletContract.Presenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void onWalletSuccess(WalletBean walletBean) {
        walletMoney = walletBean.getData().getVolley();
        rate = walletBean.getData().getRate();
        tvParice.setText(walletMoney + "个");
        if (isRefresh) {
            isRefresh = false;
            shortToast("刷新成功");
        }
        // Requesting the list here keeps it after the balance, so each balance reload, such as
        // after a payment, also rebuilds the grid.
        getMPresenter().rechargeList();
    }

    @Override
    public void onRechargeListSuccess(RechargeListBean rechargeListBean) {
        // Three columns, so 7 packages fill three rows; a new adapter is made on each load.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new Walletadapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(rechargeListBean.getData());
        mAdapter.setOnRecyclerViewItemClickListener(new MemberCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // The listener reads the list captured from this load, so position indexes the
                // same data the adapter shows.
                posid = rechargeListBean.getData().get(position).getId();
                posi = position;
                rechargeMoney = rechargeListBean.getData().get(position).getMoney();
                // notifyDataSetChanged redraws every item so the highlight moves to the clicked
                // one.
                mAdapter.setThisPosition(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    @Override
    public void onOrderSuccess(OrderBean orderBean) {
        // 0 and 1 are the only handled types; any other value requests no payment. rechargeMoney
        // is the price of the package chosen when the order was placed.
        if (payTypes == 0) {
            getMPresenter().wxPayment(rechargeMoney, orderBean.getDingdan());
        }
        if (payTypes == 1) {
            getMPresenter().zfbPayment(orderBean.getDingdan(), rechargeMoney, "1");
        }

    }

    @Override
    public void onWxPaymentSuccess(WxPaymentBean wxPaymentBean) {
        // The numeric timestamp is turned into a string by concatenation.
        WXPayUtils.INSTANCE.toWXPay(wxPaymentBean.getPartnerid(), wxPaymentBean.getPrepayid(), wxPaymentBean.getPackageX(), wxPaymentBean.getNoncestr(), wxPaymentBean.getTimestamp() + "", wxPaymentBean.getSign());

    }

    @Override
    public void onUserInfoSuccess(HxUserInfoBean hxUserInfoBean) {
        // Both account fields must be non-null and non-empty; if either is missing the user is
        // sent to BindZfbActivity and no keypad is shown.
        if (hxUserInfoBean.getData().getZhifucount() == null || hxUserInfoBean.getData().getZhifucount().equals("") || hxUserInfoBean.getData().getZhifuname() == null || hxUserInfoBean.getData().getZhifuname().equals("")) {
            shortToast("请绑定支付宝号");
            startActivity(new Intent(this, BindZfbActivity.class));
            return;
        } else {
            // Only the exact value "1" opens the keypad; any other value sends the user to set a
            // payment password.
            if (hxUserInfoBean.getData().getPaypwd().equals("1")) {
                mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
            } else {
                shortToast("请设置支付密码");
                startActivity(new Intent(this, PayPasswordActivity.class));
            }
        }
    }

    @Override
    public void onWithdrawalSuccess(WithdrawalBean withdrawalBean) {
        // The result is passed back to the keypad; on failure the server message goes to the
        // keypad and is also shown as a toast.
        mKeypad.setPasswordState(true);
        shortToast(withdrawalBean.getMsg());
    }

    @Override
    public void onWithdrawalFail(String s) {
        mKeypad.setPasswordState(false, s);
        shortToast(s);
    }



    @Override
    public void onZfbPaymentSuccess(ZfbPaymentBean zfbPaymentBean) {
        ZfbPayUtils.INSTANCE.toZfbPay(WalletActivity.this, zfbPaymentBean.getData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
