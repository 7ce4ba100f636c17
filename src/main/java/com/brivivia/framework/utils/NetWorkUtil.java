/*
 * Reads the active network from the app context's ConnectivityManager; any failure there, a
 * missing context included, counts as no network.
 */
package com.brivivia.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.config.AppConfig;

public class NetWorkUtil {
    private static NetworkInfo activeNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE", "OTHER", or "NONE" when offline. */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        // Being connected is required as well as present, so a network still connecting reports
        // NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Types other than Wi-Fi and mobile, such as Ethernet, map to OTHER.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "OTHER";
    }
}
