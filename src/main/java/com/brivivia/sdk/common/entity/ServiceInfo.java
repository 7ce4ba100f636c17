package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

/** The customer service contact from the server's init config. */
public class ServiceInfo {
    private String contact;
    private String account;

    /** Reads the server's JSON; null gives null. */
    public static ServiceInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ServiceInfo info = new ServiceInfo();
        // Missing keys read as empty strings, never null.
        info.contact = json.optString("contact");
        info.account = json.optString("account");
        return info;
    }

    public String getContact() {
        return contact;
    }

    public String getAccount() {
        return account;
    }
}
