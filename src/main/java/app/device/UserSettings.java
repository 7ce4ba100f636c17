/*
 * Each value is one key in a private preferences file; every read and write fetches that file
 * through AppConfig's context.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConfig;

/** The user's settings kept in preferences: the last account's file and the red-point versions seen. */
public class UserSettings {
    private static final UserSettings instance = new UserSettings();

    public static UserSettings getInstance() {
        return instance;
    }

    /**
     * AppConfig.init must run first; before it the context is null and any call here throws.
     */
    private SharedPreferences prefs() {
        return AppConfig.getContext().getSharedPreferences("sdk_user_settings", Context.MODE_PRIVATE);
    }

    public void setLastAccountFileName(String fileName) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        prefs().edit().putString("last_account_file", fileName).apply();
    }

    public String getLastAccountFileName() {
        // An unset key reads as "", the same as a stored empty name.
        return prefs().getString("last_account_file", "");
    }

    public void saveSettingRedPointVersion(String version) {
        prefs().edit().putString("setting_red_point_version", version).apply();
    }

    public String getSettingRedPointVersion() {
        return prefs().getString("setting_red_point_version", "");
    }

    public void saveMyRedPointVersion(String version) {
        prefs().edit().putString("my_red_point_version", version).apply();
    }

    public String getMyRedPointVersion() {
        return prefs().getString("my_red_point_version", "");
    }
}
