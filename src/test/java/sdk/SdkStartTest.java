/*
 * Tests how the channel plug-in starts up when driven as the QuickSDK host drives it. Host sets
 * the host's config values and calls onApplicationInit, and Device lets the main looper run until
 * asynchronous work finishes. Each test begins with Host.init or Host.firstStart, which set AppID
 * 10086 and AppKey k3y-10086 and wait for the channel config. The checks then read the static
 * singletons that the start filled in.
 */
package sdk;

import static org.junit.Assert.*;

import android.app.Activity;

import com.brivivia.framework.helper.ActivityHolder;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.suqu.ActivityAdapter;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ChannelManager;
import app.analytics.CrashReporter;
import app.analytics.GdtStatistics;
import app.config.ConfigManager;
import app.navigation.DeviceIdHelper;
import standin.SdkServer;
import support.Device;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    @Test
    public void applicationInitStartsTheSdk() throws Exception {
        SdkServer server = Host.firstStart();
        // The host hands the AppID over as the text "10086", so this shows the start parsed it
        // into the int 10086.
        assertEquals(10086, app.config.AppConfig.getAppId());
        assertEquals("k3y-10086", app.config.AppConfig.getAppKey());
        assertEquals("速趣游戏", ConfigManager.getInstance().getChlConfInfo().getDisplayName());
        assertTrue(DeviceIdHelper.getInstance().isReady());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        assertEquals("10000", ChannelManager.currentChannelId);
        // firstStart disabled GdtStatistics before init, so finding it enabled here proves this
        // start turned it on; waitFor idles the looper in 20 ms steps, up to 500 tries.
        assertTrue("the app start loads the channel's analytics", Device.waitFor(GdtStatistics::isEnabled));
        assertEquals(Integer.valueOf(1), server.requests.get(101));
    }

    @Test
    public void nonNumericAppIdFailsBeforeInit() throws Exception {
        Host.init();
        AppConfig.getInstance().addConfigValue("AppID", "abc");
        AppConfig.getInstance().addConfigValue("AppKey", "other");
        try {
            Host.factory.adtActivity().onApplicationInit(RuntimeEnvironment.getApplication());
            fail();
        } catch (NumberFormatException expected) {
            // Host.init already stored k3y-10086, and parsing "abc" throws before the key "other"
            // is taken, so the earlier key survives.
            assertEquals("k3y-10086", app.config.AppConfig.getAppKey());
        }
    }

    @Test
    public void lifecycleKeepsTheCurrentActivity() throws Exception {
        Host.init();
        Activity game = Host.gameActivity();
        assertSame(game, ActivityHolder.getInstance().getCurrentActivity());
        Host.factory.adtActivity().onPause(game);
        Host.factory.adtActivity().onStop(game);
        Host.factory.adtActivity().onDestroy(game);
        assertNull(ActivityHolder.getInstance().getCurrentActivity());
        // The held activity is null by now, so this resource lookup must work without it.
        assertNotEquals("resources are found after the activity is gone", 0, ActivityAdapter.getResId("ppx_sdk_name", "string"));
    }

    @Test
    public void sdkAndExtendAdapters() throws Exception {
        final List<String> heard = new ArrayList<>();
        // The notifier is registered before Host.init so that the later sdk.init call has a
        // listener to report to.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { heard.add("init ok"); }
            public void onFailed(String msg, String trace) { heard.add("init failed"); }
        });
        Host.init();
        ISdkAdapter sdk = Host.factory.adtSdk();
        sdk.init(Host.gameActivity());
        // The list prints as "[init ok]" only when exactly one success and no failure were heard.
        assertEquals("[init ok]", heard.toString());
        assertEquals("7", sdk.getSdkSubVersion());
        assertEquals("2.2.3", sdk.getChannelSdkVersion());
        assertTrue(sdk.isShowExitDialog());
        assertSame(sdk, Host.factory.adtSdk());

        IExtendAdapter extend = Host.factory.adtExtend();
        // None of these function codes is supported, and callFunction returns an empty string even
        // with a null activity.
        for (int function : new int[]{0, 1, 101, 105}) {
            assertFalse(extend.isFunctionSupported(function));
            assertEquals("", extend.callFunction(null, function));
        }
    }
}
