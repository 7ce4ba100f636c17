/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
