/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IUserAdapter {
    void login(Activity activity);

    void logout(Activity activity);
}
