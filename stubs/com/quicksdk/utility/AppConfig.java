/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.utility;

import java.util.concurrent.ConcurrentHashMap;

/** The host's config values, set by whoever plays the host. */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static AppConfig getInstance() {
        return instance;
    }

    /** The value, or null when it was never set. */
    public String getConfigValue(String key) {
        return values.get(key);
    }

    /** A null value removes the key. */
    public void addConfigValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String getChannelType() {
        return getConfigValue("channelType");
    }

    public String getProductCode() {
        return getConfigValue("productCode");
    }
}
