/*
 * Debug and error logging under the GDTAction tag, with optional message formatting.
 */
package com.qq.gdt.action.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "GDTAction";

    public static void debug(String format, Object... args) {
        debug(TAG, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        // Formats only when arguments are given, so a message containing % signs and no arguments
        // is logged as written.
        Log.d(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void error(String msg, Throwable error) {
        Log.e(TAG, msg, error);
    }
}
