/*
 * Builds and shows a payment dialog with three rows: Zfb, Wx and wallet. Each row shows an amount,
 * and there are optional discount labels. Builder only stores the settings. build() constructs
 * PaymentDialog, whose init inflates a TipDialog from payment_dialog and then runs initData, and
 * build() then shows it. initData reads every Builder value once, sets visibility and text, and
 * wires the clicks. Clicking a row makes its checkbox the only checked one, and the pay button
 * reports the checked type through the pay listener, using the codes Zfb=1, Wx=0 and wallet=2.
 */
package com.example.lib_framework.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.example.lib_framework.R

import java.text.DecimalFormat

class PaymentDialog(builder: Builder) {
    private var builder: Builder? = null
    private var tipLog: TipDialog? = null

    /**
     * tipLog must be assigned before initData runs, because every view lookup in initData goes
     * through tipLog.
     */
    init {
        this.builder = builder
        // The close handler reads tipLog when it is clicked, and by that time tipLog has been
        // assigned.
        tipLog = TipDialog.Builder(builder.context, R.layout.payment_dialog)
            .bindViewsOnClickListener(View.OnClickListener {v->
                when(v.id){
                   R.id.iv_PayDia_Close->{
                       tipLog?.dismiss()
                   }
                }
            }, R.id.iv_PayDia_Close)
            .build()

        initData()
    }
    @SuppressLint("ResourceAsColor")
    fun initData() {
        // Each lookup relies on the ids existing in payment_dialog, since every result is cast to
        // a non-null view type.
        val payDia_PayMoney: TextView = findViewById(R.id.tv_PayDia_PayMoney) as TextView
        val payDia_ZfbDiscount: TextView = findViewById(R.id.tv_PayDia_ZfbDiscount) as TextView
        val payDia_WxDiscount: TextView = findViewById(R.id.tv_PayDia_WxDiscount) as TextView
        val payDia_WalletDiscount: TextView =
            findViewById(R.id.tv_PayDia_WalletDiscount) as TextView
        val payDia_OriMoney: TextView = findViewById(R.id.tv_PayDia_OriMoney) as TextView
        val payDia_Zfb: LinearLayout = findViewById(R.id.ll_PayDia_Zfb) as LinearLayout
        val payDia_Wx: LinearLayout = findViewById(R.id.ll_PayDia_Wx) as LinearLayout
        val payDia_Wallet: LinearLayout = findViewById(R.id.ll_PayDia_Wallet) as LinearLayout
        val payDia_WalletMoney: TextView = findViewById(R.id.tv_PayDia_WalletMoney) as TextView
        val payDia_Payment: Button = findViewById(R.id.btn_PayDia_Payment) as Button

        val cb_PayDia_Zfb: CheckBox = findViewById(R.id.cb_PayDia_Zfb) as CheckBox
        val cb_PayDia_Wx: CheckBox = findViewById(R.id.cb_PayDia_Wx) as CheckBox
        val cb_PayDia_Wallet: CheckBox = findViewById(R.id.cb_PayDia_Wallet) as CheckBox

        // These values are read only once. Changing the Builder after build() does not update the
        // dialog.
        val zfbVisibility = builder?.getZfbVisibility()
        val wxVisibility = builder?.getWxVisibility()
        val isDiscount = builder?.getIsDiscount()
        val payMoney = builder?.getPayMoney()
        val walletMoney = builder?.getWalletMoney()
        val originaMoney = builder?.getOriginaMoney()
        val zfbDiscount = builder?.getZfbDiscount()
        val wxDiscount = builder?.getWxDiscount()
        val walletDiscount = builder?.getWalletDiscount()

        // Both visibilities default to 0, which is View.VISIBLE, so both rows are shown unless the
        // caller sets them.
        payDia_Wx!!.visibility = wxVisibility!!
        payDia_Zfb!!.visibility = zfbVisibility!!
        val decimalFormat = DecimalFormat("0.00")
        // When both the Zfb and Wx rows are GONE, only the wallet row can be chosen. So wallet is
        // preselected and the amount is shown in the 金币 unit instead of 元. For example, payMoney
        // "12.5" becomes "12.50金币".
        if (wxVisibility == View.GONE && zfbVisibility == View.GONE) {
            cb_PayDia_Wallet!!.isChecked = true
            cb_PayDia_Wx!!.isChecked = false
            cb_PayDia_Zfb!!.isChecked = false
            if (payMoney != null) {
                payDia_PayMoney!!.text =
                    decimalFormat.format(payMoney.toDouble()).toString() + "金币"
            }
        } else {
            if (payMoney != null) {
                payDia_PayMoney!!.text =
                    decimalFormat.format(payMoney.toDouble()).toString() + "元"
            }
        }
        // The wallet row is shown only when a balance is set. For example, walletMoney "3" shows
        // "(剩余：3.00金币)".
        if (walletMoney == null) {
            payDia_Wallet!!.visibility = View.GONE
        } else {
            if (payDia_Wallet!!.visibility == View.GONE) {
                payDia_Wallet!!.visibility = View.VISIBLE
            }
            payDia_WalletMoney!!.text =
                "(剩余：" + decimalFormat.format(walletMoney.toDouble()) + "金币)"
        }
        // The struck-through original price appears only when originaMoney is set and isDiscount
        // is non-zero. Since isDiscount defaults to 0, it stays hidden unless setIsDiscount is
        // called.
        if (originaMoney != null) {
            if (isDiscount != 0) {
                if (payDia_OriMoney!!.visibility == View.GONE) {
                    payDia_OriMoney!!.visibility = View.VISIBLE
                }
                // Assigning the flags replaces every existing paint flag with strike-through,
                // which is why anti-aliasing has to be added back on the next line.
                payDia_OriMoney!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                payDia_OriMoney!!.paint.isAntiAlias = true //加入抗锯齿
                payDia_OriMoney!!.text =
                    "原价：" + decimalFormat.format(originaMoney.toDouble()) + "元"
            } else {
                payDia_OriMoney!!.visibility = View.GONE
            }
        } else {
            payDia_OriMoney!!.visibility = View.GONE
        }
        // Each discount label follows the same rule. It is shown with its text only when its value
        // is non-null and isDiscount is non-zero. Otherwise it is GONE.
        if (zfbDiscount != null) {
            if (isDiscount != 0) {
                if (payDia_ZfbDiscount!!.visibility == View.GONE) {
                    payDia_ZfbDiscount!!.visibility = View.VISIBLE
                }
                payDia_ZfbDiscount.text = zfbDiscount
            } else {
                payDia_ZfbDiscount!!.visibility = View.GONE
            }
        } else {
            payDia_ZfbDiscount!!.visibility = View.GONE
        }
        if (wxDiscount != null) {
            if (isDiscount != 0) {
                if (payDia_WxDiscount!!.visibility == View.GONE) {
                    payDia_WxDiscount!!.visibility = View.VISIBLE
                }
                payDia_WxDiscount.text = wxDiscount
            } else {
                payDia_WxDiscount!!.visibility = View.GONE
            }
        } else {
            payDia_WxDiscount!!.visibility = View.GONE
        }
        if (walletDiscount != null) {
            if (isDiscount != 0) {
                if (payDia_WalletDiscount!!.visibility == View.GONE) {
                    payDia_WalletDiscount!!.visibility = View.VISIBLE
                }
                payDia_WalletDiscount.text = builder?.getWalletDiscount()
            } else {
                payDia_WalletDiscount!!.visibility = View.GONE
            }
        } else {
            payDia_WalletDiscount!!.visibility = View.GONE
        }


        // The pay listener is called once for each checked box, in the order Zfb (1), Wx (0),
        // wallet (2). If no box is checked, nothing is called.
        payDia_Payment.setOnClickListener {
            if (cb_PayDia_Zfb.isChecked) {
                builder?.getOnPayClickListener()?.onClick(1)
            }
            if (cb_PayDia_Wx.isChecked) {
                builder?.getOnPayClickListener()?.onClick(0)
            }
            if (cb_PayDia_Wallet.isChecked) {
                builder?.getOnPayClickListener()?.onClick(2)
            }
        }
        // A row click checks only its own box, then passes the same type code that the pay button
        // uses to the item listener.
        payDia_Zfb.setOnClickListener {
            cb_PayDia_Zfb.isChecked = true
            cb_PayDia_Wx.isChecked = false
            cb_PayDia_Wallet.isChecked = false
            builder?.getOnItemPayClickListener()?.onClick(1)
        }

        payDia_Wx.setOnClickListener {
            cb_PayDia_Zfb.isChecked = false
            cb_PayDia_Wx.isChecked = true
            cb_PayDia_Wallet.isChecked = false
            builder?.getOnItemPayClickListener()?.onClick(0)
        }

        payDia_Wallet.setOnClickListener {

            cb_PayDia_Zfb.isChecked = false
            cb_PayDia_Wx.isChecked = false
            cb_PayDia_Wallet.isChecked = true
            builder?.getOnItemPayClickListener()?.onClick(2)
        }
    }

    /**
     * The cast is unchecked. It returns whatever TipDialog finds for the id, typed as T, and
     * nothing verifies the view's real class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewById(id: Int): T {
        return tipLog?.findViewById<View>(id) as T
    }

    /**
     * Dismisses only while the dialog is showing, so calls made after it has closed do nothing.
     */
    fun dismiss() {
        if (tipLog != null && tipLog!!.isShowing) {
            tipLog!!.dismiss()
        }
    }

    /**
     * Holds the settings as a mutable store. Every setter returns this so calls can be chained,
     * and no value is checked until initData uses it.
     */
    class Builder(context: Context) {
        var context: Context
        private var payMoney: String? = null
        private var walletMoney: String? = null
        /**
         * 0 hides all discount labels and the original price. Any other value allows them to show.
         */
        private var isDiscount = 0
        private var originaMoney: String? = null
        private var zfbDiscount: String? = null
        private var wxDiscount: String? = null
        private var walletDiscount: String? = null
        /**
         * These hold View visibility constants. The default 0 is View.VISIBLE.
         */
        private var wxVisibility = 0
        private var zfbVisibility = 0
        private var onPayClickListener: OnPayClickListener? = null
        private var onPayItemClickListener: OnPayItemClickListener? = null

        init {
            this.context = context
        }

        fun setPayMoney(payMoney: String): Builder {
            this.payMoney = payMoney
            return this
        }

        fun getPayMoney(): String? {
            return payMoney
        }

        fun setWalletMoney(walletMoney: String): Builder {
            this.walletMoney = walletMoney
            return this
        }

        fun getWalletMoney(): String? {
            return walletMoney
        }

        fun setIsDiscount(isDiscount: Int): Builder {
            this.isDiscount = isDiscount
            return this
        }

        fun getIsDiscount(): Int {
            return isDiscount
        }

        fun setOriginaMoney(originaMoney: String): Builder {
            this.originaMoney = originaMoney
            return this
        }

        fun getOriginaMoney(): String? {
            return originaMoney
        }

        fun setZfbDiscount(zfbDiscount: String?): Builder {
            this.zfbDiscount = zfbDiscount
            return this
        }

        fun getZfbDiscount(): String? {
            return zfbDiscount
        }

        fun setWxDiscount(wxDiscount: String?): Builder {
            this.wxDiscount = wxDiscount
            return this
        }

        fun getWxDiscount(): String? {
            return wxDiscount
        }

        fun setWalletDiscount(walletDiscount: String?): Builder {
            this.walletDiscount = walletDiscount
            return this
        }

        fun getWalletDiscount(): String? {
            return walletDiscount
        }

        fun setWxVisibility(wxVisibility: Int): Builder {
            this.wxVisibility = wxVisibility
            return this
        }

        fun getWxVisibility(): Int {
            return wxVisibility
        }

        fun setZfbVisibility(zfbVisibility: Int): Builder {
            this.zfbVisibility = zfbVisibility
            return this
        }

        fun getZfbVisibility(): Int {
            return zfbVisibility
        }

        fun setOnPayClickListener(onPayClickListener: OnPayClickListener): Builder {
            this.onPayClickListener = onPayClickListener
            return this
        }

        fun getOnPayClickListener(): OnPayClickListener? {
            return onPayClickListener
        }

        fun setOnPayItemClickListener(onPayItemClickListener: OnPayItemClickListener): Builder {
            this.onPayItemClickListener = onPayItemClickListener
            return this
        }

        fun getOnItemPayClickListener(): OnPayItemClickListener? {
            return onPayItemClickListener
        }

        /**
         * Each call creates a new PaymentDialog, which inflates and fills a new TipDialog, and
         * then shows it.
         */
        fun build(): PaymentDialog {
            val paymentDialog = PaymentDialog(this)
            paymentDialog.tipLog?.show()
            return paymentDialog
        }

        /**
         * payType is 1 for Zfb, 0 for Wx and 2 for wallet, and OnPayItemClickListener uses the
         * same codes.
         */
        interface OnPayClickListener {
            fun onClick(payType: Int)
        }

        interface OnPayItemClickListener {
            fun onClick(payType: Int)
        }

    }

}
