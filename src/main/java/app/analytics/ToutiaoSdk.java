/*
 * Drives the com.bytedance.applog library only through reflection, so the app keeps running when
 * those classes are absent. init stores the app id, channel and name, builds an InitConfig, calls
 * AppLog.init, and only then sets sdkInitialized, requests the oaid and registers lifecycle
 * callbacks that forward onResume and onPause. The report methods do nothing until sdkInitialized
 * is true. The oaid arrives through a proxy observer; if none has arrived after a second,
 * repairToutiaoOaid seeds the library's preference with the device-id helper's oaid. Amounts
 * arrive in fen, are floored to yuan and mapped to a fixed tier by toReportPrice. Failed
 * reflective calls are swallowed, so a missing class or method just skips that step.
 */
package app.analytics;

import app.config.AppConfig;
import app.navigation.DeviceIdHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.framework.debug.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.UUID;

import org.json.JSONObject;

public class ToutiaoSdk {

    /**
     * Set by init only after AppLog.init returns without throwing, or directly through
     * setSdkInitialized; every report and oaid method checks it.
     */
    public static boolean sdkInitialized;
    /**
     * Guards registerLifecycleCallbacks so the callbacks are added at most once per process.
     */
    public static boolean lifecycleRegistered;
    /**
     * Becomes true once repairToutiaoOaid has written the preference; after that no further repair
     * is attempted.
     */
    public static boolean oaidRepaired;
    public static String channelId;
    public static String appName;
    public static String appId;
    /**
     * Cached oaid, empty until the observer delivers one or a repair stores one.
     */
    public static String oaid;
    /**
     * Bound to the main looper, so the delayed onPause for CollectionActivity runs on the main
     * thread whatever thread posted it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getOaid() {
        return oaid;
    }

    public static void refreshOaid() {
        repairToutiaoOaid();
    }

    public static String getChannelId() {
        return channelId;
    }

    /**
     * Unset values become "", and any JSON failure returns "" instead of throwing; EventReporter
     * embeds the result as ttSdkInfo.
     */
    public static String buildAppInfo() {
        try {
            JSONObject json = new JSONObject();
            json.put("appId", appId == null ? "" : appId);
            json.put("channelId", channelId == null ? "" : channelId);
            json.put("appName", appName == null ? "" : appName);
            return json.toString();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Non-blocking: returns the cached oaid or "" and starts a request, so callers get a value
     * only on a later call.
     */
    public static synchronized String fetchOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        } else {
            requestOaid();
            return "";
        }
    }

    /**
     * Acts only after init and while no oaid is cached; each such call registers a new observer
     * and starts another fallback thread.
     */
    public static void requestOaid() {
        if (sdkInitialized && TextUtils.isEmpty(oaid)) {
            try {
                Class<?> cls = Class.forName("com.bytedance.applog.IOaidObserver");
                // A dynamic proxy implements the observer interface at runtime without compiling
                // against the library; only onOaidLoaded is handled, where the public id field of
                // the first argument is stored, and every method returns null.
                Object observer = Proxy.newProxyInstance(
                        cls.getClassLoader(),
                        new Class[]{cls},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) {
                                try {
                                    if ("onOaidLoaded".equals(method.getName())) {
                                        Object param = args[0];
                                        Field field = param.getClass().getField("id");
                                        String id = (String) field.get(param);
                                        setOaid(id);
                                    }
                                } catch (Exception e) {
                                }
                                return null;
                            }
                        });
                // setOaidObserver is static, hence the null receiver.
                Class<?> appLog = Class.forName("com.bytedance.applog.AppLog");
                Method method = appLog.getMethod("setOaidObserver", cls);
                method.invoke(null, observer);
            } catch (Exception e) {
            }
            // Fall back to the MSA oaid if the SDK has not delivered one after a second
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupted sleep is ignored and the check below still runs.
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                    if (TextUtils.isEmpty(getOaid())) {
                        refreshOaid();
                    }
                }
            }).start();
        }
    }

    public static boolean isInitialized() {
        return sdkInitialized;
    }

    public static boolean isOaidRepaired() {
        return oaidRepaired;
    }

    // Stores the MSA oaid in the Toutiao SDK's preferences when none is saved there yet
    public static synchronized void repairToutiaoOaid() {
        // Repairs only once, only after init, and only while no oaid is cached.
        if (!oaidRepaired && isInitialized() && TextUtils.isEmpty(oaid)) {
            // This local shadows the field; the field is updated later through setOaid.
            String oaid = DeviceIdHelper.getInstance().getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                try {
                    // Private preference file named device_register_oaid_refine, opened with the
                    // app context.
                    SharedPreferences shared = AppConfig.getContext().getSharedPreferences("device_register_oaid_refine", Context.MODE_PRIVATE);
                    // Writes only when that file has no saved oaid, so an existing value is never
                    // overwritten.
                    if (TextUtils.isEmpty(shared.getString("oaid", ""))) {
                        // The saved value is a JSON object: the oaid under id, a random UUID
                        // request id, a false tracking-limit flag, the current time, and fixed
                        // numbers for the other fields.
                        JSONObject json = new JSONObject();
                        json.put("id", oaid);
                        json.put("req_id", UUID.randomUUID().toString());
                        json.put("is_track_limited", false);
                        json.put("take_ms", 2);
                        json.put("time", System.currentTimeMillis());
                        json.put("query_times", 1);
                        json.put("hw_id_version_code", 202003021704L);
                        shared.edit().putString("oaid", json.toString()).apply();
                        // Set only after the write is queued with apply, so a failure above leaves
                        // a retry possible.
                        oaidRepaired = true;
                        setOaid(oaid);
                        LogUtil.d("sdkstatis", "--repairToutiaoOaid. oaid=" + getOaid());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the cache and returns the same value; no check is made, so null or empty clears the
     * cache.
     */
    public static String setOaid(String oaid) {
        ToutiaoSdk.oaid = oaid;
        return oaid;
    }

    /**
     * The id, channel and name are stored before any reflection, so buildAppInfo reports them even
     * if initialization fails.
     */
    public static void init(Context context, String appId, String channelId, String appName) {
        ToutiaoSdk.appId = appId;
        ToutiaoSdk.channelId = channelId;
        ToutiaoSdk.appName = appName;
        try {
            // Resource setup has its own try, so a failure here does not stop the main
            // initialization below.
            Class<?> resCls = Class.forName("com.bytedance.applog.R");
            Method initRes = resCls.getMethod("init", Context.class);
            initRes.invoke(null, context);
            LogUtil.d("sdkstatis", "--initToutiaoR.");
        } catch (Exception e) {
        }
        try {
            Class<?> cfgCls = Class.forName("com.bytedance.applog.InitConfig");
            // InitConfig is built from the app id and channel passed in.
            Constructor<?> cfgCtor = cfgCls.getDeclaredConstructor(String.class, String.class);
            Object config = cfgCtor.newInstance(appId, channelId);
            cfgCls.getMethod("setAppName", String.class).invoke(config, appName);
            cfgCls.getMethod("setUriConfig", int.class).invoke(config, 0);
            cfgCls.getMethod("setEnablePlay", boolean.class).invoke(config, true);
            cfgCls.getMethod("setAbEnable", boolean.class).invoke(config, false);
            cfgCls.getMethod("setAutoStart", boolean.class).invoke(config, true);

            Class<?> appLogCls = Class.forName("com.bytedance.applog.AppLog");
            // The parameter type is taken from the runtime class of the config object built above.
            Method initMethod = appLogCls.getMethod("init", Context.class, config.getClass());
            initMethod.invoke(null, context, config);
            // The flag is set before requestOaid, which returns immediately unless it is true.
            sdkInitialized = true;
            LogUtil.d("sdkstatis", "--✔initToutiaoSdk. appId=" + appId + ", channelId=" + channelId + ", appName=" + appName);
            // Starts the oaid observer and the one-second fallback, then installs the lifecycle
            // forwarding.
            requestOaid();
            registerLifecycleCallbacks(context);
        } catch (Exception e) {
            LogUtil.d("sdkstatis", "--initToutiaoSdk failed.");
        }
    }

    /**
     * Sends a fixed event name with the success flag; nothing happens before init or if the
     * reflective lookup fails.
     */
    public static void reportRegister(boolean isSuccess) {
        if (sdkInitialized) {
            try {
                Class<?> helperCls = Class.forName("com.bytedance.applog.GameReportHelper");
                Method register = helperCls.getMethod("onEventRegister", String.class, boolean.class);
                register.invoke(null, "btgo_app_register", isSuccess);
                LogUtil.d("sdkstatis", "--(头条" + channelId + ")onEventRegister. isSuccess=" + isSuccess);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same pattern as reportRegister with the login event name.
     */
    public static void reportLogin(boolean isSuccess) {
        if (sdkInitialized) {
            try {
                Class<?> helperCls = Class.forName("com.bytedance.applog.GameReportHelper");
                Method login = helperCls.getMethod("onEventLogin", String.class, boolean.class);
                login.invoke(null, "btgo_app_login", isSuccess);
                LogUtil.d("sdkstatis", "--(头条" + channelId + ")onEventLogin. isSuccess=" + isSuccess);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Example: 3700 fen gives 37 yuan and a reported price of 30. Any amount under 100 fen gives 0
     * yuan and nothing is sent.
     */
    public static void reportCheckout(boolean isSuccess, int fenCount) {
        if (sdkInitialized) {
            int yuanCount = fenCount / 100;
            if (yuanCount > 0) {
                int price = toReportPrice(yuanCount);
                try {
                    Class<?> helperCls = Class.forName("com.bytedance.applog.GameReportHelper");
                    Method method = helperCls.getMethod(
                            "onEventCheckOut",
                            String.class,
                            String.class,
                            String.class,
                            int.class,
                            boolean.class,
                            String.class,
                            String.class,
                            boolean.class,
                            int.class);
                    // Positional arguments for the nine-parameter signature above: placeholder
                    // item fields, a quantity of 1, the currency sign, the success flag and the
                    // tier price.
                    method.invoke(null, "unknown", "unknown", "1", 1, false, "", "¥", isSuccess, price);
                    LogUtil.d("sdkstatis", "--(头条" + channelId + ")onEventCheckOut. isSuccess=" + isSuccess +
                            ", currencyAmountYuan=" + yuanCount + ", reportPrice=" + price);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The yuan amount is floored as in reportCheckout, but ChannelManager.isValidPurchase decides
     * whether it is reported.
     */
    public static void reportPurchase(int payType, boolean isSuccess, int fenCount) {
        if (sdkInitialized) {
            int yuanCount = fenCount / 100;
            if (ChannelManager.isValidPurchase(payType, yuanCount)) {
                int price = toReportPrice(yuanCount);
                // For example, payType 3 becomes "paytype_3".
                String type = "paytype_" + payType;
                try {
                    Class<?> helperCls = Class.forName("com.bytedance.applog.GameReportHelper");
                    Method method = helperCls.getMethod(
                            "onEventPurchase",
                            String.class,
                            String.class,
                            String.class,
                            int.class,
                            String.class,
                            String.class,
                            boolean.class,
                            int.class);
                    // Eight arguments matching the lookup above, with the paytype string in the
                    // fifth position.
                    method.invoke(null, "unknown", "unknown", "1", 1, type, "¥", isSuccess, price);
                    LogUtil.d("sdkstatis", "--(头条" + channelId + ")onEventPurchase. payType=" + payType + ", isSuccess=" + isSuccess +
                            ", currencyAmountYuan=" + yuanCount + ", reportPrice=" + price);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Sets the flag directly, without running AppLog.init; the report methods use it as the gate.
     */
    public static void setSdkInitialized(boolean initialized) {
        sdkInitialized = initialized;
    }

    public static void registerLifecycleCallbacks(Context context) {
        // The flag is set before the Application check, so a context that is not an Application
        // still marks registration as done and later calls do not retry.
        if (!lifecycleRegistered) {
            lifecycleRegistered = true;
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                Application app = (Application) appContext;
                app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                        // CollectionActivity gets an onResume at creation; every activity, this
                        // one included, also gets onResume in onActivityResumed below.
                        if (activity != null && activity.getClass().getName().contains("CollectionActivity")) {
                            try {
                                Class<?> cls = Class.forName("com.bytedance.applog.AppLog");
                                Method method = cls.getMethod("onResume", Activity.class);
                                method.invoke(null, activity);
                                LogUtil.d("sdkstatis", "--(头条" + getChannelId() + ")onResume(CollectionActivity).");
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onActivityStarted(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {
                        // Forwards every resumed activity to AppLog.onResume; failures are
                        // ignored.
                        try {
                            Class<?> cls = Class.forName("com.bytedance.applog.AppLog");
                            Method method = cls.getMethod("onResume", Activity.class);
                            method.invoke(null, activity);
                            LogUtil.d("sdkstatis", "--(头条" + getChannelId() + ")onResume.");
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onActivityPaused(@NonNull Activity activity) {
                        // Forwards every paused activity to AppLog.onPause.
                        try {
                            Class<?> cls = Class.forName("com.bytedance.applog.AppLog");
                            Method method = cls.getMethod("onPause", Activity.class);
                            method.invoke(null, activity);
                            LogUtil.d("sdkstatis", "--(头条" + getChannelId() + ")onPause.");
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onActivityStopped(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {
                        // For CollectionActivity, a further onPause is sent 2000 ms after it is
                        // destroyed, on the main handler, using the captured activity reference.
                        if (activity != null && activity.getClass().getName().contains("CollectionActivity")) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Class<?> cls = Class.forName("com.bytedance.applog.AppLog");
                                        Method method = cls.getMethod("onPause", Activity.class);
                                        method.invoke(null, activity);
                                        LogUtil.d("sdkstatis", "--(头条" + getChannelId() + ")onPause(CollectionActivity).");
                                    } catch (Exception e) {
                                    }
                                }
                            }, 2000);
                        }
                    }
                });
            }
        }
    }

    // Maps a yuan amount onto the fixed price tier that is reported
    public static int toReportPrice(int yuanCount) {
        // Each branch takes the first upper bound the amount fits, so values at or below 1,
        // including 0 or negative, give 1; 37 gives 30; 650 gives 648; 9000 gives 9000; anything
        // above 9000 gives 10000.
        if (yuanCount <= 1) {
            return 1;
        } else if (yuanCount <= 6) {
            return 4;
        } else if (yuanCount <= 15) {
            return 10;
        } else if (yuanCount <= 25) {
            return 22;
        } else if (yuanCount <= 40) {
            return 30;
        } else if (yuanCount <= 60) {
            return 50;
        } else if (yuanCount <= 80) {
            return 68;
        } else if (yuanCount <= 95) {
            return 88;
        } else if (yuanCount <= 100) {
            return 100;
        } else if (yuanCount <= 150) {
            return 128;
        } else if (yuanCount <= 188) {
            return 168;
        } else if (yuanCount <= 200) {
            return 198;
        } else if (yuanCount <= 300) {
            return 250;
        } else if (yuanCount <= 400) {
            return 350;
        } else if (yuanCount <= 600) {
            return 500;
        } else if (yuanCount <= 700) {
            return 648;
        } else if (yuanCount <= 1000) {
            return 900;
        } else if (yuanCount <= 1500) {
            return 1400;
        } else if (yuanCount <= 2000) {
            return 1800;
        } else if (yuanCount <= 3000) {
            return 2500;
        } else if (yuanCount <= 4000) {
            return 3500;
        } else if (yuanCount <= 4500) {
            return 4500;
        } else if (yuanCount <= 5000) {
            return 5000;
        } else if (yuanCount <= 6000) {
            return 6000;
        } else if (yuanCount <= 7000) {
            return 7000;
        } else if (yuanCount <= 8000) {
            return 7500;
        } else {
            return yuanCount <= 9000 ? 9000 : 10000;
        }
    }
}
