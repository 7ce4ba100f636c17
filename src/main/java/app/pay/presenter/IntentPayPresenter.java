/*
 * Pays by opening the pay URL from PayInfoHelper in another activity via ACTION_VIEW, passing the
 * order info and trade number as extras. It reads the outcome when onActivityResult is forwarded
 * to this presenter.
 */
package app.pay.presenter;

import sdk.net.request.PayOrder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 跳转支付，结果在 onActivityResult 中返回
 */
public class IntentPayPresenter extends BasePayPresenter<BasePayPresenter.PayView>
{
    public static final int REQUEST_CODE = 1;

    public IntentPayPresenter(BasePayPresenter.PayView payView, Activity activity, PayOrder payOrder)
    {
        super(payView, activity, payOrder);
    }

    @Override
    public void start()
    {
        // 显示支付中...
        mView.showLoading();

        // The pay page answers through onActivityResult.
        mActivity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(PayInfoHelper.getPayUrl()))
                .putExtra("payInfo", PayInfoHelper.getPayInfo()).putExtra("tradeNo", PayInfoHelper.getTradeNo()), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode and resultCode are not checked; a null Intent on its own counts as unpaid.
        if (data == null)
        {
            mView.onPayFailed("未支付");
            return;
        }

        String resultStatus = data.getStringExtra("resultCode");
        // Only a resultCode extra equal to success in any letter case, such as SUCCESS, counts as
        // paid; null, empty or other values fail.
        if (!TextUtils.isEmpty(resultStatus) && resultStatus.equalsIgnoreCase("success"))
        {
            // 支付成功
            mView.onPaySuccess();
        }
        else
        {
            // 支付失败
            mView.onPayFailed("未支付");
        }
    }
}
