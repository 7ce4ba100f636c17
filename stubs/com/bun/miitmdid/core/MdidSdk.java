/* Stand-in for the device-identifier (MSA) service, which is not available here: it reports ids read from this device. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdk {
    public int InitSdk(Context context, IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(context, true, listener);
    }
}
