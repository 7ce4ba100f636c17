/*
 * Wraps GDTAction. init stores its parameters and starts the SDK only in the main process, where
 * it sets sEnabled; every log method does nothing until then. ChannelManager calls init from
 * parseConfig and clears the flag with setEnabled(false) before a reload. After a channel change,
 * events are therefore dropped until a new configuration enables it again.
 */
package app.analytics;

import app.device.SdkHelper;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.debug.LogUtil;
import com.qq.gdt.action.GDTAction;

import org.json.JSONObject;

/**
 * 广点通sdk统计
 */
public class GdtStatistics {

    // 是否已经初始化
    public static boolean sEnabled;

    public static Context appContext;

    // 初始化参数
    public static String userActionSetId;
    public static String appSecretKey;
    public static String channelId;

    public static void logAction(String actionType, JSONObject params){
        if (sEnabled) {
            LogUtil.d("sdkstatis", "--(广点通" + channelId + ")actionType=" + actionType);
            if (params == null) {
                GDTAction.logAction(actionType);
            } else {
                GDTAction.logAction(actionType, params);
            }
        }
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void setEnabled(boolean value){
        sEnabled = value;
    }

    /**
     * The fields are stored even when the parameters are empty or this is not the main process.
     * buildConfigJson therefore reflects the last attempt while sEnabled may still be false.
     */
    public static void init(Context context, String userActionSetID, String appSecretKey, String channelId){
        GdtStatistics.appContext = context.getApplicationContext();
        GdtStatistics.userActionSetId = userActionSetID;
        GdtStatistics.appSecretKey = appSecretKey;
        GdtStatistics.channelId = channelId;

        if (!TextUtils.isEmpty(userActionSetID) && !TextUtils.isEmpty(appSecretKey)) {
            // In any other process GDTAction is not initialised and sEnabled keeps its value.
            boolean mainProcess = SdkHelper.isMainProcess(context);
            if (mainProcess) {
                GDTAction.init(appContext, userActionSetID, appSecretKey);
                LogUtil.d("sdkstatis", "--✔initGdtSdk. userActionSetID=" + userActionSetID);
                sEnabled = true;
            }
        }
    }

    public static void logStartApp() {
        if (sEnabled) {
            logAction("START_APP", null);
        }
    }

    public static void logCompleteOrder() {
        if (sEnabled) {
            logAction("COMPLETE_ORDER", null);
        }
    }

    public static void logRegister() {
        if (sEnabled) {
            logAction("REGISTER", null);
        }
    }

    /**
     * The amount is passed unchanged as "value"; type 2 with amount 600 logs PURCHASE with
     * {"value":600}.
     */
    public static void logPurchase(int payType, int payAmount){
        if (sEnabled && ChannelManager.isValidPurchase(payType, payAmount)) {
            try{
                JSONObject params = new JSONObject();
                params.put("value", payAmount);
                logAction("PURCHASE", params);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Null fields are written as empty strings, so all three keys are always present. Returns ""
     * if building the JSON fails.
     */
    public static String buildConfigJson() {
        String configStr = "";
        try {
            JSONObject configObj = new JSONObject();
            // 防止null报错
            configObj.put("userActionSetID", userActionSetId == null ? "" : userActionSetId);
            configObj.put("appSecretKey", appSecretKey == null ? "" : appSecretKey);
            configObj.put("channelId", channelId == null ? "" : channelId);
            configStr = configObj.toString();
        } catch (Exception e) {
            // ignore
        }
        return configStr;
    }
}
