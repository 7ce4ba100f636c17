/*
 * Robolectric tests for data types and startup state. They cover the application storing
 * ANDROID_ID as channel_oaid, UserInfo round trips through toString, DeviceIdHelper waking threads
 * that wait on it, and ConfigManager exposing the init config to pay and feature checks.
 */
package sdk;

import static org.junit.Assert.*;

import android.provider.Settings;

import com.brivivia.sdk.common.user.UserInfo;
import com.quicksdk.utility.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.config.ConfigManager;
import app.navigation.DeviceIdHelper;
import app.pay.state.PayTypeManager;

@RunWith(RobolectricTestRunner.class)
public class DataTypesTest {
    @Test
    public void applicationStoresTheDeviceOaid() {
        // Application.onCreate reads ANDROID_ID and stores it in the quicksdk AppConfig under
        // channel_oaid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("a1b2c3", AppConfig.getInstance().getConfigValue("channel_oaid"));
    }

    @Test
    public void userInfoSurvivesItsSavedForm() {
        UserInfo user = UserInfo.parse("{\"userId\":\"7\",\"nickname\":\"u7\",\"coin\":2.5,\"vipFlag\":1}");
        user.setBalance(9.5f);
        // toString is the saved form, and parsing it back restores the fields, including the
        // balance set after the first parse.
        UserInfo back = UserInfo.parse(user.toString());
        assertEquals("7", back.getUserId());
        assertEquals("u7", back.getNickname());
        assertEquals(2.5f, back.getCoin(), 0);
        assertEquals(9.5f, back.getBalance(), 0);
        assertEquals(1, back.getVipFlag());
        assertNull(UserInfo.parse("not json"));
        // Text that is not JSON, and JSON without user fields, both parse to null rather than an
        // empty user.
        assertNull(UserInfo.parse("{\"a\":1}"));
    }

    @Test
    public void deviceIdHelperWakesWaiters() throws Exception {
        // ready is private, so reflection resets it to false each round, letting the same
        // singleton be waited on twice.
        Field ready = DeviceIdHelper.class.getDeclaredField("ready");
        ready.setAccessible(true);
        // Both a normal start and a start with a null context must mark the helper ready and
        // notify its monitor. Otherwise the waiter stays blocked, join times out after two
        // seconds, and the assertion fails.
        for (boolean fails : new boolean[]{false, true}) {
            ready.set(DeviceIdHelper.getInstance(), false);
            Thread waiter = new Thread(() -> {
                synchronized (DeviceIdHelper.getInstance()) {
                    // The while loop rechecks isReady after each wake, so a wake-up that arrives
                    // before ready is set sends the thread back to waiting.
                    while (!DeviceIdHelper.getInstance().isReady()) {
                        try {
                            DeviceIdHelper.getInstance().wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            });
            waiter.start();
            // 100 ms gives the waiter time to enter wait before start is called.
            Thread.sleep(100);
            assertTrue(waiter.isAlive());
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "d4");
            DeviceIdHelper.getInstance().start(fails ? null : RuntimeEnvironment.getApplication());
            waiter.join(2000);
            assertFalse(waiter.isAlive());
            if (!fails) {
                assertEquals("d4", DeviceIdHelper.getInstance().getOaid());
            }
        }
    }

    @Test
    public void configManagerReadsTheInitConfig() throws Exception {
        ConfigManager.getInstance().load(new JSONObject("{\"chlConf\":{\"displayName\":\"SuQu\"},"
                + "\"payTypes\":[{\"payType\":2,\"status\":1}],\"switches\":{\"floatWindow\":false}}"));
        assertEquals("SuQu", ConfigManager.getInstance().getChlConfInfo().getDisplayName());
        // Sections missing from the config come back as null rather than as empty objects.
        assertNull(ConfigManager.getInstance().getServiceInfo());
        assertNull(ConfigManager.getInstance().getOtherConfigInfo());
        // A pay type with status 1 enables other payment methods, the floatWindow switch set to
        // false disables the float window, and the feature set as a whole stays enabled.
        assertTrue(PayTypeManager.isOtherPayEnabled());
        assertFalse(app.feature.FeatureFlags.isFloatWindowEnabled());
        assertTrue(app.feature.FeatureFlags.isEnabled());
    }
}
