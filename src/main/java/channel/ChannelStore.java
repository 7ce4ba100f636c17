package channel;

import android.content.Context;

import com.brivivia.framework.utils.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** The channel text the app carries in its files folder (file "channel"); "" when there is none. */
public class ChannelStore {
    public static String readChannel(Context context) {
        byte[] data = FileUtil.getFileData(new File(context.getFilesDir(), "channel").getPath());
        // Trimmed so a trailing newline in the file is not part of the channel; an unreadable or
        // absent file gives "".
        return data != null ? new String(data, StandardCharsets.UTF_8).trim() : "";
    }
}
