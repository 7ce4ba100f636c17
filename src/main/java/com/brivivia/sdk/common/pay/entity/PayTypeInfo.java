package com.brivivia.sdk.common.pay.entity;

import org.json.JSONObject;

/** A pay type's switch from the server's init config: status 1 enables it. */
public class PayTypeInfo {
    private int payType;
    private int status;

    public static PayTypeInfo fromJson(JSONObject json) {
        PayTypeInfo info = new PayTypeInfo();
        info.payType = json.optInt("payType");
        info.status = json.optInt("status");
        return info;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }
}
