/*
 * Holds a rebate's id, title and content from the server's JSON; it is Serializable so
 * ApplyRebateActivity can take it from the KEY_DATA intent extra.
 */
package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

import java.io.Serializable;

/** A rebate the player can apply for. */
public class RebateInfo implements Serializable {
    private String id;
    private String title;
    private String content;

    /** Reads the server's JSON; null gives null. */
    public static RebateInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        RebateInfo info = new RebateInfo();
        // Absent keys read as empty strings, so an entry without an id still parses.
        info.id = json.optString("id");
        info.title = json.optString("title");
        info.content = json.optString("content");
        return info;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
