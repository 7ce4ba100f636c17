/*
 * Info-level logging under the GDTAction tag, with or without a throwable.
 */
package com.qq.gdt.action.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "GDTAction";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String msg, Throwable error) {
        Log.i(TAG, msg, error);
    }
}
