/*
 * Drives the account flow under Robolectric, from registering through logging in again, logging
 * out and failing to log in. setUp starts the host, installs login and logout notifiers that
 * record every callback into heard, and clears FeatureFlags.currentUser before the game activity
 * is made, so each test starts logged out with an empty log. The tests then work the login and
 * register screens through their views and check the toasts, the user state in FeatureFlags and
 * the callbacks heard.
 */
package login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.brivivia.sdk.ui.activity.LoginActivity;
import com.quaderio.suqu.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.FeatureFlags;
import app.config.ConfigManager;
import app.navigation.FloatWindow;
import app.ui.fragment.RegisterFragment;
import support.Device;
import screens.FloatWindowTest;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Each notifier callback appends one line here, and tests compare the list with toString, so
     * order matters: one registration gives "[login 10001 13800000001]".
     */
    final List<String> heard = new ArrayList<>();
    Activity game;

    @Before
    public void setUp() throws Exception {
        Host.init();
        // Static state survives between tests in the same JVM, so the user is cleared here;
        // without this a test could start logged in.
        FeatureFlags.currentUser = null;
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) { heard.add("login " + user.getUID() + " " + user.getUserName()); }
            public void onCancel() { heard.add("login cancel"); }
            public void onFailed(String msg, String trace) { heard.add("login failed"); }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { heard.add("logout"); }
            public void onFailed(String msg, String trace) { heard.add("logout failed"); }
        });
        // The game is made only after the notifiers are set, so callbacks raised while it starts
        // are also recorded.
        game = Host.gameActivity();
    }

    @Test
    public void registerThenLogInAgainThenLogOut() throws Exception {
        Host.register(game, "13800000001", "pass1234");
        assertEquals("[login 10001 13800000001]", heard.toString());
        assertEquals("10001", FeatureFlags.getUserId());

        // A second login with the same account adds a second entry rather than replacing the
        // first, hence index 1.
        LoginActivity again = Host.login(game, "13800000001", "pass1234");
        assertEquals("login 10001 13800000001", heard.get(1));
        // The floating menu is expected to attach only once the game resumes with a user logged
        // in.
        Host.factory.adtActivity().onResume(game);
        FloatWindow menu = FloatWindowTest.floatWindow();
        assertTrue(menu.attached);

        Host.factory.adtUser().logout(game);
        // Logout reports asynchronously, so the test polls with Device.waitFor before checking the
        // state.
        assertTrue(Device.waitFor(() -> heard.contains("logout")));
        assertFalse(FeatureFlags.isLoggedIn());
        assertFalse("the floating menu leaves with the user", menu.attached);

        Host.factory.adtUser().login(game);
        LoginActivity login = Host.screen(game, LoginActivity.class);
        // The username is expected to be prefilled with the last account, so only the password is
        // changed to force a failure.
        assertEquals("the last account is filled in", "13800000001",
                ((android.widget.EditText) login.findViewById(R.id.ppx_et_username)).getText().toString());
        ((android.widget.EditText) login.findViewById(R.id.ppx_et_pwd)).setText("wrong");
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(Device.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A rejected password shows a toast but leaves the login screen open and nobody logged in.
        assertFalse(login.isFinishing());
        assertFalse(FeatureFlags.isLoggedIn());
    }

    @Test
    public void wrongCodeGivesAMessageAndNoUser() throws Exception {
        Host.factory.adtUser().login(game);
        // The controller is kept instead of only the activity so the screen can be torn down at
        // the end, which also ends the code countdown.
        ActivityController<LoginActivity> controller = Host.screenController(game, LoginActivity.class);
        LoginActivity login = controller.get();
        login.switchPage(LoginActivity.PAGE_REGISTER);
        RegisterFragment page = (RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        page.phoneEt.setText("13800000002");
        page.codeBtn.performClick();
        // Once a code is asked for, the button is expected to count down, its first label being
        // 59s.
        assertTrue(Device.waitFor(() -> "59s".contentEquals(page.codeBtn.getText())));
        // Prefixing x to the code the server issued keeps its digits but makes it wrong, so the
        // code alone is what gets rejected.
        page.codeEt.setText("x" + Host.server.smsCode("13800000002"));
        page.passwordEt.setText("pass1234");
        page.loginBtn.performClick();
        assertTrue(Device.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(FeatureFlags.isLoggedIn());
        assertTrue(heard.isEmpty());
        assertTrue("a new code may be asked for", page.codeBtn.isEnabled());
        controller.pause().stop().destroy();
    }

    @Test
    public void registerPageRules() throws Exception {
        Host.factory.adtUser().login(game);
        LoginActivity login = Host.screen(game, LoginActivity.class);
        login.switchPage(LoginActivity.PAGE_REGISTER);
        RegisterFragment page = (RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // Each row holds phone, code, password and the expected toast, with one bad field per row:
        // empty phone, empty code, a 3-character password and a 17-character one, both outside 4
        // to 16.
        String[][] cases = {{"", "1", "pass1234", "请输入手机号"}, {"13800000003", "", "pass1234", "请输入短信验证码"},
                {"13800000003", "1", "abc", "请输入4-16位新密码"}, {"13800000003", "1", "12345678901234567", "请输入4-16位新密码"}};
        for (String[] c : cases) {
            page.phoneEt.setText(c[0]);
            page.codeEt.setText(c[1]);
            page.passwordEt.setText(c[2]);
            page.loginBtn.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Slot 202 must stay empty because every case fails the page's own checks before any
        // request.
        assertNull("no request was made", Host.server.requests.get(202));

        page.phoneEt.setText("13800000003");
        page.codeBtn.performClick();
        assertTrue(Device.waitFor(() -> "59s".contentEquals(page.codeBtn.getText())));
        assertFalse(page.codeBtn.isEnabled());
        // Advancing the main looper by 60 s runs the whole countdown, after which the button is
        // relabelled and enabled again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals("重新获取", page.codeBtn.getText().toString());
        assertTrue(page.codeBtn.isEnabled());

        assertEquals("the service button shows with a service config", View.VISIBLE, page.kefuBtn.getVisibility());
        // An empty config drops the service settings, and updateServiceButton has to be called
        // before the button hides.
        ConfigManager.getInstance().load(new JSONObject());
        page.updateServiceButton();
        assertEquals(View.GONE, page.kefuBtn.getVisibility());

        // Back returns to the account layout and hides the fragment container.
        page.backBtn.performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ppx_layout_account).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_container).getVisibility());
    }
}
