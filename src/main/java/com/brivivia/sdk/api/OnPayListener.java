/*
 * Callbacks for a payment's outcome: success or failure with a text, or cancel.
 */
package com.brivivia.sdk.api;

public interface OnPayListener {
    void onPaySuccess(String ext);

    void onPayFailed(String ext);

    void onPayCancel();
}
