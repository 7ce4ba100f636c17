package app.pay.presenter;

import sdk.net.request.PayOrder;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.framework.base.BaseWorkerPresenter;

/** A way to pay for the current order; the order, when there is one, becomes PayInfoHelper's current order. */
public abstract class BasePayPresenter<V extends BasePayPresenter.PayView> extends BaseWorkerPresenter<V> {
    public Activity mActivity;

    public BasePayPresenter(V payView, Activity activity, PayOrder payOrder) {
        super(payView);
        mActivity = activity;
        // A null order keeps PayInfoHelper's previous order, and its getters read that one.
        if (payOrder != null) {
            PayInfoHelper.setCurrentOrder(payOrder);
        }
    }

    public abstract void start();

    /**
     * Does nothing by default; routes that return through an activity result override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface PayView {
        void showLoading();

        void hideLoading();

        void onPaySuccess();

        void onPayCancel();

        void onPayFailed(String msg);
    }
}
