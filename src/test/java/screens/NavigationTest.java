/*
 * Checks how the SDK opens its screens: handleJump's routing by jumpType, the title each open
 * method gives its screen, the calendar permission flow through PermissionRequester, and the exit
 * dialog. setUp starts the host with no user, so the types that need a login are refused until a
 * test sets FeatureFlags.currentUser. The helpers read the next intent started from the game or
 * from the application, and the clipboard text; each shadow queue is consumed as it is read.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.VipActivity;
import com.quaderio.suqu.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.ExitNotifier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.account.FeatureFlags;
import app.navigation.ActivityNavigator;
import app.navigation.PermissionRequester;
import support.Device;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    Activity game;

    @Before
    public void setUp() throws Exception {
        Host.init();
        FeatureFlags.currentUser = null;
        game = Host.gameActivity();
    }

    /**
     * Gives the class name of the next activity started from game with the package prefix cut off,
     * or null when none was started; reading removes it from the queue.
     */
    String started() {
        Intent intent = shadowOf(game).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replace("com.brivivia.sdk.ui.activity.", "");
    }

    /**
     * Intents for outside apps, such as the browser or the dialer, are expected on the application
     * rather than on the game activity.
     */
    Intent appStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static JumpInfo jump(int type, String url, String title, String content, String contact) throws Exception {
        return JumpInfo.fromJson(new JSONObject().put("jumpType", type).put("url", url).put("title", title).put("content", content).put("contact", contact));
    }

    /**
     * Fails if nothing was ever copied, so it is only read after a type that copies.
     */
    String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void handleJumpForEachType() throws Exception {
        // A null jump only shows a toast; the wait lets it post before it is read.
        ActivityNavigator.handleJump(null);
        Device.waitFor(() -> true);
        assertEquals("无跳转数据", ShadowToast.getTextOfLatestToast());
        // Type 1 opens the url outside the app; type 2 opens it in-app with web_url and title
        // extras, and opens nothing when the url is empty.
        ActivityNavigator.handleJump(jump(1, "https://news.example/1", "", "", ""));
        assertEquals("https://news.example/1", appStarted().getDataString());
        ActivityNavigator.handleJump(jump(2, "https://news.example/2", "活动", "", ""));
        Intent web = shadowOf(game).getNextStartedActivity();
        assertEquals("https://news.example/2", web.getStringExtra("web_url"));
        assertEquals("活动", web.getStringExtra("title"));
        ActivityNavigator.handleJump(jump(2, "", "", "", ""));
        assertNull("an empty in-app url opens nothing", started());
        // Types 3 and 4 need no user.
        ActivityNavigator.handleJump(jump(3, "", "", "", ""));
        assertEquals("ChargeActivity", started());
        ActivityNavigator.handleJump(jump(4, "", "", "", ""));
        assertEquals("CouponActivity", started());
        // While no user is set, 15 and 18 start nothing and show the login toast; once a user is
        // set they open their screens.
        for (int type : new int[]{15, 18}) {
            ActivityNavigator.handleJump(jump(type, "", "", "", ""));
            assertNull(started());
            Device.waitFor(() -> true);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        FeatureFlags.currentUser = UserInfo.parse("{\"userId\":\"1\"}");
        ActivityNavigator.handleJump(jump(15, "", "", "", ""));
        assertEquals("RebateListActivity", started());
        ActivityNavigator.handleJump(jump(18, "", "", "", ""));
        assertEquals("VipActivity", started());
        // Type 22 copies the content field.
        ActivityNavigator.handleJump(jump(22, "", "", "CODE-22", ""));
        assertEquals("CODE-22", clipboard());
        ActivityNavigator.handleJump(jump(51, "", "", "", ""));
        assertEquals("ServiceCenterActivity", started());
        ActivityNavigator.handleJump(jump(57, "", "", "", ""));
        assertEquals("IdentityCollectNewActivity", started());
        // With no app installed, 60 copies the contact, and so does 61; 62 dials it and does
        // nothing when it is empty.
        ActivityNavigator.handleJump(jump(60, "", "", "", "800800"));
        assertEquals("without QQ the number is copied", "800800", clipboard());
        ActivityNavigator.handleJump(jump(61, "", "", "", "wx-kefu"));
        assertEquals("wx-kefu", clipboard());
        ActivityNavigator.handleJump(jump(62, "", "", "", "4008001234"));
        Intent dial = appStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        ActivityNavigator.handleJump(jump(62, "", "", "", ""));
        assertNull("an empty contact does nothing", appStarted());
    }

    @Test
    public void eachOpenerStartsItsScreenWithItsTitle() throws Exception {
        // LinkedHashMap keeps insertion order, so the openers run in a known order; every lambda
        // and method reference is a distinct key.
        Map<Runnable, String> openers = new LinkedHashMap<>();
        openers.put(ActivityNavigator::openChargeHistory, "充值记录");
        openers.put(ActivityNavigator::openSubAccount, "选择小号");
        openers.put(ActivityNavigator::openCoupon, "优惠券");
        openers.put(ActivityNavigator::openGiftList, "我的礼包");
        openers.put(ActivityNavigator::openIdentityCollect, "实名认证");
        openers.put(ActivityNavigator::openPersonalMsg, "个人信息");
        openers.put(ActivityNavigator::openReBindPhone, "绑定新手机");
        openers.put(ActivityNavigator::openRebateHistory, "返利记录");
        openers.put(ActivityNavigator::openRebateListCurrent, "返利列表");
        openers.put(ActivityNavigator::openServiceCenterCurrent, "客服中心");
        openers.put(ActivityNavigator::openServiceFaq, "常见问题");
        openers.put(ActivityNavigator::openServiceMsg, "我的留言");
        openers.put(ActivityNavigator::openVip, "会员中心");
        openers.put(ActivityNavigator::openCharge, "充值");
        openers.put(ActivityNavigator::openBindPhone, "绑定手机");
        openers.put(() -> ActivityNavigator.openSettings(game), "个人中心");
        openers.put(() -> ActivityNavigator.openWebPageWithTitle("about:blank", "公告"), "公告");
        openers.put(() -> ActivityNavigator.openGiftDetail(null), "礼包详情");
        openers.put(() -> ActivityNavigator.openApplyRebate(RebateInfo.fromJson(new JSONObject()), 1), "申请返利");
        openers.put(() -> ActivityNavigator.openApplyDetail(RebateRecordInfo.fromJson(new JSONObject())), "返利申请详情");
        openers.put(() -> ActivityNavigator.openDownloadTip(null), "下载提示");
        for (Map.Entry<Runnable, String> opener : openers.entrySet()) {
            opener.getKey().run();
            // The intent just started from game is taken, and the screen is built from it so its
            // extras reach the activity.
            Intent intent = shadowOf(game).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            // The title bar text must match, and its back button must finish the screen.
            assertEquals(opener.getValue(), ((TextView) screen.findViewById(R.id.tv_titlebar_name)).getText().toString());
            screen.findViewById(R.id.btn_titlebar_back).performClick();
            assertTrue(screen.isFinishing());
        }
        // A null rebate opens nothing.
        ActivityNavigator.openApplyRebate(null, 1);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void calendarPermission() throws Exception {
        // The permission is asked on this activity, since the checks below read its last request.
        VipActivity screen = Robolectric.buildActivity(VipActivity.class).setup().get();
        final List<Boolean> results = new ArrayList<>();
        String[] calendar = PermissionRequester.CALENDAR_PERMISSIONS;
        // With a rationale due, the request first shows a tip dialog, and confirming it asks for
        // the permissions.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true);
        PermissionRequester.getInstance().requestCalendarPermission(results::add);
        TipDialogButtons rationale = new TipDialogButtons();
        assertEquals("需要权限", rationale.title);
        rationale.confirm.performClick();
        assertArrayEquals(calendar, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // 4 is the calendar request code; the second denial is ignored because the callback fires
        // only once.
        screen.onRequestPermissionsResult(4, calendar, denied);
        assertEquals("[false]", results.toString());
        screen.onRequestPermissionsResult(4, calendar, denied);
        assertEquals("the callback fires once", 1, results.size());

        // Without a rationale the request goes to the system at once; after a denial, a tip
        // dialog's confirm opens the app's details settings, and the callback adds a second false.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, false);
        screen = Robolectric.buildActivity(VipActivity.class).setup().get();
        PermissionRequester.getInstance().requestCalendarPermission(results::add);
        assertEquals(4, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(4, calendar, denied);
        new TipDialogButtons().confirm.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appStarted().getAction());

        // Once granted, the callback receives true straight away, giving the third entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(calendar);
        PermissionRequester.getInstance().requestCalendarPermission(results::add);
        assertEquals("granted at once", "[false, false, true]", results.toString());
    }

    /**
     * Reads the title and confirm button of the latest dialog when built, so it must be made after
     * that dialog shows.
     */
    static class TipDialogButtons {
        final String title;
        final Button confirm;

        TipDialogButtons() {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            title = ((TextView) dialog.findViewById(R.id.ppx_tv_title)).getText().toString();
            confirm = dialog.findViewById(R.id.ppx_btn_confirm);
        }
    }

    @Test
    public void exitAsksThenFinishesTheGame() {
        final List<String> heard = new ArrayList<>();
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() { heard.add("exit"); }
            public void onFailed(String msg, String trace) { heard.add("exit failed"); }
        });
        // exit only asks; the game finishes and the notifier hears exit only after confirm.
        Host.factory.adtSdk().exit(game);
        assertFalse(game.isFinishing());
        new TipDialogButtons().confirm.performClick();
        assertTrue(game.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[exit]", heard.toString());
    }
}
