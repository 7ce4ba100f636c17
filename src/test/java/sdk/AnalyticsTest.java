/*
 * Robolectric tests for the analytics paths. They cover EventReporter's app-start guard and its
 * routing by box package, ChannelManager's config retries and cache, ToutiaoSdk's price tiers and
 * OAID repair, and CrashReporter's upload and hand-off to the default handler. Host starts the SDK
 * against an SdkServer, and the assertions read that server's recorded uploads and per-command
 * request counts. Static fields are set directly to reach each case, and those that would affect
 * other assertions are restored in finally blocks.
 */
package sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.brivivia.sdk.common.user.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.account.FeatureFlags;
import app.analytics.ChannelManager;
import app.analytics.CrashReporter;
import app.analytics.EventReporter;
import app.analytics.GdtStatistics;
import app.analytics.ToutiaoSdk;
import app.config.ConfigManager;
import standin.SdkServer;
import support.Device;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Matches whole messages logged under the "applog" tag, so a message with any extra text
     * counts as absent.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("applog")) {
            if (item.msg.equals(text)) return true;
        }
        return false;
    }

    @Test
    public void eventRoutesAndTheAppStartGuard() throws Exception {
        // Waiting for isGdtReady ensures the gdt route exists before any event is reported.
        SdkServer server = Host.firstStart();
        assertTrue(Device.waitFor(ChannelManager::isGdtReady));
        EventReporter.lastAppStartTime = 0; // the start's five seconds have passed
        // gameActivity reports an app start and stamps lastAppStartTime. The direct reportAppStart
        // right after it falls inside the five-second window, so the stamp stays unchanged.
        Host.gameActivity();
        long first = EventReporter.lastAppStartTime;
        EventReporter.reportAppStart();
        assertEquals("a second start within 5 s is dropped", first, EventReporter.lastAppStartTime);
        assertTrue("a later resume uploads the app start", Device.waitFor(() -> server.uploads.toString().contains("event_app_start")));
        // The user carries userChannelId 20001. In a game, that is any package other than the
        // configured box package, reportLogin copies it into statisChannelId.
        FeatureFlags.currentUser = UserInfo.parse("{\"userId\":\"42\",\"userChannelId\":\"20001\"}");
        EventReporter.reportLogin(true);
        assertEquals("a saved user channel is used in a game", "20001", ChannelManager.statisChannelId);

        // Naming this app's own package as boxPackageName makes it the box app, and reportRegister
        // then uses the user id 42 as the channel.
        ConfigManager.getInstance().load(new JSONObject().put("otherConf", new JSONObject().put("boxPackageName", RuntimeEnvironment.getApplication().getPackageName())));
        EventReporter.reportRegister(false);
        assertEquals("in the box app the user id is the channel", "42", ChannelManager.statisChannelId);

        // Here the box package is another package, installed in the shadow package manager. With
        // boxReportEnabled set, a checkout is forwarded as an activity start that carries the
        // event name and the amount 600.
        ConfigManager.getInstance().load(new JSONObject().put("otherConf", new JSONObject().put("boxPackageName", "com.brivivia.box")));
        PackageInfo box = new PackageInfo();
        box.packageName = "com.brivivia.box";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(box);
        EventReporter.boxReportEnabled = true;
        try {
            EventReporter.reportCheckout(false, 600);
            assertTrue(Device.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.brivivia.android.ui.activity.CollectionActivity", started.getComponent().getClassName());
            assertEquals("event_check_out", started.getStringExtra("key_event"));
            assertEquals(600, started.getIntExtra("currencyAmount", 0));
        } finally {
            // Both statics are restored so that later tests report as a game without a user.
            EventReporter.boxReportEnabled = false;
            FeatureFlags.currentUser = null;
        }
    }

    @Test
    public void channelConfigIsRetriedThenCached() throws Exception {
        SdkServer server = Host.init();
        synchronized (ChannelManager.class) { // the report threads of earlier starts wait meanwhile
            ChannelManager.sConfigCache.clear();
            // Counts for command 102 are read relative to this starting value, because earlier
            // starts in the same server may already have sent some.
            int before = server.requests.getOrDefault(102, 0);
            ChannelManager.statisChannelId = "99999";
            // Channel 99999 yields no usable config, so loadConfig sends one request plus five
            // retries, six in all, and caches nothing.
            ChannelManager.loadConfig();
            assertEquals("one request and five retries", before + 6, (int) server.requests.get(102));
            assertFalse(ChannelManager.sConfigCache.containsKey("99999"));

            // Gdt is switched off first to show that channel 20001's config, which is of the
            // toutiao type, leaves it off. Of the two loadConfig calls only one reaches the
            // server: the expected count is before + 6 + 1, so the second call is answered from
            // sConfigCache.
            GdtStatistics.setEnabled(false);
            ChannelManager.statisChannelId = "20001";
            ChannelManager.loadConfig();
            ChannelManager.loadConfig();
            assertEquals(before + 7, (int) server.requests.get(102));
            assertTrue("toutiao config starts the toutiao route", ToutiaoSdk.isInitialized());
            assertFalse(GdtStatistics.isEnabled());

            ToutiaoSdk.setSdkInitialized(false);
            // An unknown adtype leaves statistics not ready. In the next call, params is a JSON
            // document nested as a string, hence the double escaping, and adtype gdt switches gdt
            // back on.
            ChannelManager.parseConfig("{\"adtype\":\"other\",\"params\":\"{}\"}");
            assertFalse(ChannelManager.isStatisReady());
            ChannelManager.parseConfig("{\"adtype\":\"gdt\",\"params\":\"{\\\"userActionSetID\\\":\\\"1110001\\\",\\\"appSecretKey\\\":\\\"s\\\"}\"}");
            assertTrue(GdtStatistics.isEnabled());
        }
    }

    @Test
    public void toutiaoPricesAndOaidRepair() throws Exception {
        // Each pair is an amount and the tier toReportPrice reports for it. Values between tiers
        // are raised to the next tier, for example 2 to 4, 701 to 900 and 9001 to 10000, while 1,
        // 30 and 648 map to themselves.
        int[][] tiers = {{0, 1}, {1, 1}, {2, 4}, {7, 10}, {30, 30}, {648, 648}, {701, 900}, {8500, 9000}, {9001, 10000}};
        for (int[] tier : tiers) {
            assertEquals(tier[1], ToutiaoSdk.toReportPrice(tier[0]));
        }
        // In this environment the device OAID follows ANDROID_ID, which is why the repaired value
        // below is "msa-oaid".
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "msa-oaid");
        Host.init();
        // Clearing both fields makes init run the OAID repair again instead of keeping a value
        // from an earlier test.
        ToutiaoSdk.oaid = null;
        ToutiaoSdk.oaidRepaired = false;
        ToutiaoSdk.init(RuntimeEnvironment.getApplication(), "tt-1", "20001", "suqu");
        ToutiaoSdk.reportPurchase(2, true, 199);
        assertTrue("199 fen is 1 yuan", logged("purchase paytype_2 true 1"));
        // 99 divided by 100 truncates to 0 yuan, so no checkout line is logged. By the same
        // division, 199 became 1 above.
        ToutiaoSdk.reportCheckout(true, 99);
        assertFalse("under 1 yuan is not reported", logged("checkout true 1"));
        assertTrue(Device.waitFor(ToutiaoSdk::isOaidRepaired));
        assertEquals("msa-oaid", ToutiaoSdk.getOaid());
        // The repair stores the OAID as JSON under the "id" key in the device_register_oaid_refine
        // preferences.
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("device_register_oaid_refine", 0).getString("oaid", "");
        assertEquals("msa-oaid", new JSONObject(saved).getString("id"));
    }

    @Test
    public void crashIsReportedThenHandedToTheDefaultHandler() throws Exception {
        SdkServer server = Host.init();
        final AtomicReference<Throwable> handed = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The test handler captures the throwable passed on by the reporter, and finally restores
        // the previous handler so other tests keep their normal crash handling.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.set(e));
        try {
            CrashReporter reporter = new CrashReporter();
            RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
            // Calling uncaughtException directly on the test thread avoids killing a thread.
            // assertSame proves the original throwable, not a wrapper, reaches the default
            // handler.
            reporter.uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handed.get());
            final JSONObject[] crashUpload = new JSONObject[1];
            // The uploads are copied before iterating because the crash upload may still be added
            // while the loop runs. Crash reports are the uploads with type 2.
            assertTrue(Device.waitFor(() -> {
                for (JSONObject upload : new ArrayList<>(server.uploads)) {
                    if (upload.optInt("type") == 2) crashUpload[0] = upload;
                }
                return crashUpload[0] != null;
            }));
            JSONObject upload = crashUpload[0];
            assertEquals(2, upload.getInt("type"));
            String content = upload.getString("content");
            // The content must carry the version section, the app id given to AppConfig.init, and
            // the messages of both the exception and its cause.
            assertTrue(content.contains("--SDK版本--\n2.2.3"));
            assertTrue(content.contains("AppId=10086"));
            assertTrue(content.contains("boom"));
            assertTrue(content.contains("cause"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
