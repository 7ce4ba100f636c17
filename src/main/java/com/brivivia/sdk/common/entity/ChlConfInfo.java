/*
 * Holds three branding strings that fromJson reads from a JSON object; there are no setters, so
 * after parsing an instance only gives out what the server sent.
 */
package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

/** The channel's branding from the server's init config. */
public class ChlConfInfo {
    private String displayName;
    private String brandName;
    private String floatIconUrl;

    /** Reads the server's JSON; null gives null. */
    public static ChlConfInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ChlConfInfo info = new ChlConfInfo();
        // optString turns a missing key into an empty string, so the getters give empty text
        // rather than null for absent fields.
        info.displayName = json.optString("displayName");
        info.brandName = json.optString("brandName");
        info.floatIconUrl = json.optString("floatIconUrl");
        return info;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFloatIconUrl() {
        return floatIconUrl;
    }
}
