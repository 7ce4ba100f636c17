package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

/** A coupon of the coupon list; its share url identifies it. */
public class CouponInfo {
    private String url;
    private String title;
    private String description;

    /** Reads the server's JSON; null gives null. */
    public static CouponInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        CouponInfo info = new CouponInfo();
        // Missing keys become empty strings; since the url identifies a coupon, one sent without a
        // url has an empty identity.
        info.url = json.optString("url");
        info.title = json.optString("title");
        info.description = json.optString("description");
        return info;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
