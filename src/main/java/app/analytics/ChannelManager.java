/*
 * Picks the channel id used for ad-attribution statistics, gets that channel's SDK configuration
 * from an in-memory cache or a blocking network request, and starts either ToutiaoSdk or
 * GdtStatistics depending on the configuration's "adtype". initChannel must run first, because it
 * stores the application context and seeds both channel ids that later checks compare.
 * setChannelId changes only statisChannelId. The next ensureChannelReady call then sees that it
 * differs from currentChannelId, switches both back ends off and reloads. Each schedule* method
 * starts its own thread, makes sure a configuration is loaded, and then forwards one event to the
 * back ends if either is ready.
 */
package app.analytics;

import app.device.DeviceUtil;
import app.device.SdkHelper;
import app.account.FeatureFlags;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.sdk.common.user.UserInfo;

import core.net.request.ChannelRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class ChannelManager {

    /**
     * Maps a channel id to its raw configuration JSON. Only non-empty fetch results are stored, so
     * a failed fetch is tried again on a later reload. It is a plain HashMap, and its only writes
     * happen inside the synchronized loadConfig.
     */
    public static HashMap<String, String> sConfigCache = new HashMap<>();

    /**
     * Set by initChannel and passed to the SDK init calls in parseConfig; it is null until
     * initChannel has run.
     */
    public static Context appContext;
    // 统计使用的渠道号
    public static String statisChannelId;
    // 当前已加载sdk参数的渠道号
    public static String currentChannelId;

    /**
     * Nothing reloads here. The new id is picked up on the next ensureChannelReady, which sees
     * that it no longer equals currentChannelId.
     */
    public static void setChannelId(String adChannelId) {
        statisChannelId = adChannelId;
    }

    public static void initChannel(Context context) {
        appContext = context.getApplicationContext();
        String channelId;
        // Inside an app the channel comes from FeatureFlags. Otherwise the logged-in user's
        // channel is used, falling back to the device's channel id converted to a string.
        if (SdkHelper.isInApp()) {
            channelId = FeatureFlags.getAppChannel();
        } else {
            UserInfo userInfo = FeatureFlags.getCurrentUser();
            if (userInfo != null) {
                channelId = userInfo.getChannelId();
            } else {
                channelId = String.valueOf(DeviceUtil.getChannelId());
            }
        }
        // Both ids start out equal, so the first reloadOnChannelChange reloads only because no
        // statistics back end is ready yet.
        ChannelManager.currentChannelId = channelId;
        ChannelManager.statisChannelId = channelId;
        LogUtil.d("sdkstatis", "--✔初始化渠道号(" + (SdkHelper.isInApp() ? "APP" : "游戏") + "). sCurrentChannelId=" + currentChannelId
                + ", sStatisChannelId=" + statisChannelId);
    }

    /**
     * Synchronized so that concurrent report threads do not reload at the same time. A waiting
     * caller then sees the currentChannelId that loadConfig set. Example: initChannel sets both
     * ids to "100" and setChannelId("200") follows; the ids differ, so both back ends are switched
     * off and loadConfig runs for "200".
     */
    public static synchronized void reloadOnChannelChange(){
        boolean needReload = false;
        // A null statistics id counts as a change, so loadConfig still runs and logs that no
        // parameters can be fetched.
        if (statisChannelId == null || !statisChannelId.equals(currentChannelId)) {
            LogUtil.d("sdkstatis", "--☀渠道号发生变化, 重新加载sdk参数。 currentChannelId=" + currentChannelId
                    + ", newChannelId=" + statisChannelId);
            needReload = true;
        } else {
            if (!isStatisReady()) {
                LogUtil.d("sdkstatis", "--☀统计sdk还未初始化, 重新加载sdk参数。 currentChannelId=" + currentChannelId
                        + ", newChannelId=" + statisChannelId);
                needReload = true;
            }
        }
        if (needReload) {
            // Both back ends are marked off before loading, so only the one chosen by the new
            // configuration ends up enabled.
            ToutiaoSdk.setSdkInitialized(false);
            GdtStatistics.setEnabled(false);
            loadConfig();
        }
    }

    /**
     * On a cache miss this blocks for up to about five seconds of retry sleeps plus request time,
     * because fetchConfigFromNetwork is synchronous. The schedule* methods call it from their own
     * threads.
     */
    public static synchronized void loadConfig() {
        String configStr = "";
        if (!TextUtils.isEmpty(statisChannelId)) {
            if (sConfigCache.containsKey(statisChannelId)) {
                configStr = sConfigCache.get(statisChannelId);
                LogUtil.d("sdkstatis", "--✔渠道号" + statisChannelId + "获取sdk参数(缓存). configStr=" + configStr);
            } else {
                configStr = fetchConfigFromNetwork();
                LogUtil.d("sdkstatis", "--✔渠道号" + statisChannelId + "获取sdk参数(联网), configStr=" + configStr);
                if (!TextUtils.isEmpty(configStr)) {
                    sConfigCache.put(statisChannelId, configStr);
                }
            }
        } else {
            LogUtil.d("sdkstatis", "--✔渠道号为null，无法获取sdk参数");
        }
        // Updated even when nothing was loaded. After that, an empty result for the same id is
        // tried again only through the not-ready branch of reloadOnChannelChange.
        ChannelManager.currentChannelId = statisChannelId;
        // With an empty configStr, parseConfig does nothing and both back ends stay disabled.
        parseConfig(configStr);
    }

    /**
     * Makes one request and then up to five more, one second apart, while isSuccess is false: at
     * most six attempts. It returns the last request's getConfig whether or not that request
     * succeeded. An interrupt only ends the current sleep early.
     */
    public static String fetchConfigFromNetwork() {
        // 同步请求
        ChannelRequest request = new ChannelRequest().setChannelId(statisChannelId);
        // 5次重试机会
        int retryCount = 5;
        while (!request.isSuccess() && (retryCount-- > 0)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            request = new ChannelRequest().setChannelId(statisChannelId);
        }
        return request.getConfig();
    }

    /**
     * Expects JSON such as {"adtype":"toutiao","params":{...}}. "params" is read with optString
     * and parsed again as its own object. An unknown adtype, a missing field pair or any parse
     * error leaves both back ends as they are.
     */
    public static void parseConfig(String configStr) {
        if (!TextUtils.isEmpty(configStr)) {
            try {
                JSONObject jsonObject = new JSONObject(configStr);
                String adType = jsonObject.optString("adtype");
                String jsonParams = jsonObject.optString("params");
                if ("toutiao".equals(adType)) {
                    JSONObject paramsObj = new JSONObject(jsonParams);
                    String appId = paramsObj.optString("appId");
                    String appName = paramsObj.optString("appName");
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
                        // currentChannelId has just been set by loadConfig to the channel this
                        // configuration belongs to.
                        ToutiaoSdk.init(appContext, appId, currentChannelId, appName);
                    }
                } else if ("gdt".equals(adType)) {
                    JSONObject paramsObj = new JSONObject(jsonParams);
                    String userActionSetID = paramsObj.optString("userActionSetID");
                    String appSecretKey = paramsObj.optString("appSecretKey");
                    if (!TextUtils.isEmpty(userActionSetID) && !TextUtils.isEmpty(appSecretKey)) {
                        GdtStatistics.init(appContext, userActionSetID, appSecretKey, currentChannelId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isGdtReady() {
        return GdtStatistics.isEnabled();
    }

    /**
     * 按需重新加载统计sdk参数
     */
    public static void ensureChannelReady() {
        reloadOnChannelChange();
    }

    public static boolean isStatisReady() {
        return ToutiaoSdk.isInitialized()|| GdtStatistics.isEnabled();
    }

    /**
     * If neither back end is ready, it waits three seconds once, then ensures the configuration is
     * loaded; if still not ready, the event is dropped. ToutiaoSdk gets both outcomes, while
     * GdtStatistics gets only successful registrations.
     */
    public static void scheduleRegisterReport(final boolean isSuccess) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 统计sdk未就绪时先等待3秒
                if (!isStatisReady()) {
                    try {
                        Thread.sleep(3000);
                    } catch (Exception ignore) {
                    }
                }
                ensureChannelReady();
                if (isStatisReady()) {
                    ToutiaoSdk.reportRegister(isSuccess);
                    if (isSuccess) {
                        GdtStatistics.logRegister();
                    }
                }
            }
        }).start();
    }

    /**
     * Unlike the register, start and login reports, there is no initial wait here.
     * GdtStatistics.logPurchase also filters through isValidPurchase.
     */
    public static void schedulePurchaseReport(final int payType, final boolean success, final int payAmount) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ensureChannelReady();
                if (isStatisReady()) {
                    ToutiaoSdk.reportPurchase(payType, success, payAmount);
                    if (success) {
                        GdtStatistics.logPurchase(payType, payAmount);
                    }
                }
            }
        }).start();
    }

    public static void scheduleStartApp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isStatisReady()) {
                    try {
                        Thread.sleep(3000);
                    } catch (Exception ignore) {
                    }
                }
                ensureChannelReady();
                if (isStatisReady()) {
                    GdtStatistics.logStartApp();
                }
            }
        }).start();
    }

    /**
     * Checkout goes to ToutiaoSdk with either outcome; only a success is logged as a completed
     * order to GdtStatistics.
     */
    public static void scheduleCompleteOrder(final boolean isSuccess, final int payAmount) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ensureChannelReady();
                if (isStatisReady()) {
                    ToutiaoSdk.reportCheckout(isSuccess, payAmount);
                    if (isSuccess) {
                        GdtStatistics.logCompleteOrder();
                    }
                }
            }
        }).start();
    }

    /**
     * Login events go only to ToutiaoSdk.
     */
    public static void scheduleLoginReport(final boolean isSuccess) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isStatisReady()) {
                    try {
                        Thread.sleep(3000);
                    } catch (Exception ignore) {
                    }
                }
                ensureChannelReady();
                if (isStatisReady()) {
                    ToutiaoSdk.reportLogin(isSuccess);
                }
            }
        }).start();
    }

    /**
     * Requires a positive amount and rejects the two internal types that PayLauncher.startPay
     * produces from codes 34 and 35. Example: type 2 with amount 600 gives true; type 99999 gives
     * false.
     */
    public static boolean isValidPurchase(int payType, int payAmount) {
        return payAmount > 0
                // 排除99999与99998两种支付类型
                && payType != 99999
                && payType != 99998;
    }

    public static String getToutiaoOaid() {
        return ToutiaoSdk.fetchOaid();
    }

}
