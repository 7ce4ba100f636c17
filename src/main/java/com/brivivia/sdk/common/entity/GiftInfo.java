package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

import java.io.Serializable;

/** A gift pack: status 1 can be claimed, status 2 was claimed and has its code. */
public class GiftInfo implements Serializable {
    private String id;
    private String title;
    private String description;
    private String code;
    private int status;

    /** Reads the server's JSON; null gives null. */
    public static GiftInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        GiftInfo info = new GiftInfo();
        info.id = json.optString("id");
        info.title = json.optString("title");
        info.description = json.optString("description");
        // Only a claimed gift, status 2, is expected to have a code; a missing code reads as an
        // empty string.
        info.code = json.optString("code");
        // A missing or non-numeric status reads as 0, which is neither claimable (1) nor claimed
        // (2).
        info.status = json.optInt("status");
        return info;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
