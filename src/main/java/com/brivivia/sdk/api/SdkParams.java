/*
 * Bean with the app id, key and orientation that the game fills before init; nothing is validated,
 * so an unset appKey is null and an unset appId or orientation is 0.
 */
package com.brivivia.sdk.api;

/** What the game hands SuQuSDK.init. Orientation: 1 portrait, 0 anything else. */
public class SdkParams {
    private int appId;
    private String appKey;
    private int orientation;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
