package channel;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The channel text the app carries in its files folder (file "channel"); "" when there is none. */
public class ChannelStore {
    public static String readChannel(Context context) {
        try {
            File file = new File(context.getFilesDir(), "channel");
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
