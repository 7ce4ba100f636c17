/*
 * Builds a GET URL from getBaseUrl plus a query string that holds device, app and account fields,
 * the optional command parameters as a JSON array, and an MD5 signature. getGetRequestParams
 * merges every map in paramList into that array and drops any common field whose key a command
 * parameter also uses. It then signs the app key, app id, channel id and parameter JSON together.
 * setParamList must be called before the URL is built, as ApiResponse.requestData does. When
 * paramList is null, no params field is sent.
 */
package app.list.paged;

import app.account.FeatureFlags;
import app.config.AppConfig;
import app.device.DeviceUtil;
import app.device.SdkHelper;
import app.navigation.DeviceIdHelper;

import android.os.Build;
import android.text.TextUtils;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.http.RequestPackage;
import com.brivivia.framework.utils.MD5Util;
import com.brivivia.framework.utils.NetWorkUtil;
import com.brivivia.framework.utils.RSAUtil;
import com.brivivia.framework.utils.UrlEncodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

// Builds the signed GET query from the common parameters and the per-command parameters.
public abstract class BaseRequest implements RequestPackage {
    /**
     * Each map holds one command's parameters and becomes one element of the JSON array.
     */
    public ArrayList<HashMap<String, Object>> paramList;

    @Override
    public String getRequestUrl() {
        return getBaseUrl() + getGetRequestParams();
    }

    @Override
    public int getRequestType() {
        return TYPE_GET;
    }

    @Override
    public int getConnTimeOut() {
        return 60;
    }

    @Override
    public int getDataTimeOut() {
        return 60;
    }

    @Override
    public RequestBody getPostRequestBody() {
        return null;
    }

    @Override
    public HashMap<String, String> getRequestHeaders() {
        return null;
    }

    @Override
    public HashMap<String, String> getSettings() {
        return null;
    }

    @Override
    public String getGetRequestParams() {
        // Stays empty when paramList is null or serialisation fails; the signature is still
        // computed over this string in those cases.
        String params = "";
        LinkedHashMap<String, Object> commonParams = getCommonParams();
        if (this.paramList != null) {
            int size = this.paramList.size();
            try {
                JSONArray paramsArray = new JSONArray();
                for (int i = 0; i < size; i++) {
                    HashMap<String, Object> item = this.paramList.get(i);
                    JSONObject jsonObject = new JSONObject();
                    for (String key : item.keySet()) {
                        // A command key shadows the common field of the same name. For example, an
                        // item {"userid":5} removes userid from the top-level query, and the value
                        // is sent only inside the JSON.
                        commonParams.remove(key);
                        jsonObject.put(key, item.get(key));
                    }
                    paramsArray.put(jsonObject);
                }
                params = paramsArray.toString();
            } catch (Exception e) {
                e.printStackTrace();
                params = "";
            }
            // The query carries the URL-encoded JSON, while the signature below is computed over
            // the unencoded JSON text.
            commonParams.put("params", UrlEncodeUtil.encode(params));
        }
        commonParams.put("sign", UrlEncodeUtil.encode(MD5Util.getMd5(AppConfig.getAppKey() + AppConfig.getAppId() + DeviceUtil.getChannelId() + params)));
        String requestParams = buildQueryString(true, commonParams);
        LogUtil.d("request", getBaseUrl() + requestParams);
        return requestParams;
    }

    /**
     * first picks "?" or "&" as the leading character. The trailing "&" is removed, so {a=1, b=2}
     * gives "?a=1&b=2", and a null or empty map gives "". Values are appended as they are, so
     * callers must encode them first.
     */
    public static String buildQueryString(boolean first, LinkedHashMap<String, Object> commonParams) {
        String queryString = "";
        int size = commonParams != null ? commonParams.size() : 0;
        if (size > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(first ? "?" : "&");
            for (String key : commonParams.keySet()) {
                builder.append(key);
                builder.append("=").append(commonParams.get(key));
                builder.append("&");
            }
            builder.deleteCharAt(builder.length() - 1);
            queryString = builder.toString();
        }
        return queryString;
    }

    /**
     * Returns a new map on each call. Because it is a LinkedHashMap, the query fields come out in
     * this insertion order.
     */
    public static LinkedHashMap<String, Object> getCommonParams() {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("platform", 1);
        data.put("appid", AppConfig.getAppId());
        data.put("imei", DeviceUtil.getDeviceKey());
        data.put("imei2", DeviceUtil.getDeviceId());
        data.put("androidid", UrlEncodeUtil.encode(SdkHelper.getAndroidId()));
        data.put("model", UrlEncodeUtil.encode(DeviceUtil.getModel()));
        data.put("nettype", NetWorkUtil.getNetworkType());
        data.put("sdkversioncode", String.valueOf(223));
        data.put("sdkversionname", "2.2.3");
        data.put("appversioncode", String.valueOf(DeviceUtil.getVersionCode()));
        data.put("appversionname", UrlEncodeUtil.encode(DeviceUtil.getVersionName()));
        data.put("channelid", String.valueOf(DeviceUtil.getChannelId()));
        data.put("sdktype", 0);
        data.put("sdkid", 10000);
        // These identifiers come from DeviceIdHelper, which ApiResponse.requestData waits on until
        // it is ready before sending.
        data.put("oaid", DeviceIdHelper.getInstance().getOaid());
        data.put("vaid", DeviceIdHelper.getInstance().getVaid());
        data.put("aaid", DeviceIdHelper.getInstance().getAaid());
        data.put("osversion", Build.VERSION.SDK_INT);
        data.put("toutiaooaid", DeviceUtil.getToutiaoOaid());
        data.put("toutiaochannelid", DeviceUtil.getChannelIdString());
        // The account and brand fields are added only when non-empty. The token is RSA-encrypted
        // and then URL-encoded.
        if (!TextUtils.isEmpty(FeatureFlags.getUserId())) {
            data.put("userid", FeatureFlags.getUserId());
        }
        if (!TextUtils.isEmpty(FeatureFlags.getUserName())) {
            data.put("username", UrlEncodeUtil.encode(FeatureFlags.getUserName()));
        }
        if (!TextUtils.isEmpty(FeatureFlags.getToken())) {
            data.put("token", UrlEncodeUtil.encode(RSAUtil.getRSAEncrypt(FeatureFlags.getToken())));
        }
        if (!TextUtils.isEmpty(FeatureFlags.getUserChannelId())) {
            data.put("userchannelid", FeatureFlags.getUserChannelId());
        }
        if (!TextUtils.isEmpty(FeatureFlags.getAltId())) {
            data.put("altid", FeatureFlags.getAltId());
        }
        if (!TextUtils.isEmpty(DeviceUtil.getBrandType())) {
            data.put("brandtype", DeviceUtil.getBrandType());
        }
        return data;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the next URL
     * built.
     */
    public void setParamList(ArrayList<HashMap<String, Object>> paramList) {
        this.paramList = paramList;
    }
}
