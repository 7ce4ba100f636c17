/*
 * Pays through the Ipaynow plugin. The constructor initialises the plugin with the activity, and
 * start registers this presenter as the result receiver and passes the order string to pay. The
 * plugin reports back through onIpaynowTransResult, which maps respCode to view callbacks.
 */
package app.pay.presenter;

import sdk.net.request.PayOrder;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

/**
 * Ipaynow 支付
 */
public class IpaynowPayPresenter extends BasePayPresenter<BasePayPresenter.PayView> implements ReceivePayResult
{
    public IpaynowPayPresenter(BasePayPresenter.PayView payView, Activity activity, PayOrder payOrder)
    {
        super(payView, activity, payOrder);

        // 初始化支付插件
        IpaynowPlugin.getInstance().init(activity);
    }

    @Override
    public void start()
    {
        // 下单参数
        String payInfo = PayInfoHelper.getPayInfo();

        // 通过 Ipaynow SDK 发起支付
        IpaynowPlugin.getInstance().setCallResultReceiver(this).pay(payInfo);
    }

    @Override
    public void onIpaynowTransResult(ResponseParams response)
    {
        // A null response is treated as unpaid, not as cancelled.
        if (response == null)
        {
            mView.onPayFailed("未支付");
            return;
        }

        // respCode 00 succeeds and 02 cancels; 01 and 03 build detailed failure text, and anything
        // else builds a generic one.
        String respCode = response.respCode;
        String errorCode = response.errorCode;
        String respMsg = response.respMsg;

        // respCode ，交易状态码
        if ("00".equals(respCode))
        {
            // 支付成功
            mView.onPaySuccess();
        }
        else if ("02".equals(respCode))
        {
            // 取消支付
            mView.onPayCancel();
        }
        else
        {
            // 支付失败
            StringBuilder sbFailed = new StringBuilder();
            if ("01".equals(respCode))
            {
                // With errorCode E1 and respMsg timeout this yields 交易状态:失败, a newline, then
                // 错误码:E1原因:timeout, with no separator before 原因.
                sbFailed.append("交易状态:失败").append("\n").append("错误码:").append(errorCode).append("原因:").append(respMsg);
            }
            else if ("03".equals(respCode))
            {
                sbFailed.append("交易状态:未知").append("\n").append("原因:").append(respMsg);
            }
            else
            {
                sbFailed.append("支付失败");
            }
            mView.onPayFailed(sbFailed.toString());
        }
    }
}
