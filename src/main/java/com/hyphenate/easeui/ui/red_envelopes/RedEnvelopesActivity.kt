/*
 * Builds a screen for sending a red envelope: the user enters an amount and a message, pays from
 * the wallet, and the result goes back to the caller. The wallet balance loads first and is kept
 * in walletMoney. Pressing the send button opens a payment dialog. If the balance covers the
 * amount, the presenter fetches user info, which decides whether the six-digit password keypad is
 * shown. A finished password triggers sendRedEnvelopes, and the presenter callbacks either return
 * the envelope id and message with RESULT_OK or mark the password as wrong.
 */
package com.hyphenate.easeui.ui.red_envelopes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.HxUserInfoBean
import com.example.lib_framework.bean.SendRedEnvelopesBean
import com.example.lib_framework.bean.WalletBean
import com.example.lib_framework.utils.UserUtils
import com.example.lib_framework.view.PaymentDialog
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.EaseAlertDialog
import com.mock.alipay.Callback
import com.mock.alipay.PasswordKeypad
import kotlinx.android.synthetic.main.activity_red_envelopes.*

class RedEnvelopesActivity : BaseMvpActivity<RedEnvelopesContranct.Presenter>(),RedEnvelopesContranct.View {
    // Kept so the pay-click callback and the low-balance alert can dismiss the dialog that was
    // built on the last send click.
    var payDialog: PaymentDialog? = null
    var walletMoney = "0"
    // Created once in initView. Both the send callbacks and onUserInfoSuccess need it.
    private var mKeypad: PasswordKeypad? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_red_envelopes
    }
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init()

        //创建后保存为成员变量，用于控制键盘的显示和隐藏
        this.mKeypad = PasswordKeypad()

        //设置密码长度
        if (mKeypad != null) {
            mKeypad!!.setPasswordCount(6)
        }

        //设置回调事件
        if (mKeypad != null) {
            // The keypad's callbacks connect the typed password to the send request and route to
            // password setup on forget.
            mKeypad!!.setCallback(object :Callback{
                override fun onForgetPassword() {
                    ARouter.getInstance().build("/payment/PayPasswordActivity")
                        .navigation()
                }

                override fun onInputCompleted(password: CharSequence) {
                    // The launching intent must carry "toUserId", because the !! below throws
                    // without it.
                    val toUserId = intent.getStringExtra("toUserId")
                    val presenter = getMPresenter()
                    if (presenter != null) {
                        // Sends the amount and message exactly as they are at the moment the
                        // password is completed. The outcome comes back through
                        // onSendRedEnvelopesSuccess or onSendRedEnvelopesFail.
                        presenter.sendRedEnvelopes(toUserId!!,et_RedEnvelopes_Money.text.toString(),et_RedEnvelopes_Content.text.toString(),password.toString())
                    }
                }

                override fun onPasswordCorrectly() {
                    //密码校验成功，关闭弹窗
                    if (mKeypad != null) {
                        mKeypad!!.dismiss()
                    }
                }

                override fun onCancel() {
                }

            })
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val presenter = getMPresenter()
        if (presenter != null) {
            // Only fills walletMoney for later comparison. Nothing is shown from it here.
            presenter.walletInfo(UserUtils.userId)
        }

    }

    override fun setListener() {
        super.setListener()
        et_RedEnvelopes_Money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // setText inside this callback calls the watcher again with the new text, so a
                // replaced value is checked and mirrored on that second pass.
                if (p0.isNotEmpty()) {
                    if (p0.startsWith("00")) {
                        et_RedEnvelopes_Money.setText("0")
                    }
                    // Caps the amount at 200. For example, typing "350" parses to 350, which is
                    // over 200, so the field becomes "200" and the preview follows it.
                    if (p0.toString().toInt() > 200) {
                        et_RedEnvelopes_Money.setText("200")
                    }
                    // Mirrors the field into the preview label. An empty field shows "0".
                    tv_RedEnvelopes_Money.text = et_RedEnvelopes_Money.text.toString()
                }else{
                    tv_RedEnvelopes_Money.text = "0"
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        iv_RedEnvelopes_Cancel.setOnClickListener {
            finish()
        }
        btn_RedEnvelopes.setOnClickListener {
            // Blocks empty or exactly "0" amounts. Other zero forms such as "0.0" would not match
            // these two checks.
            if (et_RedEnvelopes_Money.text.toString() == ""||et_RedEnvelopes_Money.text.toString() == "0"){
                shortToast("请输入金额")
                return@setOnClickListener
            }else{
                payDialog=PaymentDialog.Builder(this)
                    .setPayMoney(et_RedEnvelopes_Money.text.toString())
                    .setWalletMoney(walletMoney)
                    .setWxVisibility(View.GONE)
                    .setZfbVisibility(View.GONE)
                    .setOnPayClickListener(object : PaymentDialog.Builder.OnPayClickListener {
                        override fun onClick(payType: Int) {
                            //选择钱包消费
                            if (payDialog!=null){
                                payDialog!!.dismiss()
                            }
                            // Compares the amount with the balance as doubles. For example, "50"
                            // against a walletMoney of "30.5" gives 50.0 > 30.5, so the recharge
                            // alert opens instead of the password flow.
                            if ((et_RedEnvelopes_Money.text.toString().toDouble()) > walletMoney.toDouble()) {
                                EaseAlertDialog(
                                    this@RedEnvelopesActivity,
                                    "提示",
                                    "账户余额不足是否去充值?",
                                    null,
                                    object : EaseAlertDialog.AlertDialogUser {
                                        override fun onResult(
                                            confirmed: Boolean,
                                            bundle: Bundle?
                                        ) {
                                            if (confirmed) {
                                                // If the user confirms, they are sent to the wallet
                                                // screen to top up. The envelope is not sent.
                                                payDialog!!.dismiss()
                                                ARouter.getInstance().build("/wallet/WalletActivity").navigation()
                                            }
                                        }
                                    },
                                    true
                                ).show()
                            } else {
                                //输入支付密码
                                val presenter = getMPresenter()
                                if (presenter != null) {
                                    // The password check depends on onUserInfoSuccess, so the
                                    // keypad appears only after this request returns.
                                    presenter.userInfo()
                                }
                            }
                        }
                    })
                    .build()
            }
        }
    }
    override fun createPresenter(): RedEnvelopesContranct.Presenter {
        return RedEnvelopesPresenter()
    }

    override fun onWalletSuccess(walletBean: WalletBean) {
        // Stores the balance field of the wallet data as the string used in the pay-click
        // comparison.
        walletMoney=walletBean.data.volley
    }

    override fun onSendRedEnvelopesSuccess(sendRedEnvelopesBean: SendRedEnvelopesBean) {
        if (mKeypad != null) {
            // Marks the password as accepted so the keypad can close before the activity finishes.
            mKeypad!!.setPasswordState(true)
        }
        // The caller reads "RedEnvelopesId" and "content" from this result. The message is read
        // from the field at this moment.
        setResult(Activity.RESULT_OK,Intent().putExtra("RedEnvelopesId",sendRedEnvelopesBean.data.id).putExtra("content",et_RedEnvelopes_Content.text.toString()))
        finish()
    }

    override fun onUserInfoSuccess(hxUserInfoBean: HxUserInfoBean) {
        // A paypwd value of "1" means a pay password exists. Any other value sends the user to set
        // one first.
        if (hxUserInfoBean.data.paypwd=="1"){
            val fragmentManager = mKeypad?.fragmentManager
            val transaction = if (mKeypad != null && fragmentManager != null) {
                fragmentManager.beginTransaction()
            } else {
                null
            }
            // Removes a keypad still attached under the same tag before showing it again, so a
            // repeated send does not add the same fragment twice.
            if (mKeypad?.tag != null && mKeypad?.tag ?: "" == "PasswordKeypad" && transaction != null) {
                transaction.remove(mKeypad!!)?.commit()
            }
            mKeypad?.show(supportFragmentManager, "PasswordKeypad")
        }else{
            shortToast("请设置支付密码")
            ARouter.getInstance().build("/payment/PayPasswordActivity")
                .navigation()
        }
    }

    override fun onSendRedEnvelopesFail(msg: String) {
        if (mKeypad != null) {
            // Keeps the keypad open and shows it in an error state so the password can be entered
            // again. The server message is also shown as a toast.
            mKeypad!!.setPasswordState(false, "密码输入错误")
        }
        shortToast(msg)
    }

}
