/* Stand-in for the ad-attribution library (applog), which is not available here: it logs what it is given under the tag "applog". */
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    String appName;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }

    public void setAbEnable(boolean abEnable) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
