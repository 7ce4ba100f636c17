/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
