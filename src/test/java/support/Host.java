package support;

import android.app.Activity;

import com.quicksdk.apiadapter.suqu.AdapterFactory;
import com.quicksdk.utility.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import standin.SdkServer;

/** Plays the QuickSDK host: its config values, onApplicationInit and the game activity. */
public class Host {
    public static final AdapterFactory factory = new AdapterFactory();

    /** Starts the stand-in server and initialises the SDK as the host does, waiting for the init config. */
    public static SdkServer init() throws Exception {
        SdkServer server = SdkServer.start();
        Device.prepare();
        AppConfig.getInstance().addConfigValue("AppID", "10086");
        AppConfig.getInstance().addConfigValue("AppKey", "k3y-10086");
        AppConfig.getInstance().addConfigValue("quicksdk_channel_name", "suqu");
        AppConfig.getInstance().addConfigValue("screenOrientation", "portrait");
        ConfigManager.getInstance().load(new org.json.JSONObject());
        factory.adtActivity().onApplicationInit(RuntimeEnvironment.getApplication());
        Device.waitFor(() -> ConfigManager.getInstance().getChlConfInfo() != null);
        return server;
    }

    /** The game's activity, created and resumed with the lifecycle forwarded as the host does. */
    public static Activity gameActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onStart(activity);
        factory.adtActivity().onResume(activity);
        return activity;
    }
}
