/*
 * Holds three extra init-config settings, a package name, an int report switch and a push-ad
 * string, parsed from JSON by fromJson and read-only afterwards.
 */
package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

/** Further settings from the server's init config. */
public class OtherConfigInfo {
    private String boxPackageName;
    private int reportSwitch;
    private String pushAdData;

    /** Reads the server's JSON; null gives null. */
    public static OtherConfigInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        OtherConfigInfo info = new OtherConfigInfo();
        info.boxPackageName = json.optString("boxPackageName");
        // A missing or non-numeric reportSwitch reads as 0 through optInt.
        info.reportSwitch = json.optInt("reportSwitch");
        // pushAdData stays the raw string; nothing here parses it further.
        info.pushAdData = json.optString("pushAdData");
        return info;
    }

    public String getBoxPackageName() {
        return boxPackageName;
    }

    public int getReportSwitch() {
        return reportSwitch;
    }

    public String getPushAdData() {
        return pushAdData;
    }
}
