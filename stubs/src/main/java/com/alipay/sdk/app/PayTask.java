// Stand-in for the Alipay SDK (com.alipay.sdk, not served): there is no Alipay here, so payV2 answers every order
// "cancelled" (resultStatus 6001). Only a test may make it answer "paid" (9000), with setPaidForTest(true): then, as
// Alipay does, it first tells the merchant's server (the order string's notify_url) that the order (out_trade_no,
// total_amount) was paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    /**
     * The activity is ignored here, whereas the Alipay SDK uses it to open the Alipay app or its
     * web checkout.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every following payment succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the order; the map holds resultStatus ("9000" paid, "6001" cancelled), result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // No checkout screen opens and showPayLoading is ignored, so this returns at once, whereas
        // the Alipay SDK shows its payment screen and blocks until the user finishes.
        boolean paid = paidForTest;
        if (paid) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }

    /** Alipay's asynchronous notice to the order string's notify_url. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        if (order.get("notify_url") == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = "trade_status=TRADE_SUCCESS&out_trade_no="
                    + encode(order.get("out_trade_no"))
                    + "&total_amount=" + encode(order.get("total_amount"));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (java.io.IOException e) {
            // the merchant's server missed the notice; the payment itself stands
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
