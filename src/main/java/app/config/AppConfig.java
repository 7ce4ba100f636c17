package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.account.FeatureFlags;
import app.device.DeviceUtil;

/**
 * The SDK's one config holder: the application context and the init parameters, filled by
 * SuQuSDK.init.
 */
public class AppConfig {
    /**
     * Before init, the context is null, appId is 0, appKey is "" and the orientation is 1
     * (portrait).
     */
    private static Context context;
    private static int appId;
    private static String appKey = "";
    private static int screenOrientation = 1;

    public static void init(Context appContext, int id, String key, int orientation) {
        // The application context is kept when there is one, so a passed-in activity is not held
        // here.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        appId = id;
        appKey = key;
        screenOrientation = orientation;
    }

    public static Context getContext() {
        return context;
    }

    public static int getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    /** The app id as the SDK's server knows it. */
    public static int getSdkAppId() {
        // This is the same value as getAppId.
        return appId;
    }

    public static long getChannelId() {
        return DeviceUtil.getChannelId();
    }

    /** The logged-in user's numeric id; 0 with no user. */
    public static long getUserId() {
        String userId = FeatureFlags.getUserId();
        // A user id that is not numeric throws NumberFormatException.
        return TextUtils.isEmpty(userId) ? 0 : Long.parseLong(userId);
    }

    /** 1 = portrait, 0 = landscape. */
    public static int getScreenOrientation() {
        return screenOrientation;
    }
}
