/*
 * Sends command 401 with the channel, user, role, amount, coupon and goods fields, keeps the reply
 * as a JSON object, and reads the order id, route, pay info, pay URL and trade number from it.
 * Each getter reads that object, so one that runs before any reply has parsed gets an empty
 * string.
 */
package sdk.net.request;

import core.net.request.SdkRequest;

import org.json.JSONObject;

import app.list.paged.ApiResponse;

/** 同步请求: places an order on the server, which answers its id, its pay route and what that route needs. */
public class PayOrder extends ApiResponse {
    public static final int CMD = 401;
    /**
     * Starts as an empty object so getters answer empty strings instead of failing; a later failed
     * parse leaves the previous object in place.
     */
    private JSONObject order = new JSONObject();

    public PayOrder withParams(String channelId, long sdkUId, int payType, int replacePay, int payMoney, String tradeNo,
                               String zoneId, String roleId, String roleName, String coupon, String goodsId, String altId,
                               String altAppId, String ext, String proxyId, String zoneName, String roleLevel) {
        // SdkRequest.command puts cmd first and then each key with the value after it, so
        // parameter names such as sdkUId reach the server as the lowercase keys written here.
        requestData(new SdkRequest(), SdkRequest.command(CMD, "channelid", channelId, "sdkuid", sdkUId, "paytype", payType,
                "replacepay", replacePay, "paymoney", payMoney, "tradeno", tradeNo, "zoneid", zoneId, "roleid", roleId,
                "rolename", roleName, "coupon", coupon, "goodsid", goodsId, "altid", altId, "altappid", altAppId, "ext", ext,
                "proxyid", proxyId, "zonename", zoneName, "rolelevel", roleLevel));
        return this;
    }

    @Override
    public boolean onDataMessage(int cmdCode, String dataStr, String message) {
        try {
            // Any exception from parsing, not only JSONException, sets the message and returns
            // false without reaching the base handler.
            order = new JSONObject(dataStr);
        } catch (Exception e) {
            setMessage("订单解析失败");
            return false;
        }
        return super.onDataMessage(cmdCode, dataStr, message);
    }

    public String getOrderId() {
        return order.optString("orderId");
    }

    /** "alipay", "ipaynow" or "jump". */
    public String getRoute() {
        // A missing route reads as an empty string, which matches none of the three named routes.
        return order.optString("route");
    }

    public String getPayInfo() {
        return order.optString("payInfo");
    }

    public String getPayUrl() {
        return order.optString("payUrl");
    }

    public String getTradeNo() {
        return order.optString("tradeNo");
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getErrorCode() {
        return getCode();
    }
}
