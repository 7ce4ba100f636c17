/*
 * Describes a tap's target as a numeric jump type plus url, title, content and contact strings,
 * read from the server's JSON by fromJson and exposed only through getters.
 */
package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

/** Where a tap leads (see ActivityNavigator.handleJump). */
public class JumpInfo {
    private int jumpType;
    private String url;
    private String title;
    private String content;
    private String contact;

    /** Reads the server's JSON; null gives null. */
    public static JumpInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JumpInfo info = new JumpInfo();
        // optInt gives 0 when jumpType is missing or not a number, so such an entry carries type
        // 0.
        info.jumpType = json.optInt("jumpType");
        info.url = json.optString("url");
        info.title = json.optString("title");
        info.content = json.optString("content");
        info.contact = json.optString("contact");
        return info;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }
}
