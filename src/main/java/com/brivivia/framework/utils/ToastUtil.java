package com.brivivia.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.config.AppConfig;

public class ToastUtil {
    /** Shows a short toast on the main thread, from any thread. */
    public static void show(final String msg) {
        // The toast uses the app context, so it can show with no activity in front.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppConfig.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
