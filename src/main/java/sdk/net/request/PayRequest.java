/*
 * Pays with coins by sending command 402 with pay type, access token, money and coin amounts and
 * role fields, then keeps the reply as a JSON object. The order id, coin balance and coin amount
 * are read from that object. A reply that fails to parse sets a message and returns false, leaving
 * the earlier object for the getters.
 */
package sdk.net.request;

import core.net.request.SdkRequest;

import org.json.JSONObject;

import app.list.paged.ApiResponse;

/** 同步请求: pays with platform coins; the server answers the order id and the user's wallet after it. */
public class PayRequest extends ApiResponse {
    public static final int CMD = 402;
    /**
     * Empty at first, so before any reply the getters give an empty string or 0.
     */
    private JSONObject payment = new JSONObject();

    public PayRequest withParams(int payType, String channelId, String accessToken, long sdkUId, int replacePay, int payMoney,
                                 int coinMoney, String tradeNo, String zoneId, String roleId, String roleName, String coupon,
                                 String ext, String proxyId, String zoneName, String roleLevel) {
        // Unlike PayOrder, this sends an access token and a coin amount and has no goods or alt
        // ids.
        requestData(new SdkRequest(), SdkRequest.command(CMD, "paytype", payType, "channelid", channelId, "accesstoken", accessToken,
                "sdkuid", sdkUId, "replacepay", replacePay, "paymoney", payMoney, "coinmoney", coinMoney, "tradeno", tradeNo,
                "zoneid", zoneId, "roleid", roleId, "rolename", roleName, "coupon", coupon, "ext", ext, "proxyid", proxyId,
                "zonename", zoneName, "rolelevel", roleLevel));
        return this;
    }

    @Override
    public boolean onDataMessage(int cmdCode, String dataStr, String message) {
        try {
            payment = new JSONObject(dataStr);
        } catch (Exception e) {
            setMessage("支付结果解析失败");
            return false;
        }
        return super.onDataMessage(cmdCode, dataStr, message);
    }

    public String getOrderId() {
        return payment.optString("orderId");
    }

    public double getCoinBalance() {
        // A missing or non-numeric coinBalance reads as 0, so 0 can't tell an empty wallet from an
        // absent field.
        return payment.optDouble("coinBalance", 0);
    }

    public double getCoinAmount() {
        return payment.optDouble("coinAmount", 0);
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getErrorCode() {
        return getCode();
    }
}
