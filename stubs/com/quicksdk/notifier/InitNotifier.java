/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
