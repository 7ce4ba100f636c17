/*
 * Pays with the platform's coin balance in one server request instead of a third-party SDK. start
 * schedules message 16 after 300 ms. The background handler gathers payer, role and order fields
 * from PayLauncher, FeatureFlags and AppConfig, builds a PayRequest and records its order ID. On
 * success it copies the returned balance and coin amount into the wallet before posting 35;
 * otherwise it posts 36 with the error text and code. The UI handler maps these messages to
 * loading and result callbacks on CoinPayView.
 */
package app.pay.presenter;

import sdk.net.request.PayRequest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import app.config.AppConfig;
import app.account.FeatureFlags;
import app.pay.state.PayLauncher;

/**
 * 平台币支付
 */
public class CoinPayPresenter extends BasePayPresenter<CoinPayPresenter.CoinPayView>
{
    public CoinPayPresenter(CoinPayView payView, Activity activity)
    {
        // No PayOrder is passed because this presenter builds its own PayRequest.
        super(payView, activity, null);
    }

    @Override
    public void start()
    {
        // 延时300ms后开始
        sendEmptyBackgroundMessageDelayed(16, 300);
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
            int payType = PayLauncher.getPayType();
            String proxyId = FeatureFlags.getProxyId();
            String channelId = FeatureFlags.getChannelId();
            String accessToken = FeatureFlags.getSecretKey();
            long sdkUId = AppConfig.getUserId();
            // Fixed at 1 here, whereas OrderPresenter reads replacePay from PayLauncher.
            int replacePay = 1;
            int payMoney = PayLauncher.getPayInfo().getMoney();
            // The (int) cast drops any fraction of the coin amount, so 12.7 would become 12.
            int coinMoney = (int) PayLauncher.getPayInfo().getCoinOfMoney();
            String tradeNo = PayLauncher.getPayInfo().getOrderId();
            String zoneId = PayLauncher.getPayInfo().getServerId();
            String zoneName = PayLauncher.getPayInfo().getServerName();
            String roleId = PayLauncher.getPayInfo().getRoleId();
            String roleName = PayLauncher.getPayInfo().getRoleName();
            String roleLevel = PayLauncher.getPayInfo().getRoleLevel();
            String coupon = PayLauncher.getPayInfo().getCoupon();
            String ext = PayLauncher.getPayInfo().getExt();
            // Arguments are positional and mostly Strings, so their order must match withParams
            // exactly; a swap still compiles.
            PayRequest payRequest = new PayRequest().withParams(payType, channelId, accessToken, sdkUId, replacePay,
                    payMoney, coinMoney, tradeNo, zoneId, roleId, roleName, coupon, ext, proxyId, zoneName, roleLevel);

            // 隐藏支付中...
            sendEmptyUiMessage(34);
            
            // 保存订单号
            PayLauncher.setOrderId(payRequest.getOrderId());

            // The order ID was saved above, before this check, so it is kept even when the request
            // fails.
            if (payRequest.isSuccess())
            {
                // 支付成功
                FeatureFlags.getWallet().setBalance((float) payRequest.getCoinBalance());
                FeatureFlags.getWallet().setCoinAmount((float) payRequest.getCoinAmount());
                Message messageBal = obtainUiMessage();
                // No obj is attached, because the wallet already holds the new values when the UI
                // handler runs.
                messageBal.what = 35;
                messageBal.sendToTarget();
            }
            else
            {
                // 请求订单时异常
                Message messageErr = obtainUiMessage();
                messageErr.what = 36;
                messageErr.obj = payRequest.getErrorMessage();
                // arg1 carries the error code so that onPayFailedWithCode can report it beside the
                // text.
                messageErr.arg1 = payRequest.getErrorCode();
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
                mView.onPaySuccess();
                break;
            case 36:
                String hint = "支付失败";
                if (msg.obj != null && msg.obj instanceof String)
                {
                    hint = (String) msg.obj;
                }
                mView.onPayFailedWithCode(msg.arg1, hint);
                break;
            default:
                break;
        }
    }

    public interface CoinPayView extends PayView
    {
        /**
         * 平台币支付失败接口
         */
        void onPayFailedWithCode(int code, String msg);
    }
}
