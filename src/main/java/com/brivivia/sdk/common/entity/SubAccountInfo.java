package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

/** A sub-account of the logged-in user. */
public class SubAccountInfo {
    private String altId;
    private String name;

    /** Reads the server's JSON; null gives null. */
    public static SubAccountInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        SubAccountInfo info = new SubAccountInfo();
        // A missing altId reads as an empty string, never null.
        info.altId = json.optString("altId");
        info.name = json.optString("name");
        return info;
    }

    public String getAltId() {
        return altId;
    }

    public String getName() {
        return name;
    }
}
