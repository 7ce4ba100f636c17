/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
    String getPayParams();

    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);

    void pay(Activity activity, String orderId, String extrasParams, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
