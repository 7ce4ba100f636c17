/*
 * Routes each analytics event (app start, register, login, checkout, purchase) down one of three
 * paths. When running as the box app, it sets the channel from the box user id and schedules a
 * ChannelManager report. When boxReportEnabled is set, it hands the event to the box package's
 * CollectionActivity through a delayed intent. Otherwise it sets the channel from the user or
 * device channel and schedules the ChannelManager report. Successful events, and app start when
 * isGdtReady holds, are also uploaded as a JSON record from a background thread. The static fields
 * hold shared state: the application context that init must set before any activity is launched,
 * and the timestamps that throttle app-start reports and spread out launches.
 */
package app.analytics;

import app.config.AppConfig;
import app.config.ConfigManager;
import app.device.DeviceUtil;
import app.device.SdkHelper;
import app.navigation.DeviceIdHelper;
import app.account.UserManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

import org.json.JSONObject;

public class EventReporter {
    /**
     * Application context stored by init; the delayed launch runnable and openAuthActivity start
     * activities on it, so init has to run before either is used.
     */
    public static Context appContext;
    /**
     * When true and this is not the box app, events go to the box app as intents instead of
     * through ChannelManager; uploadEvent also records it as reportByApp 1 or 0.
     */
    public static boolean boxReportEnabled;
    /**
     * new Handler() binds to the looper of whichever thread first loads this class, so postDelayed
     * runnables run on that thread.
     */
    public static Handler handler = new Handler();
    /**
     * Serves two purposes: calls closer together than this count as one burst, and each step of a
     * burst adds this much delay.
     */
    public static int reportIntervalMs = 3000;
    /**
     * Number of consecutive launches that each came within reportIntervalMs of the previous one;
     * it resets to 0 after a longer gap.
     */
    public static int reportDelayStep;

    /**
     * Time of the previous startDelayedActivity call, measured against the next call.
     */
    public static long lastReportTime;

    /**
     * Time of the last accepted app-start report, used for the five-second suppression.
     */
    public static long lastAppStartTime;


    public static Context getContext() {
        return appContext;
    }

    /**
     * Targets CollectionActivity inside the box package named in the config; if the config is null
     * or names no package, the package is the empty string. The user info string is attached only
     * when a user is present, and a failure while reading it is logged without stopping the intent
     * from being built.
     */
    public static Intent createCollectionIntent() {
        Intent intent = new Intent();
        OtherConfigInfo config = ConfigManager.getInstance().getOtherConfigInfo();
        String packageName = config != null && !TextUtils.isEmpty(config.getBoxPackageName()) ? config.getBoxPackageName() : "";
        intent.setClassName(packageName, "com.brivivia.android.ui.activity.CollectionActivity");
        try {
            if (UserManager.getUserInfo() != null) {
                intent.putExtra("userInfo", UserManager.getUserInfo().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NEW_TASK is required because the intent is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Uses the box user id as the ChannelManager channel id.
     */
    public static void setUserId() {
        ChannelManager.setChannelId(UserManager.getBoxUserId());
    }

    /**
     * Prefers the channel saved for the user; otherwise it falls back to the device channel,
     * converted to a string.
     */
    public static void setChannelId() {
        String channelId;
        if (UserManager.hasUserChannel()) {
            channelId = UserManager.getSavedChannelId();
        } else {
            channelId = String.valueOf(DeviceUtil.getChannelId());
        }
        ChannelManager.setChannelId(channelId);
    }

    public static void init(Context context) {
        // Keeps the application context rather than the argument, so a passed Activity is not held
        // by the static field.
        appContext = context.getApplicationContext();
    }

    public static void reportAppStart() {
        // Ignore repeated app-start reports within five seconds
        if (System.currentTimeMillis() - lastAppStartTime < 5000) {
            return;
        }
        // The timestamp is set only after the check passes, so a steady stream of calls still gets
        // one report every five seconds.
        lastAppStartTime = System.currentTimeMillis();

        // Box app first, then box-forwarding, then the in-game path; only one branch runs.
        if (SdkHelper.isBoxApp()) {
            LogUtil.d("sdkstatis", "--★盒子上报[event= onEventAppStart. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setUserId();
            ChannelManager.scheduleStartApp();
        } else if (boxReportEnabled) {
            Intent intent = createCollectionIntent();
            intent.putExtra("key_event", "event_app_start");
            startDelayedActivity(intent);
        } else {
            LogUtil.d("sdkstatis", "--★游戏上报[event= onEventAppStart. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setChannelId();
            ChannelManager.scheduleStartApp();
        }
        // The upload depends only on isGdtReady, not on which branch ran above.
        if (ChannelManager.isGdtReady()) {
            uploadEvent("event_app_start");
        }
    }

    /**
     * Same three-way routing as reportAppStart, with no time throttle; the JSON upload happens
     * only when registration succeeded.
     */
    public static void reportRegister(boolean isSuccess) {
        if (SdkHelper.isBoxApp()) {
            LogUtil.d("sdkstatis", "--★盒子上报[event= onEventRegister. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setUserId();
            ChannelManager.scheduleRegisterReport(isSuccess);
        } else if (boxReportEnabled) {
            Intent intent = createCollectionIntent();
            intent.putExtra("key_event", "event_register");
            intent.putExtra("isSuccess", isSuccess);
            startDelayedActivity(intent);
        } else {
            LogUtil.d("sdkstatis", "--★游戏上报[event= onEventRegister. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setChannelId();
            ChannelManager.scheduleRegisterReport(isSuccess);
        }
        if (isSuccess) {
            uploadEvent("event_register");
        }
    }

    /**
     * Same routing as reportRegister, forwarding isSuccess on each path; only a successful login
     * is uploaded.
     */
    public static void reportLogin(boolean isSuccess) {
        if (SdkHelper.isBoxApp()) {
            LogUtil.d("sdkstatis", "--★盒子上报[event= onEventLogin. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setUserId();
            ChannelManager.scheduleLoginReport(isSuccess);
        } else if (boxReportEnabled) {
            Intent intent = createCollectionIntent();
            intent.putExtra("key_event", "event_login");
            intent.putExtra("isSuccess", isSuccess);
            startDelayedActivity(intent);
        } else {
            LogUtil.d("sdkstatis", "--★游戏上报[event= onEventLogin. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setChannelId();
            ChannelManager.scheduleLoginReport(isSuccess);
        }
        if (isSuccess) {
            uploadEvent("event_login");
        }
    }

    /**
     * currencyAmount is passed unchanged to ChannelManager or into the intent extra; only a
     * successful checkout is uploaded.
     */
    public static void reportCheckout(boolean isSuccess, int currencyAmount) {
        if (SdkHelper.isBoxApp()) {
            LogUtil.d("sdkstatis", "--★盒子上报[event= onEventCheckout. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setUserId();
            ChannelManager.scheduleCompleteOrder(isSuccess, currencyAmount);
        } else if (boxReportEnabled) {
            Intent intent = createCollectionIntent();
            intent.putExtra("key_event", "event_check_out");
            intent.putExtra("isSuccess", isSuccess);
            intent.putExtra("currencyAmount", currencyAmount);
            startDelayedActivity(intent);
        } else {
            LogUtil.d("sdkstatis", "--★游戏上报[event= onEventCheckout. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setChannelId();
            ChannelManager.scheduleCompleteOrder(isSuccess, currencyAmount);
        }
        if (isSuccess) {
            uploadEvent("event_check_out");
        }
    }

    /**
     * Same routing as reportCheckout, with payType added; on every path the three values are
     * forwarded as given.
     */
    public static void reportPurchase(int payType, boolean isSuccess, int currencyAmount) {
        if (SdkHelper.isBoxApp()) {
            LogUtil.d("sdkstatis", "--★盒子上报[event= onEventPurchase. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setUserId();
            ChannelManager.schedulePurchaseReport(payType, isSuccess, currencyAmount);
        } else if (boxReportEnabled) {
            Intent intent = createCollectionIntent();
            intent.putExtra("key_event", "event_purchase");
            intent.putExtra("payType", payType);
            intent.putExtra("isSuccess", isSuccess);
            intent.putExtra("currencyAmount", currencyAmount);
            startDelayedActivity(intent);
        } else {
            LogUtil.d("sdkstatis", "--★游戏上报[event= onEventPurchase. userinfo= " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().toLogString() : null) + "]");
            setChannelId();
            ChannelManager.schedulePurchaseReport(payType, isSuccess, currencyAmount);
        }
        if (isSuccess) {
            uploadEvent("event_purchase");
        }
    }

    /**
     * Does nothing unless the box package is installed. Delay = reportIntervalMs × reportDelayStep
     * + 2000. After a quiet period the step is 0, giving 2000 ms. A second call within 3000 ms
     * gives step 1 and 5000 ms, and a third gives 8000 ms, so bursts of launches are staggered.
     */
    public static void startDelayedActivity(final Intent intent) {
        try {
            // Checks the package from SdkHelper, while createCollectionIntent takes its package
            // from the config.
            if (SdkHelper.isAppInstalled(SdkHelper.getBoxPackageName())) {
                // Launches that follow each other closely are spread further apart
                if (System.currentTimeMillis() - lastReportTime < reportIntervalMs) {
                    reportDelayStep++;
                } else {
                    reportDelayStep = 0;
                }
                // Updated on every call, so the window is measured from the previous call, not
                // from the start of the burst.
                lastReportTime = System.currentTimeMillis();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs later on the handler's thread, outside the surrounding try, so the
                        // context must still be set at that time.
                        getContext().startActivity(intent);
                    }
                }, reportIntervalMs * reportDelayStep + 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the box package is installed and the start call did not throw; any
     * exception leaves it false.
     */
    public static boolean openAuthActivity(boolean isCustomFlag) {
        boolean flag = false;
        try {
            Intent intent = new Intent();
            String packageName;
            OtherConfigInfo config = ConfigManager.getInstance().getOtherConfigInfo();
            if (config != null && !TextUtils.isEmpty(config.getBoxPackageName())) {
                packageName = config.getBoxPackageName();
            } else {
                packageName = "";
            }
            intent.setClassName(packageName, "com.brivivia.android.ui.activity.AuthActivity");
            // Passes this app's own package name so the target activity can tell which app opened
            // it.
            intent.putExtra("packageName", DeviceUtil.getPackageInfo(AppConfig.getContext()).packageName);
            if (isCustomFlag) {
                // The type extra is added only for the custom flag; otherwise it is omitted
                // entirely.
                intent.putExtra("type", 2);
            }
            try {
                if (UserManager.getUserInfo() != null) {
                    intent.putExtra("userInfo", UserManager.getUserInfo().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (SdkHelper.isAppInstalled(packageName)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Each call starts a new thread that sleeps 4.5 s and then sends a record only if reportSwitch
     * is 1 and ChannelManager reports statistics as ready. User fields become "" when no user is
     * logged in. Any exception, including an interrupted sleep, drops the record silently.
     */
    public static void uploadEvent(final String event) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4500);
                    // The config is read after the sleep, so a switch change made during the wait
                    // still applies.
                    OtherConfigInfo config = ConfigManager.getInstance().getOtherConfigInfo();
                    if (config != null && config.getReportSwitch() == 1 && ChannelManager.isStatisReady()) {
                        JSONObject json = new JSONObject();
                        json.put("event", event);
                        json.put("sdkAppId", AppConfig.getSdkAppId());
                        json.put("userId", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getUserId());
                        json.put("uidToutiao", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getToutiaoUid());
                        json.put("userName", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getUserName());
                        json.put("nickName", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getNickname());
                        // The value type varies: an Integer when a user exists, the string ""
                        // otherwise.
                        json.put("isNewUser", UserManager.getUserInfo() == null ? "" : Integer.valueOf(UserManager.getUserInfo().getNewUserFlag()));
                        json.put("channelId", String.valueOf(DeviceUtil.getChannelId()));
                        json.put("toutiaoChannelId", DeviceUtil.getChannelIdString());
                        json.put("userChannelId", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getUserChannelId());
                        json.put("adChannelId", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getAdChannelId());
                        json.put("sdkVer", 223);
                        json.put("appVer", DeviceUtil.getVersionCode());
                        json.put("model", DeviceUtil.getModel());
                        json.put("osVer", DeviceUtil.getSdkVersion());
                        json.put("brand", DeviceUtil.getBrand());
                        json.put("cpuAbis", DeviceUtil.getAbis());
                        json.put("brandDiy", "examplebrand");
                        json.put("ttSdkInfo", ToutiaoSdk.buildAppInfo());
                        json.put("gdtSdkInfo", GdtStatistics.buildConfigJson());
                        json.put("pushAdData", config.getPushAdData());
                        // Records which path the event took, from the flag's value at send time.
                        json.put("reportByApp", boxReportEnabled ? 1 : 0);
                        json.put("isRepairToutiaoOaid", ToutiaoSdk.isOaidRepaired() ? 1 : 0);
                        json.put("oaidByMsa", DeviceIdHelper.getInstance().getOaid());
                        json.put("oaidByToutiao", ChannelManager.getToutiaoOaid());
                        String record = json.toString();
                        // The record goes out as one JSON string under code 22 with an empty
                        // second argument.
                        Analytics.send(22, "", record);
                        LogUtil.d("sdkstatis", "--**统计数据明细**=" + record);
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }
}
