package app.feature;

import app.config.ConfigManager;

/** The feature switches of the server's init config. */
public class FeatureFlags {
    /** Gift claiming. */
    public static boolean isEnabled() {
        // Reads as on when the config lacks the switch, including before any load.
        return ConfigManager.getInstance().isSwitchOn("giftClaim");
    }

    public static boolean isFloatWindowEnabled() {
        return ConfigManager.getInstance().isSwitchOn("floatWindow");
    }
}
