/* Stand-in for the ad-attribution library (applog), which is not available here: it logs what it is given under the tag "applog". */
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i(AppLog.TAG, "register " + method + " " + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        Log.i(AppLog.TAG, "login " + method + " " + isSuccess);
    }

    public static void onEventCheckOut(String type, String name, String id, int num, boolean isVirtual, String currency, String currencySymbol, boolean isSuccess, int price) {
        Log.i(AppLog.TAG, "checkout " + isSuccess + " " + price);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean isSuccess, int price) {
        Log.i(AppLog.TAG, "purchase " + channel + " " + isSuccess + " " + price);
    }
}
