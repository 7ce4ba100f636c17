/*
 * Stand-in for the Alipay billing SDK, which is not available here: every payment answers unpaid
 * (cancelled by the user), unless a test's own call to payNextForTest made the next one paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payment answers paid. */
    public static synchronized void payNextForTest() {
        nextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (PayTask.class) {
            result.put("resultStatus", nextPaid ? "9000" : "6001");
            result.put("memo", nextPaid ? "" : "用户中途取消");
            result.put("result", nextPaid ? orderInfo : "");
            nextPaid = false;
        }
        return result;
    }
}
