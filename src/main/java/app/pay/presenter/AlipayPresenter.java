/*
 * Pays an order through the Alipay SDK. start schedules message 16 after 300 ms.
 * handleBackgroundMessage answers it by reading the order string from PayInfoHelper, sending 32
 * and 34 around the blocking payV2 call, and posting the result map as 35. handleUiMessage turns
 * 32 and 34 into showing and hiding the loading view, and parses a 35 result into success, cancel
 * or a failure hint for the view.
 */
package app.pay.presenter;

import sdk.net.request.PayOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.pay.result.PayResultParser;

/**
 * 支付宝支付
 */
public class AlipayPresenter extends BasePayPresenter<BasePayPresenter.PayView>
{
    public AlipayPresenter(BasePayPresenter.PayView payView, Activity activity, PayOrder payOrder)
    {
        super(payView, activity, payOrder);
    }

    @Override
    public void start()
    {
        sendEmptyBackgroundMessageDelayed(16, 300);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleBackgroundMessage(Message msg)
    {
        super.handleBackgroundMessage(msg);

        // Only code 16 does work here. payV2 blocks until the Alipay flow ends, so the UI learns
        // of progress only through the 32, 34 and 35 messages posted from this block.
        if (msg.what == 16)
        {
            // 订单信息
            String payInfo = PayInfoHelper.getPayInfo();

            // 显示支付中...
            sendEmptyUiMessage(32);

            // 支付宝支付
            PayTask alipay = new PayTask(mActivity);
            // 发起支付，返回支付结果
            Map<String, String> result = alipay.payV2(payInfo, true);

            // 隐藏支付中...
            sendEmptyUiMessage(34);

            // 发送支付结果
            Message resultMsg = obtainUiMessage();
            resultMsg.what = 35;
            resultMsg.obj = result;
            resultMsg.sendToTarget();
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
                // A missing or non-Map obj becomes null and ends in the generic failure below.
                Map<String, String> result = msg.obj instanceof Map ? (Map<String, String>) msg.obj : null;
                if (result != null)
                {
                    PayResultParser payResultParser = new PayResultParser(result);
                    payResultParser.parse();
                    String resultStatus = payResultParser.getResultStatus();
                    // resultStatus picks the outcome: 9000 succeeds, 6001 cancels, 8000 and 6002
                    // fail with their own hints, and any other value, such as 4000, falls through
                    // to the generic 支付失败.
                    if ("9000".equals(resultStatus))
                    {
                        // 支付成功
                        mView.onPaySuccess();
                    }
                    else if ("6001".equals(resultStatus))
                    {
                        // 取消支付
                        mView.onPayCancel();
                    }
                    else if ("8000".equals(resultStatus))
                    {
                        mView.onPayFailed("正在处理交易，请稍候");
                    }
                    else if ("6002".equals(resultStatus))
                    {
                        mView.onPayFailed("网络连接错误");
                    }
                    else
                    {
                        mView.onPayFailed("支付失败");
                    }
                }
                else
                {
                    mView.onPayFailed("支付失败");
                }
                break;
            // Code 36 takes its hint from a String obj and keeps the default otherwise.
            case 36:
                String hint = "支付失败";
                if (msg.obj != null && msg.obj instanceof String)
                {
                    hint = (String) msg.obj;
                }
                mView.onPayFailed(hint);
                break;
            default:
                break;
        }
    }
}
