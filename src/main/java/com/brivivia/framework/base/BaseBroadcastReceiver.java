/*
 * Receiver that only logs each broadcast's action under the tag broadcast; String.valueOf keeps a
 * null action printable.
 */
package com.brivivia.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.debug.LogUtil;

public class BaseBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("broadcast", String.valueOf(intent.getAction()));
    }
}
