/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    String getSdkSubVersion();

    void init(Activity activity);

    void exit(Activity activity);

    boolean isShowExitDialog();

    void checkUpdate(Activity activity);

    String getChannelSdkVersion();
}
