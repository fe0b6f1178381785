// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): there is no WeChat here, so the handle it
// makes says WeChat is not installed and sends nothing (sendReq answers false). Only a test may make it pay, with
// setPaidForTest(true): then sendReq(PayReq) pays the prepay order: WeChat Pay tells the merchant's server (the notify
// address the merchant gave it, the setting pfu.wxpay.notify.url) that prepayid was paid, and then opens the app's
// <package>.wxapi.WXPayEntryActivity, as WeChat would, with a successful answer that handleIntent passes to the
// activity's onResp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static volatile boolean paidForTest;

    private WXAPIFactory() {
    }

    /** For tests only: true makes WeChat "installed" and every following payment succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return paidForTest;
            }

            @Override
            public boolean isWXAppInstalled() {
                return paidForTest;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Answers false unless a test set paidForTest, and for every request other than
                // PayReq, while the SDK hands any request to an installed WeChat.
                if (!paidForTest || !(req instanceof PayReq)) return false;
                Intent answer = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_ERR_CODE, 0);
                if (answer.resolveActivity(app.getPackageManager()) == null) return false;
                String prepayId = ((PayReq) req).prepayId;
                new Thread(() -> {
                    notifyPaid(prepayId);
                    new Handler(Looper.getMainLooper()).post(() -> app.startActivity(answer));
                }).start();
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                PayResp resp = new PayResp();
                // Every answer becomes a PayResp with only errCode set, whatever request it
                // answers.
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** WeChat Pay's notice to the merchant's server that the prepay order was paid. */
    private static void notifyPaid(String prepayId) {
        String notifyUrl = System.getProperty("pfu.wxpay.notify.url");
        if (notifyUrl == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("result_code=SUCCESS&prepayid=" + URLEncoder.encode(String.valueOf(prepayId), "UTF-8"))
                        .getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (java.io.IOException e) {
            // the merchant's server missed the notice; the payment itself stands
        }
    }
}
