package app.device.prefs;

import android.content.Context;

/** The channel id kept in the app's preferences; "" when none is kept. */
public class ChannelPrefs {
    /**
     * This reads its own "sdk_channel" file, separate from UserSettings' file.
     */
    public static String getChannel(Context context) {
        return context.getSharedPreferences("sdk_channel", Context.MODE_PRIVATE).getString("channel_id", "");
    }
}
