/*
 * Runs an Alipay payment for the signed order string on a new thread, then reports its
 * resultStatus through toasts on the activity's main thread.
 */
package cn.taldemex.pfu.utils

import android.app.Activity
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.example.lib_framework.bean.PaySuccessEvent

import org.greenrobot.eventbus.EventBus

/**
 * Alipay: pays the order string the server signed (zfbPayment). The SDK call blocks, so it runs
 * on its own thread; the answer is handled on the main thread. resultStatus "9000" is paid and
 * posts the sticky PaySuccessEvent("zfbPay") that the wallet, the member centre and "me" reload
 * on; "8000" is still being confirmed, "6001" cancelled, anything else failed.
 * Java calls it as ZfbPayUtils.INSTANCE.toZfbPay(activity, orderInfo).
 */
object ZfbPayUtils {

    fun toZfbPay(activity: Activity, orderInfo: String?) {
        Thread {
            // A null order string is sent as empty, and the true flag lets the SDK show its own
            // loading view.
            val result = PayTask(activity).payV2(orderInfo ?: "", true)
            activity.runOnUiThread {
                // A missing resultStatus reads as null and falls through to the failure branch.
                when (result["resultStatus"]) {
                    "9000" -> {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show()
                        // Posted as sticky, so a subscriber that registers later still receives
                        // the last PaySuccessEvent.
                        EventBus.getDefault().postSticky(PaySuccessEvent("zfbPay"))
                    }
                    "8000" -> Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show()
                    "6001" -> Toast.makeText(activity, "已取消支付", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }
}
