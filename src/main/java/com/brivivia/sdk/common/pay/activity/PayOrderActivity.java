/*
 * Runs one payment for the order that PayLauncher holds and hands its outcome back to the caller.
 * onCreate shows the amount, marks a payment as running and starts either the coin presenter or
 * OrderPresenter; a placed order then picks a pay presenter by its route. Every success, cancel or
 * failure callback goes through finishWith, which reports the purchase, clears isPaying and
 * returns the order id with any message.
 */
package com.brivivia.sdk.common.pay.activity;

import sdk.net.request.PayOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.ui.activity.TitledActivity;
import com.quaderio.suqu.R;

import app.analytics.EventReporter;
import app.device.DeviceUtil;
import app.pay.presenter.AlipayPresenter;
import app.pay.presenter.BasePayPresenter;
import app.pay.presenter.CoinPayPresenter;
import app.pay.presenter.IntentPayPresenter;
import app.pay.presenter.IpaynowPayPresenter;
import app.pay.presenter.OrderPresenter;
import app.pay.state.PayLauncher;

/**
 * 支付中心: pays PayLauncher's order. Coin pay (type 99999) pays at once; the other types place the
 * order first and pay it the way the order's route says. It ends with RESULT_OK when paid,
 * RESULT_CANCELED when cancelled, or RESULT_FAILED with the message in "message".
 */
public class PayOrderActivity extends TitledActivity implements OrderPresenter.OrderView, CoinPayPresenter.CoinPayView {
    /**
     * RESULT_FIRST_USER keeps this code apart from RESULT_OK and RESULT_CANCELED, so callers can
     * tell a failure from a cancel.
     */
    public static final int RESULT_FAILED = RESULT_FIRST_USER;
    /** True while a payment runs, so PayLauncher refuses a second one. */
    public static boolean isPaying;
    private OrderPresenter orderPresenter;
    private BasePayPresenter<?> payPresenter;
    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled(getString(R.string.ppx_pay_center));
        getLayoutInflater().inflate(R.layout.ppx_activity_pay, content);
        progress = findViewById(R.id.ppx_progressbar);
        ((TextView) findViewById(R.id.ppx_tv_tips)).setText(getString(R.string.ppx_pay_money) + DeviceUtil.formatYuan(PayLauncher.getPayInfo().getMoney()) + "元");
        // Set before any presenter starts, so the flag already holds while the order is being
        // placed.
        isPaying = true;
        // Pay type 99999 pays with coins directly, so no order is placed and OrderPresenter is
        // never created.
        if (PayLauncher.getPayType() == 99999) {
            payPresenter = new CoinPayPresenter(this, this);
            payPresenter.start();
        } else {
            orderPresenter = new OrderPresenter(this);
            orderPresenter.start();
        }
    }

    @Override
    public void onOrderSuccess(PayOrder payOrder) {
        // A placed order counts as a successful checkout here, before any money moves;
        // onOrderFailed reports the failed case.
        EventReporter.reportCheckout(true, PayLauncher.getPayInfo().getMoney());
        if ("alipay".equals(payOrder.getRoute())) {
            payPresenter = new AlipayPresenter(this, this, payOrder);
        } else if ("ipaynow".equals(payOrder.getRoute())) {
            payPresenter = new IpaynowPayPresenter(this, this, payOrder);
        } else if ("jump".equals(payOrder.getRoute())) {
            payPresenter = new IntentPayPresenter(this, this, payOrder);
        } else {
            // An unknown route ends the screen as a failure, and the return keeps start from being
            // called on a presenter that was never made.
            onPayFailed("暂不支持此支付方式");
            return;
        }
        payPresenter.start();
    }

    @Override
    public void onOrderFailed(int code, String msg) {
        // The failure is reported twice: once as a checkout here and again as a purchase in
        // finishWith.
        EventReporter.reportCheckout(false, PayLauncher.getPayInfo().getMoney());
        finishWith(RESULT_FAILED, msg);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onPaySuccess() {
        finishWith(RESULT_OK, null);
    }

    @Override
    public void onPayCancel() {
        finishWith(RESULT_CANCELED, null);
    }

    @Override
    public void onPayFailed(String msg) {
        finishWith(RESULT_FAILED, msg);
    }

    @Override
    public void onPayFailedWithCode(int code, String msg) {
        finishWith(RESULT_FAILED, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // payPresenter is null until coin pay starts or an order with a known route arrives, so
        // results before then are dropped.
        if (payPresenter != null) {
            payPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Ends the screen with the given code; msg is null for success and cancel, so the message
     * extra then carries null.
     */
    private void finishWith(int resultCode, String msg) {
        // Cancels are not reported as purchases; any other code is reported as a success only when
        // it equals RESULT_OK.
        if (resultCode != RESULT_CANCELED) {
            EventReporter.reportPurchase(PayLauncher.getPayType(), resultCode == RESULT_OK, PayLauncher.getPayInfo().getMoney());
        }
        isPaying = false;
        setResult(resultCode, new Intent().putExtra("orderId", PayLauncher.getOrderId()).putExtra("message", msg));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen without a callback, as on back press, would otherwise leave isPaying
        // true and keep PayLauncher refusing later payments.
        isPaying = false;
        if (orderPresenter != null) {
            orderPresenter.onDestroy();
        }
        if (payPresenter != null) {
            payPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
