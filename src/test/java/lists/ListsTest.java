/*
 * UI tests of the list screens, run from a game activity in which Host has registered a user. They
 * cover the gift list's claim, copy and detail flow, the coupon share broadcasts and a toast held
 * back while paused, GiftPresenter's paging rules online and offline, and TipFragment's tip.
 * Background work is awaited with Device.waitFor, and rows are read only after the real page
 * replaces the placeholder row.
 */
package lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.utils.BroadcastUtil;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.activity.CouponActivity;
import com.brivivia.sdk.ui.activity.MyGiftListActivity;
import com.brivivia.sdk.ui.activity.SdkBagDetailActivity;
import com.quaderio.suqu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.data.PageResult;
import app.list.paged.PagedListPresenter;
import app.navigation.ActivityNavigator;
import app.presenter.GiftPresenter;
import app.ui.fragment.TipFragment;
import support.Device;
import support.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListsTest {
    /**
     * The activity every list screen in these tests is opened from.
     */
    Activity game;

    @Before
    public void setUp() throws Exception {
        Host.init();
        game = Host.gameActivity();
        Host.register(game, "13900000001", "pass1234");
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    static View row(Activity screen, int position) throws Exception {
        RecyclerView list = list(screen);
        // the empty row (type -2000) stands in the list until the page arrives
        Device.waitFor(() -> list.getChildCount() > position && list.getChildViewHolder(list.getChildAt(position)).getItemViewType() != -2000);
        // getChildAt counts visible children, not adapter positions.
        return list.getChildAt(position);
    }

    @Test
    public void giftListShowsClaimsCopiesAndOpensDetail() throws Exception {
        ActivityNavigator.openGiftList();
        org.robolectric.android.controller.ActivityController<MyGiftListActivity> controller = Host.screenController(game, MyGiftListActivity.class);
        MyGiftListActivity screen = controller.get();
        View first = row(screen, 0);
        assertEquals("新手礼包1", ((TextView) first.findViewById(R.id.ppx_tv_title)).getText().toString());
        View root = screen.getWindow().getDecorView();
        // Draws the whole window into a bitmap and writes it to target/gift-list.png; native
        // graphics mode makes the drawing produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/gift-list.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Button claim = first.findViewById(R.id.btn_get);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        // Claiming opens a dialog that holds the code; the test waits until it is showing.
        assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog reads 礼包码： then the code; without that prefix the code starts with SQ.
        String code = ((TextView) dialog.findViewById(R.id.ppx_tv_gift_code)).getText().toString().replace("礼包码：", "");
        assertTrue(code.startsWith("SQ"));
        dialog.dismiss();

        View claimed = row(screen, 0);
        // Once claimed, the row's button turns to 复制. Clicking it copies the code, and the
        // clipboard must hold the same code the dialog showed.
        Device.waitFor(() -> "复制".contentEquals(((Button) claimed.findViewById(R.id.btn_get)).getText()));
        ((Button) row(screen, 0).findViewById(R.id.btn_get)).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the second row starts SdkBagDetailActivity with that gift in the extra
        // intent_key_gift; its id is g2.
        row(screen, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(SdkBagDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g2", ((GiftInfo) detail.getSerializableExtra("intent_key_gift")).getId());
        // Takes the screen through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void couponShareBroadcastsThenShowsTheWelfare() throws Exception {
        final List<String> heard = new ArrayList<>();
        // Listens for both actions the share flow sends; heard records them in arrival order.
        IntentFilter filter = new IntentFilter(SDKActions.GET_MINE_INFO);
        filter.addAction(SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS);
        BroadcastUtil.registerMultiReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        ActivityNavigator.openCoupon();
        org.robolectric.android.controller.ActivityController<CouponActivity> controller = Host.screenController(game, CouponActivity.class);
        CouponActivity screen = controller.get();
        row(screen, 0).findViewById(R.id.ppx_btn_go).performClick();
        // Waits until the server has seen command 312 after the share button's click.
        assertTrue(Device.waitFor(() -> Host.server.requests.containsKey(312)));
        // Pausing first lets both broadcasts arrive while the screen is paused, but the coupon
        // toast must wait for resume.
        controller.pause();
        assertTrue(Device.waitFor(() -> heard.size() == 2));
        assertNotEquals("held back while paused", "获得代金券：5元代金券", ShadowToast.getTextOfLatestToast());
        controller.resume();
        assertTrue(Device.waitFor(() -> "获得代金券：5元代金券".equals(ShadowToast.getTextOfLatestToast())));
        controller.pause().stop().destroy();
    }

    /**
     * findViewsWithText matches text case-insensitively as a substring across the whole window.
     */
    static ArrayList<View> shown(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /**
     * Logs each GiftView callback as a short string so a run's calls can be compared in order as
     * one list.
     */
    static class Pages implements GiftPresenter.GiftView {
        final List<String> seen = new ArrayList<>();
        public void appendPage(PageResult<GiftInfo> page, boolean last) { seen.add("page " + page.getList().size() + " last=" + last); }
        /**
         * The presenter calls this for a failed page, logged as failed plus the page number.
         */
        public void loadPage(int page) { seen.add("failed " + page); }
        public void onItemClicked(int i, GiftInfo gift) { }
        public void refresh() { seen.add("refresh"); }
        public void showFirstPage(PageResult<GiftInfo> page, boolean last) { seen.add("first " + page.getList().size()); }
        public void showLoadError() { seen.add("error"); }
        public void onGiftUpdated(GiftInfo gift) { }
    }

    @Test
    public void pagedListRules() throws Exception {
        Pages view = new Pages();
        GiftPresenter presenter = new GiftPresenter(view, 0);
        // Two back-to-back loads of page 1: the second is dropped while the first runs, so the
        // server counts one 301 request. Page 1 gives refresh, then 10 items that are not last.
        presenter.loadPage(1);
        presenter.loadPage(1);
        assertTrue(Device.waitFor(() -> view.seen.size() == 2));
        assertEquals("[refresh, page 10 last=false]", view.seen.toString());
        assertEquals("one load at a time", Integer.valueOf(1), Host.server.requests.get(301));
        // Page 2 follows the cursor from page 1 and is the end: 2 items, last true.
        presenter.loadPage(2);
        assertTrue(Device.waitFor(() -> view.seen.size() == 3));
        assertEquals("the next page follows the cursor to the end", "page 2 last=true", view.seen.get(2));

        // Offline, page 3 fails: the view hears failed 3 and lastResult is left null.
        support.Device.offline();
        presenter.loadPage(3);
        assertTrue(Device.waitFor(() -> view.seen.size() == 4));
        assertEquals("failed 3", view.seen.get(3));
        assertNull(presenter.lastResult);
        Device.prepare();
        // After the failure, asking for page 2 brings a first page of 10 again, because the cursor
        // starts over.
        presenter.loadPage(2);
        assertTrue(Device.waitFor(() -> view.seen.size() == 5));
        assertEquals("after a failure the cursor starts again", "page 10 last=false", view.seen.get(4));
        // refresh gives showFirstPage with 10 items online and showLoadError offline.
        presenter.refresh();
        assertTrue(Device.waitFor(() -> view.seen.size() == 6));
        assertEquals("first 10", view.seen.get(5));
        support.Device.offline();
        presenter.refresh();
        assertTrue(Device.waitFor(() -> view.seen.size() == 7));
        assertEquals("error", view.seen.get(6));
        Device.prepare();
        presenter.onDestroy();

        // Opening the list offline shows the retry text alone, with no empty-list text 暂无礼包.
        support.Device.offline();
        ActivityNavigator.openGiftList();
        MyGiftListActivity screen = Host.screen(game, MyGiftListActivity.class);
        assertTrue(Device.waitFor(() -> shown(screen, "加载失败，点击重试").size() == 1));
        assertEquals("the error shows alone", "[]", shown(screen, "暂无礼包").toString());
        // Back online, the click goes to the retry text's parent; the reload then shows the gift
        // and removes the retry text.
        Device.prepare();
        ((View) shown(screen, "加载失败，点击重试").get(0).getParent()).performClick();
        assertTrue("a tap retries, then the list shows", Device.waitFor(() -> shown(screen, "新手礼包1").size() == 1));
        assertTrue(shown(screen, "加载失败，点击重试").isEmpty());
    }

    @Test
    public void tipFragmentShowsItsTip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TipFragment tip = TipFragment.newInstance();
        // commitNow attaches the fragment at once, so its views exist before the asserts read
        // them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tip).commitNow();
        assertEquals(View.GONE, tip.tipView.getVisibility());
        tip.showTip("已到账");
        assertEquals(View.VISIBLE, tip.tipView.getVisibility());
        assertEquals("已到账", tip.tipText.getText().toString());
    }
}
