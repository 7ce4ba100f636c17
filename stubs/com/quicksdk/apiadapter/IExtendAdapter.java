/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
    String callFunction(Activity activity, int function);

    boolean isFunctionSupported(int function);

    void callFunctionWithParams(Activity activity, int function, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack, Object... params);
}
