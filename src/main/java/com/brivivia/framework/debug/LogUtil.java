package com.brivivia.framework.debug;

import android.util.Log;

/** Debug log that never throws, so it is safe on worker threads and in the crash handler. */
public class LogUtil {
    /**
     * Set to false to silence every d call.
     */
    public static boolean debug = true;

    public static void d(String tag, String msg) {
        if (!debug) {
            return;
        }
        try {
            // valueOf turns a null message into "null" before Log.d sees it.
            Log.d(tag, String.valueOf(msg));
        } catch (Throwable ignored) {
        }
    }
}
