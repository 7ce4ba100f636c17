/*
 * Places an order before payment. start schedules message 16 after 300 ms. The background handler
 * sends 32, calls buildPayOrder, sends 34, stores the returned order ID in PayLauncher, and then
 * posts 35 with the PayOrder on success or 36 with the error text and code. handleUiMessage
 * forwards these messages to OrderView, whose onOrderSuccess receives the PayOrder.
 */
package app.pay.presenter;

import sdk.net.request.PayOrder;

import android.annotation.SuppressLint;
import android.os.Message;

import com.brivivia.framework.base.BaseWorkerPresenter;

import java.util.UUID;

import app.config.AppConfig;
import app.account.FeatureFlags;
import app.pay.state.PayLauncher;

/**
 * 下单
 */
public class OrderPresenter extends BaseWorkerPresenter<OrderPresenter.OrderView>
{
    public OrderPresenter(OrderView orderView)
    {
        super(orderView);
    }

    public void start()
    {
        // 延时300ms后开始
        sendEmptyBackgroundMessageDelayed(16, 300);
    }

    /**
     * 构造正式下单请求参数
     */
    public final PayOrder buildPayOrder()
    {
        // Reads every field from PayLauncher, FeatureFlags and AppConfig, so the order reflects
        // whatever those hold when the background message runs. The handler then reads isSuccess
        // and getOrderId from the returned object right away.
        String proxyId = FeatureFlags.getProxyId();
        String channelId = FeatureFlags.getChannelId();
        long sdkUId = AppConfig.getUserId();
        int payType = PayLauncher.getPayType();
        int replacePay = PayLauncher.getReplacePay();
        int payMoney = PayLauncher.getPayInfo().getMoney();
        String coupon = PayLauncher.getPayInfo().getCoupon();
        String goodsId = PayLauncher.getPayInfo().getGoodsId();
        String altId = PayLauncher.getPayInfo().getAltId();
        String altAppId = PayLauncher.getPayInfo().getAltAppId();
        // replacePay 1 reuses the caller's order ID. Any other value, such as 0, gets a fresh
        // random UUID, so each call then produces a new trade number.
        String tradeNo = replacePay == 1 ? PayLauncher.getPayInfo().getOrderId() : UUID.randomUUID().toString();
        String zoneId = PayLauncher.getPayInfo().getServerId();
        String zoneName = PayLauncher.getPayInfo().getServerName();
        String roleId = PayLauncher.getPayInfo().getRoleId();
        String roleName = PayLauncher.getPayInfo().getRoleName();
        String roleLevel = PayLauncher.getPayInfo().getRoleLevel();
        String ext = PayLauncher.getPayInfo().getExt();
        // All seventeen arguments are positional, many of them Strings, so their order must match
        // withParams; a swap compiles unnoticed.
        return new PayOrder().withParams(channelId, sdkUId, payType, replacePay, payMoney,
                tradeNo, zoneId, roleId, roleName, coupon, goodsId, altId, altAppId, ext, proxyId, zoneName, roleLevel);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleBackgroundMessage(Message msg)
    {
        super.handleBackgroundMessage(msg);

        if (msg.what == 16)
        {
            // 显示支付中...
            sendEmptyUiMessage(32);

            // 正式下单
            PayOrder payOrder = buildPayOrder();

            // 隐藏支付中...
            sendEmptyUiMessage(34);

            // 保存订单号
            PayLauncher.setOrderId(payOrder.getOrderId());

            // 下单结果
            if (payOrder.isSuccess())
            {
                // 向UI线程发送 "下单成功" 的消息
                Message messageSuc = obtainUiMessage();
                // The PayOrder travels as obj and is cast back in the 35 case of handleUiMessage.
                messageSuc.what = 35;
                messageSuc.obj = payOrder;
                messageSuc.sendToTarget();
            }
            else
            {
                // 向UI线程发送 "下单失败" 的消息
                Message messageErr = obtainUiMessage();
                messageErr.what = 36;
                messageErr.obj = payOrder.getErrorMessage();
                // arg1 carries the error code and obj the message; the UI side replaces the
                // message with 下单失败 when it is null or not a String.
                messageErr.arg1 = payOrder.getErrorCode();
                messageErr.sendToTarget();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void handleUiMessage(Message msg)
    {
        super.handleUiMessage(msg);

        switch (msg.what)
        {
            case 32:
                mView.showLoading();
                break;
            case 34:
                mView.hideLoading();
                break;
            case 35:
                // The cast relies on obj being a PayOrder, which holds for messages posted by the
                // background handler.
                mView.onOrderSuccess((PayOrder) msg.obj);
                break;
            case 36:
                String hint = "下单失败";
                if (msg.obj != null && msg.obj instanceof String)
                {
                    hint = (String) msg.obj;
                }
                mView.onOrderFailed(msg.arg1, hint);
                break;
            default:
                break;
        }
    }

    /**
     * 下单接口
     */
    public interface OrderView
    {
        /**
         * Called from the UI handler for message 34, with showLoading answering 32, around the
         * order request.
         */
        void hideLoading();

        /**
         * "下单失败" 接口
         */
        void onOrderFailed(int code, String msg);

        /**
         * "下单成功" 接口
         */
        void onOrderSuccess(PayOrder payOrder);

        void showLoading();
    }
}
