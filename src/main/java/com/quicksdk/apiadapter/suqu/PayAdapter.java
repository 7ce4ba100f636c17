/*
 * Turns a framework pay request into a SuQuSDK PayInfo, starts the channel payment, and maps the
 * SDK's success, failure and cancel callbacks onto the framework's pay notifier. pay saves the
 * order id and OrderInfo in instance fields that the callbacks, getGoodsDes and getOrderId read.
 * Those fields therefore always describe the latest pay call that got past the null check. Each
 * notification is skipped when no pay notifier is registered.
 */
package com.quicksdk.apiadapter.suqu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.brivivia.sdk.api.OnPayListener;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.api.SuQuSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

/**
 * 支付
 *
 */
public class PayAdapter implements IPayAdapter {

    private OrderInfo orderInfo;
    private String orderId;

    static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();

        private AdapterHolder() {
        }
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private String logTag = ActivityAdapter.logTag;

    @Override
    public String getPayParams() {
        // No extra pay parameters are supplied to the framework, and charge below does nothing.
        return null;
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo,
                       GameRoleInfo roleInfo) {
    }

    @Override
    public void pay(final Activity activity, final String orderId,
                    String extrasParams, OrderInfo orderInfo, GameRoleInfo roleInfo) {

        Log.d(logTag, "pay");

        // Rejected before the fields are overwritten, so the previous order stays in place; the
        // String overload of payFailed copes with a null orderInfo.
        if (orderInfo == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }

        this.orderId = orderId;
        this.orderInfo = orderInfo;

        try {
            // Any exception in building or starting the payment, including a null roleInfo
            // reaching the getters below, is reported to ExCollector and turned into a failure
            // notice.
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);
            PayInfo platformOrderInfo = new PayInfo();// 平台方订单数据
            // Amount times 100, rounded to the nearest fen: 19.99 becomes 1999.
            platformOrderInfo.setMoney((int) Math.round(orderInfo.getAmount() * 100.0));// 用户支付的金额。
            // Each request is sent as a single unit, so the whole price travels in the money
            // field.
            platformOrderInfo.setBuyNum(1);
            platformOrderInfo.setOrderId(orderId);
            platformOrderInfo.setRoleId(roleInfo.getGameRoleID());
            platformOrderInfo.setRoleName(roleInfo.getGameRoleName());
            platformOrderInfo.setRoleLevel(roleInfo.getGameRoleLevel());
            platformOrderInfo.setServerId(roleInfo.getServerID());
            platformOrderInfo.setServerName(roleInfo.getServerName());
            // Ext echoes the order id as a string; through concatenation a null orderId becomes
            // the text "null".
            platformOrderInfo.setExt(orderId + "");// 支付扩展信息

            SuQuSDK.pay(activity, platformOrderInfo, new OnPayListener() {

                @Override
                public void onPaySuccess(String ext) {
                    paySuccessed();
                }

                @Override
                public void onPayFailed(String ext) {
                    payFailed(ext);
                }

                @Override
                public void onPayCancel() {
                    payCanceled();
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }

    }

    /**
     * Reports the saved SDK order id together with the game's own order id and the extras from the
     * saved OrderInfo.
     */
    public void paySuccessed() {

        Log.d(logTag, "pay success");

        // 支付成功，去通知游戏

        if (QuickSDK.getInstance().getPayNotifier() != null) {

            QuickSDK.getInstance()
                    .getPayNotifier()
                    .onSuccess(orderId, orderInfo.getCpOrderID(),
                            orderInfo.getExtrasParams());

        }
    }

    /**
     * Used for exceptions caught in pay; the notifier receives the exception message as the
     * failure text and an empty third argument.
     */
    public void payFailed(Throwable e) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(e);
        // 支付失败，去通知游戏
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance()
                    .getPayNotifier()
                    .onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
        }
    }

    public void payFailed(String msg) {
        Log.e(logTag, "pay failed: " + msg);
        // 支付失败，去通知游戏
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance()
                    .getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), (msg == null ? "" : msg),
                            "");
        }
    }

    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        // 支付取消，去通知游戏
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Cancel reports only the game's order id from the saved OrderInfo.
            QuickSDK.getInstance().getPayNotifier()
                    .onCancel(orderInfo.getCpOrderID());
        }
    }

    /*
     * 获取商品描述
     */
    public String getGoodsDes() {
        // Prefixes the count only when it is not 1: count 3 with goods "Gem" gives "3Gem", and
        // count 1 gives just "Gem".
        int count = orderInfo.getCount();

        StringBuilder sbBuilder = new StringBuilder();

        if (count != 1) {
            sbBuilder.append(orderInfo.getCount());
        }

        sbBuilder.append(orderInfo.getGoodsName());

        return sbBuilder.toString();
    }

    /*
     * 获取sdk生成的订单号
     */
    public String getOrderId() {
        // Falls back to the game's order id when pay received a null or empty order id.
        return TextUtils.isEmpty(orderId) ? orderInfo.getCpOrderID() : orderId;
    }

    /*
     * 获取支付服务器回调地址
     */
    public String getCallbackURL() {
        // Builds the pay server callback address from a fixed base, then the channel type, a slash
        // and the product code.
        StringBuilder sb = new StringBuilder();
        sb.append("http://callback.sdk.quicksdk.net/callback/");
        sb.append(AppConfig.getInstance().getChannelType()).append("/")
                .append(AppConfig.getInstance().getProductCode());
        return sb.toString();
    }

}
