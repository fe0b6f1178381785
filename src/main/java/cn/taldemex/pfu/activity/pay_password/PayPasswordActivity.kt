/*
 * Screen for changing the payment password: it shows the user's stored phone number masked, asks
 * the presenter to send a verification code to that number, and submits phone, code and new
 * password. Input is checked here before any presenter call, and results come back through the
 * View callbacks below. After a code is sent, an Rx countdown locks the resend label; its
 * subscription is kept in disposable and disposed in onDestroy.
 */
package cn.taldemex.pfu.activity.pay_password

import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.taldemex.pfu.R
import cn.taldemex.pfu.utils.RegexUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.PayPasswordBean
import com.example.lib_framework.bean.VerificationCodeBean
import com.example.lib_framework.utils.UserUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = "/payment/PayPasswordActivity")
class PayPasswordActivity : BaseMvpActivity<PayPasswordContract.Presenter>(), PayPasswordContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_pay_password
    }

    override fun initView() {
        super.initView()
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "修改支付密码"
        // For an 11-digit number 13812345678 the label reads 138****5678, and anything shorter
        // than 11 characters is shown as is.
        val phone = UserUtils.phone
        // Mask the middle digits of a full-length phone number
        val password = if (phone.length < 11) phone else phone.substring(0,3) + "****" + phone.substring(7,phone.length)
        val tv_phone = findViewById<TextView>(R.id.tv_phone)
        tv_phone.text = password
    }

    override fun setListener() {
        super.setListener()
        val ll_finish = findViewById<LinearLayout>(R.id.ll_finish)
        ll_finish.setOnClickListener { finish() }
        val tv_Code = findViewById<TextView>(R.id.tv_Code)
        tv_Code.setOnClickListener {
            val phone=UserUtils.phone
            // The number comes from UserUtils, not from an input field, so a code is only
            // requested for the stored number, and one failing isMobileExact never reaches the
            // presenter.
            if (RegexUtils.isMobileExact(phone)){
                mPresenter?.code(phone)
            }else{
                shortToast("手机号有误")
            }
        }
        val btn_Revise = findViewById<Button>(R.id.btn_Revise)
        btn_Revise.setOnClickListener {
            val  phone = UserUtils.phone
            val code = findViewById<EditText>(R.id.et_Code).text.toString()
            val password = findViewById<EditText>(R.id.et_Password).text.toString()
            // Checks run in the order phone, code, password and stop at the first empty value, so
            // one tap shows at most one toast.
            if (phone.isEmpty()){
                shortToast("请绑定手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()){
                shortToast("请输入验证码")
                return@setOnClickListener
            }
            if (password.isEmpty()){
                shortToast("请输入密码")
                return@setOnClickListener
            }
            if (RegexUtils.isMobileExact(phone)) {
                // Only the length is checked here: exactly six characters, of any kind.
                if (password.length!=6) {
                    shortToast("请设置六位数密码")
                    return@setOnClickListener
                }
                mPresenter?.payPassword(phone, code ,password)
            }else{
                shortToast("手机号有误")
            }
        }
    }

    override fun createPresenter(): PayPasswordContract.Presenter {
        return PayPasswordPresenter()
    }
    var disposable: Disposable? = null
    override fun onCodeSuccess(verificationCodeBean: VerificationCodeBean) {
        shortToast("发送成功")
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first at once and then one per
        // second, then completes; with second = 60 - t the label counts from 60 down to 1 before
        // doOnComplete restores it.
        disposable= Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { t: Long ->
                val tv_Code = findViewById<TextView>(R.id.tv_Code)
                tv_Code.setTextColor(Color.parseColor("#898989"))
                val  second:Long =60-t
                // The label stays unclickable for the whole countdown, until doOnComplete turns it
                // back on.
                if (tv_Code.isClickable){
                    tv_Code.isClickable=false
                }
                tv_Code.text="重新发送(${second})"
            }
            .doOnComplete { //倒计时完毕置为可用
                val tv_Code = findViewById<TextView>(R.id.tv_Code)
                if (!tv_Code.isClickable){
                tv_Code.isClickable=true
                }
                tv_Code.setTextColor(Color.parseColor("#BF84FF"))
                tv_Code.text="重新发送"
            }
            .subscribe()
    }

    /**
     * A failure with a null message shows nothing.
     */
    override fun onCodeSuccessFailure(errorCode: Int, errorMsg: String?) {
        if (errorMsg != null) {
            shortToast(errorMsg)
        }
    }

    override fun onPayPasswordSuccess(payPasswordBean: PayPasswordBean) {
        shortToast("设置成功！")
        finish()
    }

    override fun onPayPasswordFail(msg: String) {
        shortToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the countdown so its handlers no longer touch the views of a destroyed
        // activity.
        disposable?.dispose()
    }
}
