/*
 * Checks a payment request, maps the caller's pay-type code to an internal type, and stores type,
 * replace flag and PayInfo in static fields read through the getters. It then opens
 * PayOrderActivity for a result. orderId is kept separately through setOrderId and is not touched
 * by startPay.
 */
package app.pay.state;

import app.device.DeviceUtil;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.api.SuQuSDK;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;

/**
 * 支付总入口
 */
public class PayLauncher {

    // 充值渠道类型
    public static int payType;
    public static PayInfo payInfo;
    public static int replacePay;
    public static String orderId;

    public static void setPayType(int payType) {
        PayLauncher.payType = payType;
    }

    public static PayInfo getPayInfo() {
        return payInfo;
    }

    public static int getReplacePay() {
        return replacePay;
    }

    public static int getPayType() {
        return payType;
    }

    public static void setOrderId(String orderId) {
        PayLauncher.orderId = orderId;
    }

    public static String getOrderId() {
        return orderId;
    }

    /**
     * 执行支付
     */
    public static boolean startPay(Activity activity, int payType, int replacePay, PayInfo payInfo) {
        // -1 is the sentinel for an unset type or replace flag, so zero or other negatives pass
        // this check.
        if ((payType == -1) || (replacePay == -1) || payInfo == null) {
            ToastUtil.show("支付参数错误");
            return false;
        }

        // Returns false, with no toast, while a payment is already in progress.
        if (PayOrderActivity.isPaying) {
            return false;
        }

        // 微信支付需要额外的判断，是否安装微信
        if (payType == 32) {
            payType = 2;
        } else if (payType == 33) {
            if (!DeviceUtil.isPackageInstalled("com.tencent.mm")) {
                ToastUtil.show("手机没有安装微信，请先安装微信");
                return false;
            }
            payType = 3;
        } else if (payType == 34) {
            payType = 99999;
        } else if (payType == 35) {
            payType = 99998;
        } else {
            ToastUtil.show("暂不支持此支付方式");
            return false;
        }

        // The static state is written only after every check passes, so a rejected call leaves the
        // previous values in place.
        PayLauncher.payType = payType;
        PayLauncher.replacePay = replacePay;
        PayLauncher.payInfo = payInfo;
        // The result comes back to the calling activity's onActivityResult with
        // SuQuSDK.PAY_REQUEST_CODE.
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), SuQuSDK.PAY_REQUEST_CODE);
        return true;
    }
}
