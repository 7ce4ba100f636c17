/*
 * Holds one rebate application's id, title and status from the server's JSON; it is Serializable
 * so ApplyDetailActivity can read it from the KEY_DATA intent extra.
 */
package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

import java.io.Serializable;

/** An application for a rebate. */
public class RebateRecordInfo implements Serializable {
    private String id;
    private String title;
    private String status;

    /** Reads the server's JSON; null gives null. */
    public static RebateRecordInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        RebateRecordInfo info = new RebateRecordInfo();
        info.id = json.optString("id");
        info.title = json.optString("title");
        // status is kept as text, and ApplyDetailActivity shows it as given.
        info.status = json.optString("status");
        return info;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }
}
