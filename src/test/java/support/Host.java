package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brivivia.sdk.api.SuQuSDK;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.quaderio.suqu.R;

import com.quicksdk.apiadapter.suqu.AdapterFactory;
import com.quicksdk.utility.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.account.FeatureFlags;
import app.analytics.EventReporter;
import app.analytics.GdtStatistics;
import app.analytics.ToutiaoSdk;
import app.config.ConfigManager;
import app.ui.fragment.RegisterFragment;
import standin.SdkServer;

/** Plays the QuickSDK host: its config values, onApplicationInit and the game activity. */
public class Host {
    /**
     * One factory is shared by every test and helper, so its adapters keep state across calls
     * within a test.
     */
    public static final AdapterFactory factory = new AdapterFactory();
    /**
     * Set by init; register reads the texted code from it.
     */
    public static SdkServer server;

    /** Starts the stand-in server and initialises the SDK as the host does, waiting for the init config. */
    public static SdkServer init() throws Exception {
        // Each test is a new process with a new Application: no floating menu is left from the last.
        Field menu = SuQuSDK.class.getDeclaredField("floatWindow");
        // The field is static, so it is set with a null target.
        menu.setAccessible(true);
        menu.set(null, null);
        // The server is up before the host config and onApplicationInit, so init's requests reach
        // it.
        server = SdkServer.start();
        Device.prepare();
        // AppID must be numeric, or onApplicationInit throws NumberFormatException.
        AppConfig.getInstance().addConfigValue("AppID", "10086");
        AppConfig.getInstance().addConfigValue("AppKey", "k3y-10086");
        AppConfig.getInstance().addConfigValue("quicksdk_channel_name", "suqu");
        AppConfig.getInstance().addConfigValue("screenOrientation", "portrait");
        // Clears any channel config first, so the wait below ends only on the one init brings in.
        ConfigManager.getInstance().load(new org.json.JSONObject());
        factory.adtActivity().onApplicationInit(RuntimeEnvironment.getApplication());
        // The wait's result is not checked; if no config arrives, later assertions fail instead.
        Device.waitFor(() -> ConfigManager.getInstance().getChlConfInfo() != null);
        return server;
    }

    /** A first start of the app: no analytics SDK is up, no start reported, no user; then init. */
    public static SdkServer firstStart() throws Exception {
        GdtStatistics.setEnabled(false);
        ToutiaoSdk.setSdkInitialized(false);
        // Zero means no start has been reported yet, so this start counts as the first.
        EventReporter.lastAppStartTime = 0;
        FeatureFlags.currentUser = null;
        return init();
    }

    /** The game's activity, created and resumed with the lifecycle forwarded as the host does. */
    public static Activity gameActivity() {
        // setup runs the Android lifecycle; the same calls are then forwarded to the adapter in
        // the host's order, and onResume makes the activity current.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onStart(activity);
        factory.adtActivity().onResume(activity);
        return activity;
    }

    /** The screen the activity started last, built from its recorded Intent as Android would. */
    public static <T extends Activity> T screen(Activity from, Class<T> type) {
        return screenController(from, type).get();
    }

    /** As screen, with its controller, for a test that takes the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> screenController(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing Intent or one for another class fails with both names in the message.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands a finished screen's result back to the game, as the host forwards it. */
    public static void deliverResult(Activity game, Activity screen, int requestCode) {
        // The result code and data are the ones the screen set before finishing.
        factory.adtActivity().onActivityResult(game, requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Registers the phone on the login screen that UserAdapter.login opens, with the code the server texts. */
    public static LoginActivity register(Activity game, String phone, String password) throws Exception {
        factory.adtUser().login(game);
        LoginActivity login = screen(game, LoginActivity.class);
        // The fast-register button puts RegisterFragment into layout_container, where it is looked
        // up next.
        login.findViewById(R.id.ppx_btn_fast_register).performClick();
        RegisterFragment page = (RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        page.phoneEt.setText(phone);
        page.codeBtn.performClick();
        // The server texts the code asynchronously, so the code is read only after it exists.
        Device.waitFor(() -> server.smsCode(phone) != null);
        page.codeEt.setText(server.smsCode(phone));
        page.passwordEt.setText(password);
        page.loginBtn.performClick();
        // The login screen finishes once registration succeeds.
        Device.waitFor(login::isFinishing);
        page.smsCodePresenter.stopCountdown();
        deliverResult(game, login, 18);
        return login;
    }

    /** Logs in on the login screen that UserAdapter.login opens. */
    public static LoginActivity login(Activity game, String account, String password) throws Exception {
        // UserAdapter.login starts LoginActivity from the game's activity; screen then takes that
        // Intent.
        factory.adtUser().login(game);
        LoginActivity login = screen(game, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ppx_et_username)).setText(account);
        ((EditText) login.findViewById(R.id.ppx_et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        Device.waitFor(login::isFinishing);
        deliverResult(game, login, 18);
        return login;
    }

}
