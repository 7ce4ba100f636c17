/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String msg, String trace);
}
