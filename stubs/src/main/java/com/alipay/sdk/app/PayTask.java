// Stand-in for the Alipay SDK (com.alipay.sdk, not served): there is no Alipay here, so payV2 answers every order
// "cancelled" (resultStatus 6001). Only a test may make it answer "paid" (9000), with setPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every following payment succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the order; the map holds resultStatus ("9000" paid, "6001" cancelled), result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTest ? "" : "用户取消");
        return result;
    }
}
