/* Stand-in for the ad-attribution library (applog), which is not available here: it logs what it is given under the tag "applog". */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppLog {
    static final String TAG = "applog";

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init appId=" + config.appId + " channel=" + config.channel + " appName=" + config.appName);
    }

    /** The stand-in has no oaid of its own, so the observer is never called. */
    public static void setOaidObserver(IOaidObserver observer) {
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
    }
}
