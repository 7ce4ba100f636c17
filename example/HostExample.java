/*
 * Drives the QuickSDK adapters through one full player session under Robolectric, acting both as
 * the host game and as the Android system around it. run starts a local SDK server, fakes an
 * online device, writes the host config and notifiers, then goes through the activity lifecycle,
 * init, phone registration login, two payments, logout and exit, in that order. Each SDK screen is
 * built from the intent the game activity last started, filled or tapped in code, pictured by
 * save, and its result handed back through onActivityResult. waitFor runs the main looper between
 * steps so posted work can run and replies from other threads can arrive.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.brivivia.sdk.ui.widget.RedPointImageView;
import com.quaderio.suqu.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.suqu.AdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.fragment.RegisterFragment;
import standin.SdkServer;

/**
 * Plays the QuickSDK host inside Robolectric (the Android device): sets the host's config, starts
 * the game activity, and calls the adapters from new AdapterFactory() as the host would: init,
 * login (registering a phone), pay, coin pay, logout and exit. It does the Android system's part
 * too: builds each screen the SDK starts, types and taps as a player would, and hands results back.
 * Input: -Dexample.phone, -Dexample.password, -Dexample.amount (yuan), -Dexample.payway.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {
    final String phone = System.getProperty("example.phone", "13812345678");
    final String password = System.getProperty("example.password", "pass1234");
    /**
     * parseDouble throws NumberFormatException on a non-numeric value, which fails the test before
     * anything runs; the default "6" gives 6.0, which order() passes to setAmount.
     */
    final double amount = Double.parseDouble(System.getProperty("example.amount", "6"));
    final String payWay = System.getProperty("example.payway", "支付宝");
    /**
     * Every adapter call in run and pay is taken from this one factory.
     */
    final AdapterFactory factory = new AdapterFactory();
    SdkServer server;
    /**
     * Set in run once the game activity is built; pay and screen read it, so they only work after
     * that point.
     */
    Activity game;

    static void say(String line) {
        System.out.println("[host] " + line);
    }

    @Test
    public void run() throws Exception {
        // Started before any SDK call; the registration step later reads the SMS code it recorded
        // for the phone.
        server = SdkServer.start();
        say("stand-in server on 127.0.0.1:" + SdkServer.PORT);
        // Storage and network are faked before init, so the SDK sees a mounted, Wi-Fi-connected
        // device from its first call.
        device();
        AppConfig host = AppConfig.getInstance();
        host.addConfigValue("AppID", "10086");
        host.addConfigValue("AppKey", "k3y-10086");
        host.addConfigValue("quicksdk_channel_name", "suqu");
        host.addConfigValue("screenOrientation", "portrait");
        // Notifiers are registered before init, so init's own outcome already reaches them.
        notifiers();

        IActivityAdapter lifecycle = factory.adtActivity();
        // onApplicationInit comes first, as Application.onCreate would, then the game's create,
        // start and resume, and only then init on the resumed activity.
        lifecycle.onApplicationInit(RuntimeEnvironment.getApplication());
        ActivityController<Activity> gameController = Robolectric.buildActivity(Activity.class).setup();
        game = gameController.get();
        lifecycle.onCreate(game);
        lifecycle.onStart(game);
        lifecycle.onResume(game);
        factory.adtSdk().init(game);

        say("login: registering " + phone);
        // login starts LoginActivity from the game; screen() takes that queued intent and builds
        // it.
        factory.adtUser().login(game);
        LoginActivity login = screen(LoginActivity.class, "login");
        // Fast register must put a RegisterFragment into layout_container, otherwise the cast on
        // the next line throws.
        login.findViewById(R.id.ppx_btn_fast_register).performClick();
        RegisterFragment page = (RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        page.phoneEt.setText(phone);
        page.codeBtn.performClick();
        // Polls up to 10 s for the server to record a code; if none arrives the code field stays
        // empty and the run goes on.
        if (waitFor(() -> server.smsCode(phone) != null)) {
            say("the phone got the code " + server.smsCode(phone));
            page.codeEt.setText(server.smsCode(phone));
        }
        page.passwordEt.setText(password);
        // Pictured before submitting, with the whole form filled in.
        save(login.getWindow().getDecorView(), "register");
        page.loginBtn.performClick();
        // Success is read as the login screen finishing; if it doesn't, the latest toast holds the
        // reason and run stops before pay, logout and exit.
        if (!waitFor(login::isFinishing)) {
            say("login screen says: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // The login screen's result code and intent are forwarded by hand, since no real back
        // stack delivers them to the game.
        lifecycle.onActivityResult(game, 18, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // The pause and resume pair replays the game coming back to the front after login.
        lifecycle.onPause(game);
        lifecycle.onResume(game);
        boolean menuShown = false;
        // Checks every view added through the game's WindowManager; the menu counts as shown only
        // if one is a visible RedPointImageView.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
            menuShown |= window instanceof RedPointImageView && window.getVisibility() == View.VISIBLE;
        }
        say("floating menu over the game after login: " + (menuShown ? "shown" : "not shown"));

        // The first payment uses the chosen payWay, the second the coin pay way.
        pay(payWay);
        pay("平台币支付");

        factory.adtUser().logout(game);
        // The condition never holds, so this idles the looper for the full 500 rounds to give
        // logout time to finish.
        waitFor(() -> false);

        factory.adtSdk().exit(game);
        // exit shows a dialog; it is pictured, then its confirm button is tapped, and the log
        // shows whether that finished the game activity.
        save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "exit");
        ShadowDialog.getLatestDialog().findViewById(R.id.ppx_btn_confirm).performClick();
        say("exit confirmed: game activity finishing = " + game.isFinishing());
        say("screens saved under target/example/");
    }

    void pay(String way) throws Exception {
        say("pay " + amount + " yuan by " + way);
        // Both payments reuse the same SDK and CP order ids, built fresh by order() and role().
        factory.adtPay().pay(game, "sdk-order-1", "", order(), role());
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> ways = Arrays.asList(chooser.getItems());
        say("pay ways offered: " + ways);
        // indexOf returns -1 for a way not offered, so Math.max taps the first item; e.g. ways [A,
        // B] with way C taps A and saves pay--1.png.
        chooser.clickOnItem(Math.max(0, ways.indexOf(way)));
        Intent payIntent = shadowOf(game).getNextStartedActivity();
        // When the chosen way starts no activity there is no pay screen to drive, so nothing is
        // forwarded.
        if (payIntent == null) {
            return;
        }
        PayOrderActivity payScreen = Robolectric.buildActivity(PayOrderActivity.class, payIntent).setup().get();
        save(payScreen.getWindow().getDecorView(), "pay-" + ways.indexOf(way));
        // Waits up to 10 s for the pay screen to finish on its own; its result is forwarded
        // whether or not it did.
        waitFor(payScreen::isFinishing);
        factory.adtActivity().onActivityResult(game, 16, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
    }

    OrderInfo order() {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-order-1");
        order.setAmount(amount);
        order.setCount(60);
        order.setGoodsName("钻石");
        order.setExtrasParams("");
        return order;
    }

    static GameRoleInfo role() {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("role-1");
        role.setGameRoleName("勇者");
        role.setGameRoleLevel("10");
        role.setServerID("1");
        role.setServerName("一区");
        return role;
    }

    void notifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { say("init notifier: success"); }
            public void onFailed(String msg, String trace) { say("init notifier: failed " + msg); }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) { say("login notifier: uid=" + user.getUID() + " userName=" + user.getUserName()); }
            public void onCancel() { say("login notifier: cancelled"); }
            public void onFailed(String msg, String trace) { say("login notifier: failed " + msg); }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { say("logout notifier: success"); }
            public void onFailed(String msg, String trace) { say("logout notifier: failed " + msg); }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderId, String cpOrderId, String extras) { say("pay notifier: paid " + cpOrderId); }
            public void onCancel(String cpOrderId) { say("pay notifier: cancelled " + cpOrderId); }
            public void onFailed(String cpOrderId, String msg, String trace) { say("pay notifier: failed " + cpOrderId + " " + msg); }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() { say("exit notifier: success"); }
            public void onFailed(String msg, String trace) { say("exit notifier: failed " + msg); }
        });
    }

    /** The device: online over Wi-Fi, with its storage mounted. */
    static void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Builds the screen the game started, as Android would, and saves a picture of it. */
    <T extends Activity> T screen(Class<T> type, String name) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call gets the next screen
        // the game started.
        T screen = Robolectric.buildActivity(type, shadowOf(game).getNextStartedActivity()).setup().get();
        save(screen.getWindow().getDecorView(), name);
        return screen;
    }

    /** Lets time pass on the main thread until the condition holds, for at most 10 s. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms looper time make 10 s on the looper clock; the real 20 ms sleep
        // between rounds lets other threads progress.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    static void save(View view, String name) throws Exception {
        // A view never laid out reports width 0; it is measured at exactly 320 px wide with free
        // height, then laid out at that size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        File dir = new File("target/example");
        dir.mkdirs();
        // PNG ignores the quality argument; a second save under the same name overwrites the
        // earlier picture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("saved target/example/" + name + ".png");
    }
}
