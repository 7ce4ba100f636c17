/*
 * Carries a tip's title, text and download url, built by fromJson from the server's JSON; it is
 * Serializable because DownloadAppTipActivity receives it as an intent extra.
 */
package com.brivivia.sdk.common.entity;

import org.json.JSONObject;

import java.io.Serializable;

/** What the download tip shows. */
public class DownloadAppTipInfo implements Serializable {
    private String title;
    private String content;
    private String downloadUrl;

    /** Reads the server's JSON; null gives null. */
    public static DownloadAppTipInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        DownloadAppTipInfo info = new DownloadAppTipInfo();
        // Missing keys become empty strings, so the tip screen shows a blank line for each absent
        // field.
        info.title = json.optString("title");
        info.content = json.optString("content");
        info.downloadUrl = json.optString("downloadUrl");
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
