/*
 * Follows payments from the game's pay call to the result handed back to it, then checks the rules
 * of the parts involved. setUp clears the static isPaying flag, records each pay callback into
 * heard and registers a user before any test pays. pay() starts an order through the pay adapter,
 * picks a way from the chooser dialog by its label and returns the PayOrderActivity controller.
 * finish() waits for that screen to close and delivers its result to the game under request code
 * 16. Other tests cover PayLauncher's argument rules, PayTypeManager's lookups, PayAdapter's edge
 * cases and AlipayPresenter's status texts.
 */
package pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.common.pay.entity.PayTypeInfo;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.suqu.PayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.FeatureFlags;
import app.pay.presenter.AlipayPresenter;
import app.pay.presenter.BasePayPresenter;
import app.pay.state.PayLauncher;
import app.pay.state.PayTypeManager;
import support.Device;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Each line records one callback with the cp order id, and a failure also records its message,
     * e.g. "failed cp-1 平台币余额不足".
     */
    final List<String> heard = new ArrayList<>();
    Activity game;

    @Before
    public void setUp() throws Exception {
        Host.init();
        // isPaying is static and makes new payments get refused while it is true, so a value left
        // by an earlier test is cleared here.
        PayOrderActivity.isPaying = false;
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderId, String cpOrderId, String extras) { heard.add("paid " + cpOrderId); }
            public void onCancel(String cpOrderId) { heard.add("cancelled " + cpOrderId); }
            public void onFailed(String cpOrderId, String msg, String trace) { heard.add("failed " + cpOrderId + " " + msg); }
        });
        game = Host.gameActivity();
        // Every test pays as this user; the coin test credits the same number.
        Host.register(game, "13600000001", "pass1234");
    }

    /**
     * Every order uses cp-1, so within a test the callbacks are told apart only by their position
     * in heard.
     */
    static OrderInfo order(double amount) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setAmount(amount);
        // A count of 10 with this goods name gives the description 10钻石 checked in
        // payAdapterRules.
        order.setCount(10);
        order.setGoodsName("钻石");
        order.setExtrasParams("ext");
        return order;
    }

    static GameRoleInfo role() {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setGameRoleName("勇者");
        role.setGameRoleLevel("10");
        role.setServerID("s1");
        role.setServerName("一区");
        return role;
    }

    /** Pays through the host's pay adapter with the way chosen by its name, and hands the result back. */
    ActivityController<PayOrderActivity> pay(double amount, String way) throws Exception {
        Host.factory.adtPay().pay(game, "sdk-1", "ext", order(amount), role());
        // The adapter is expected to show a chooser; the item is found by its label, and a label
        // not in the list gives index -1.
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> items = Arrays.asList(chooser.getItems());
        chooser.clickOnItem(items.indexOf(way));
        ActivityController<PayOrderActivity> screen = Host.screenController(game, PayOrderActivity.class);
        assertTrue(PayOrderActivity.isPaying);
        return screen;
    }

    void finish(ActivityController<PayOrderActivity> screen) throws Exception {
        assertTrue(Device.waitFor(() -> screen.get().isFinishing()));
        // 16 is the request code under which the game is expected to receive the pay screen's
        // result.
        Host.deliverResult(game, screen.get(), 16);
        assertFalse(PayOrderActivity.isPaying);
    }

    @Test
    public void alipayAsTheStandInAnswers() throws Exception {
        finish(pay(6.0, "支付宝"));
        // Without a prepared answer this payment is reported as cancelled; after
        // PayTask.payNextForTest the next one is expected to succeed.
        assertEquals("[cancelled cp-1]", heard.toString());
        // The 6.0 order is passed on as 600, the amount times 100.
        assertEquals(600, PayLauncher.getPayInfo().getMoney());
        // A result delivered again for the same request must not reach the notifier a second time.
        Host.factory.adtActivity().onActivityResult(game, 16, Activity.RESULT_OK, new Intent());
        assertEquals("an answered pay is not answered again", "[cancelled cp-1]", heard.toString());
        PayTask.payNextForTest();
        finish(pay(6.0, "支付宝"));
        assertEquals("paid cp-1", heard.get(1));
    }

    @Test
    public void coinPayNeedsCoins() throws Exception {
        finish(pay(6.0, "平台币支付"));
        // With no coins the payment fails with the balance message; crediting 10 lets the same 6.0
        // order pass and leaves 4.
        assertEquals("[failed cp-1 平台币余额不足]", heard.toString());
        Host.server.credit("13600000001", 10);
        finish(pay(6.0, "平台币支付"));
        assertEquals("paid cp-1", heard.get(1));
        assertEquals("the wallet shows what is left", 4f, FeatureFlags.getCoin(), 0);
    }

    @Test
    public void ipaynowAndJumpRoutes() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        IpaynowPlugin.payNextForTest();
        finish(pay(1.0, "微信支付"));
        assertEquals("[paid cp-1]", heard.toString());

        // With route 2 set to jump on the server, the same chooser item is expected to start an
        // ACTION_VIEW intent for result instead of paying in place.
        Host.server.setPayRoute(2, "jump");
        ActivityController<PayOrderActivity> screen = pay(19.99, "支付宝");
        final Intent[] started = new Intent[1];
        // Each call to getNextStartedActivityForResult removes what it returns, so the last
        // non-null intent is kept in started[0] until a VIEW intent shows up.
        assertTrue(Device.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(screen.get()).getNextStartedActivityForResult();
            started[0] = next == null ? started[0] : next.intent;
            return started[0] != null && Intent.ACTION_VIEW.equals(started[0].getAction());
        }));
        Intent jump = started[0];
        assertTrue(jump.getDataString().startsWith("suqupay://pay?order="));
        assertTrue("19.99 yuan is 1999 fen", jump.getStringExtra("payInfo").contains("total_fee=1999&"));
        // Answering the jump with resultCode success is what makes the payment count as paid.
        shadowOf(screen.get()).receiveResult(jump, Activity.RESULT_OK, new Intent().putExtra("resultCode", "success"));
        finish(screen);
        assertEquals("paid cp-1", heard.get(1));
    }

    @Test
    public void launcherAndPayTypeRules() throws Exception {
        PayInfo info = new PayInfo();
        // Each of these returns false before anything starts: a negative code, a negative second
        // argument, null info and the unknown code 36.
        assertFalse(PayLauncher.startPay(game, -1, 1, info));
        assertFalse(PayLauncher.startPay(game, 32, -1, info));
        assertFalse(PayLauncher.startPay(game, 32, 1, null));
        assertFalse("unknown code", PayLauncher.startPay(game, 36, 1, info));
        assertFalse("WeChat is not installed", PayLauncher.startPay(game, 33, 1, info));
        // Codes 32, 34 and 35 map to pay types 2, 99999 and 99998, and each call must start
        // PayOrderActivity for result.
        Map<Integer, Integer> mapped = new HashMap<>();
        mapped.put(32, 2);
        mapped.put(34, 99999);
        mapped.put(35, 99998);
        for (Map.Entry<Integer, Integer> code : mapped.entrySet()) {
            assertTrue(PayLauncher.startPay(game, code.getKey(), 1, info));
            assertEquals((int) code.getValue(), PayLauncher.getPayType());
            assertEquals(PayOrderActivity.class.getName(), shadowOf(game).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
        PayOrderActivity.isPaying = true;
        assertFalse("refused while paying", PayLauncher.startPay(game, 32, 1, info));
        PayOrderActivity.isPaying = false;

        // The list holds payType 12 twice, status 0 then 1, and 13 with status 1; only the first
        // entry for a type is read, and a null list disables both.
        PayTypeManager.setPayTypes(Arrays.asList(PayTypeInfo.fromJson(new JSONObject("{\"payType\":12,\"status\":0}")),
                PayTypeInfo.fromJson(new JSONObject("{\"payType\":12,\"status\":1}")), PayTypeInfo.fromJson(new JSONObject("{\"payType\":13,\"status\":1}"))));
        assertFalse("the first match counts", PayTypeManager.isOtherPayEnabled());
        assertTrue(PayTypeManager.isExtPayEnabled());
        PayTypeManager.setPayTypes(null);
        assertFalse(PayTypeManager.isExtPayEnabled());
    }

    @Test
    public void payAdapterRules() throws Exception {
        PayAdapter adapter = PayAdapter.getInstance();
        // A null order fails with the no-order message and a null role fails too, yet the adapter
        // still keeps the goods text and sdk order id of the last call.
        adapter.pay(game, "sdk-2", "ext", null, role());
        assertTrue(heard.get(0).endsWith(" 没有订单信息"));
        adapter.pay(game, "sdk-2", "ext", order(6.0), null);
        assertTrue(heard.get(1).startsWith("failed cp-1"));
        assertEquals("10钻石", adapter.getGoodsDes());
        assertEquals("sdk-2", adapter.getOrderId());
        // The callback URL is built from channelType and productCode, here 88 and p9.
        AppConfig.getInstance().addConfigValue("channelType", "88");
        AppConfig.getInstance().addConfigValue("productCode", "p9");
        assertEquals("http://callback.sdk.quicksdk.net/callback/88/p9", adapter.getCallbackURL());
    }

    @Test
    public void alipayStatusTexts() {
        final List<String> said = new ArrayList<>();
        AlipayPresenter presenter = new AlipayPresenter(new BasePayPresenter.PayView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void onPaySuccess() { said.add("paid"); }
            public void onPayCancel() { said.add("cancelled"); }
            public void onPayFailed(String msg) { said.add(msg); }
        }, game, null);
        // Each status is sent through handleUiMessage as message 35 with a resultStatus map: 9000
        // means paid, 6001 cancelled, and the other three each map to their own failure text, in
        // the order listed.
        for (String status : new String[]{"9000", "6001", "8000", "6002", "4000"}) {
            Message msg = presenter.obtainUiMessage();
            msg.what = 35;
            msg.obj = java.util.Collections.singletonMap("resultStatus", status);
            presenter.handleUiMessage(msg);
        }
        assertEquals("[paid, cancelled, 正在处理交易，请稍候, 网络连接错误, 支付失败]", said.toString());
        presenter.onDestroy();
    }
}
