/*
 * Starts a WeChat Pay request from the prepay fields the server returned, and shows a toast
 * instead when WeChat is not installed or the request cannot be sent.
 */
package cn.taldemex.pfu.utils

import android.widget.Toast

import cn.taldemex.pfu.loader.MainApplication

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay: hands the order the server prepared (wxPayment) to WeChat. WeChat answers in
 * cn.taldemex.pfu.wxapi.WXPayEntryActivity, which posts PaySuccessEvent("wxPay") when paid.
 * Java calls it as WXPayUtils.INSTANCE.toWXPay(...).
 */
object WXPayUtils {

    /** The app's id on the WeChat open platform; the first commit does not hold the real one. */
    const val APP_ID = "wx_app_id"

    fun toWXPay(partnerId: String?, prepayId: String?, packageValue: String?, nonceStr: String?, timeStamp: String?, sign: String?) {
        // Uses the application context stored in MainApplication.onCreate, so no activity is
        // needed, and the toasts are shown from it.
        val context = MainApplication.getContext()
        val api = WXAPIFactory.createWXAPI(context, APP_ID)
        // Registers on a fresh API object on each call, before both the install check and sendReq.
        api.registerApp(APP_ID)
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show()
            return
        }
        val req = PayReq()
        // The request's appId is the same value the API was created with; the other fields pass
        // through unchanged, including nulls.
        req.appId = APP_ID
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        if (!api.sendReq(req)) {
            Toast.makeText(context, "微信支付启动失败", Toast.LENGTH_SHORT).show()
        }
    }
}
