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

    /** "WIFI", "MOBILE", another type's name, or "NONE". */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName().toUpperCase();
    }
}
