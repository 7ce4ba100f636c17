package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

import java.io.Serializable;

/** A red point of the floating menu: type 1 is mine, 2 settings; show flag 1 shows it. */
public class RedPointInfo implements Serializable {
    private int type;
    private int showFlag;
    private String version;

    /** Reads the server's JSON; null gives null. */
    public static RedPointInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        RedPointInfo info = new RedPointInfo();
        info.type = json.optInt("type");
        // A missing showFlag reads as 0 and hides the point; a missing type reads as 0 and matches
        // no menu.
        info.showFlag = json.optInt("showFlag");
        info.version = json.optString("version");
        return info;
    }

    public int getType() {
        return type;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public String getVersion() {
        return version;
    }
}
