/*
 * Robolectric tests for DeviceUtil. They cover the chain of sources for the channel id, the uuid
 * kept in both default preferences and KeyValueCache, yuan-to-fen conversion and formatting, and
 * device facts such as the light sensor, brand-name replacement, screen size and version code.
 * Each channel step adds a higher-priority source and checks that it wins over the previous one.
 */
package sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.config.AppConfig;
import app.config.ConfigManager;
import app.device.DeviceUtil;
import app.device.KeyValueCache;
import app.device.PathConfig;
import support.Device;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppConfig.init(context, 10086, "k3y-10086", 1);
        Device.prepare();
        PathConfig.ensureDirectories();
    }

    /**
     * A cached channelId of 0 means unresolved, so resetting it makes getChannelId walk the whole
     * lookup chain again.
     */
    long channelAfterReset() {
        DeviceUtil.channelId = 0;
        return DeviceUtil.getChannelId();
    }

    @Test
    public void channelIdChain() throws Exception {
        assertEquals("the raw resource is absent", 10000, channelAfterReset());

        // The APK is a zip with an empty entry META-INF/btgo_channel_789, and the channel is the
        // number at the end of the entry name.
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/btgo_channel_789"));
            zip.closeEntry();
        }
        context.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals(789, channelAfterReset());

        // A channel id saved in the sdk_channel preferences outranks the APK entry, 456 over 789.
        context.getSharedPreferences("sdk_channel", 0).edit().putString("channel_id", "456").commit();
        assertEquals(456, channelAfterReset());

        // A files/channel file outranks both and is read with its trailing newline trimmed, giving
        // 123.
        Files.write(new File(context.getFilesDir(), "channel").toPath(), "123\n".getBytes());
        assertEquals(123, channelAfterReset());
        assertEquals("123", DeviceUtil.getChannelIdString());

        // Any non-zero cached value is returned as is, even a negative one. It is reset to 0
        // afterwards so the next test resolves the id again.
        DeviceUtil.channelId = -5;
        assertEquals("a negative id is kept", -5, DeviceUtil.getChannelId());
        DeviceUtil.channelId = 0;
    }

    @Test
    public void uuidIsCopiedBetweenStores() {
        // The device key ends with "-" plus the uuid, and reading it copies the uuid into
        // KeyValueCache. After the preferences are cleared, getOrCreateUuid restores the uuid from
        // the cache and writes it back. With both stores empty, it makes a new 32-digit lowercase
        // hex id.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("sp_uuid", "abc").commit();
        assertTrue(DeviceUtil.getDeviceKey().endsWith("-abc"));
        assertEquals("abc", KeyValueCache.getInstance().getUuid());
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        assertEquals("abc", DeviceUtil.getOrCreateUuid());
        assertEquals("abc", PreferenceManager.getDefaultSharedPreferences(context).getString("sp_uuid", ""));
        KeyValueCache.getInstance().setUuid("");
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        assertTrue(DeviceUtil.getOrCreateUuid().matches("[0-9a-f]{32}"));
    }

    @Test
    public void amounts() {
        // Extra decimals are cut off, not rounded: 12.345 gives 1234. A bare trailing dot counts
        // as .00, the sign is kept, and text that is not a number, or empty text, gives 0.
        assertEquals(1234, DeviceUtil.yuanToFen("12.345"));
        assertEquals(1250, DeviceUtil.yuanToFen("12.5"));
        assertEquals(1200, DeviceUtil.yuanToFen("12."));
        assertEquals(600, DeviceUtil.yuanToFen("6"));
        assertEquals(-150, DeviceUtil.yuanToFen("-1.50"));
        assertEquals(0, DeviceUtil.yuanToFen("abc"));
        assertEquals(0, DeviceUtil.yuanToFen(""));
        // formatYuan drops trailing zeros: 150 fen gives "1.5" and 200 gives "2", while 1 keeps
        // two places as "0.01".
        assertEquals("1.5", DeviceUtil.formatYuan(150));
        assertEquals("2", DeviceUtil.formatYuan(200));
        assertEquals("0.01", DeviceUtil.formatYuan(1));
    }

    @Test
    public void deviceFacts() throws Exception {
        Host.init(); // the host starts the SDK before any of its resources are read
        // The shadow sensor manager starts with no light sensor, and adding one flips the result.
        assertTrue(DeviceUtil.isNoLightSensor(context));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        assertFalse(DeviceUtil.isNoLightSensor(context));

        // The default brand words in the text are replaced by brandName and displayName from
        // chlConf. With an empty config the text is unchanged, and null becomes an empty string.
        ConfigManager.getInstance().load(new JSONObject("{\"chlConf\":{\"displayName\":\"快游\",\"brandName\":\"快\"}}"));
        assertEquals("欢迎来到快与快游，快游", DeviceUtil.replaceBrandName("欢迎来到速趣与Acme平台，Acme"));
        ConfigManager.getInstance().load(new JSONObject());
        assertEquals("Acme", DeviceUtil.replaceBrandName("Acme"));
        assertEquals("", DeviceUtil.replaceBrandName(null));
        assertEquals("0", DeviceUtil.getBrandType());

        // Passing true swaps width and height. getScreenResolution uses the unswapped order,
        // joined by "*".
        int[] size = DeviceUtil.getScreenSize(false);
        int[] swapped = DeviceUtil.getScreenSize(true);
        assertEquals(size[0], swapped[1]);
        assertEquals(size[1], swapped[0]);
        assertEquals(size[0] + "*" + size[1], DeviceUtil.getScreenResolution());
        assertEquals(DeviceUtil.getPackageInfo(context).versionCode, DeviceUtil.getVersionCode());
    }
}
