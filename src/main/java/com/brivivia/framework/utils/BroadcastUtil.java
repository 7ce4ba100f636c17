package com.brivivia.framework.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.config.AppConfig;

/** Broadcasts kept inside this app: sent to its own package, received by non-exported receivers. */
public class BroadcastUtil {
    public static void sendBroadcast(Intent intent) {
        Context context = AppConfig.getContext();
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** One receiver for every action in the filter. */
    public static void registerMultiReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The not-exported flag exists from Android 13 (TIRAMISU); older versions register without
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppConfig.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppConfig.getContext().registerReceiver(receiver, filter);
        }
    }
}
