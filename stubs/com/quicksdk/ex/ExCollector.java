/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.ex;

import android.util.Log;

/** Collects the plug-in's errors for the host; the stand-in logs them. */
public class ExCollector {
    public static void reportError(Throwable error, ExNode node) {
        Log.e("QuickSDK", "error at " + node, error);
    }
}
