/*
 * Writes debug and error lines to the Android log under one tag; a null message logs as the text
 * null.
 */
package app.log;

import android.util.Log;

/** The payment plug-in's log. */
public class Logger {
    private static final String TAG = "payplugin";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
