/*
 * Follows the floating menu through its life with a user logged in: it attaches on resume, shows
 * red points, expands and collapses on taps, snaps to an edge after a drag, reacts to the hide and
 * show broadcasts and detaches on pause. The menu instance is read by reflection from SuQuSDK's
 * static floatWindow field, a helper LoginTest also uses. Native graphics mode lets views be drawn
 * into real bitmaps, which are saved as PNGs under target.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brivivia.framework.utils.BroadcastUtil;
import com.brivivia.sdk.api.SuQuSDK;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.ui.activity.SdkMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import app.device.DeviceUtil;
import app.device.UserSettings;
import app.navigation.FloatWindow;
import support.Device;
import support.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatWindowTest {
    /**
     * Reads the private static field, so it returns whatever menu the SDK holds at that moment, or
     * null.
     */
    public static FloatWindow floatWindow() throws Exception {
        Field field = SuQuSDK.class.getDeclaredField("floatWindow");
        field.setAccessible(true);
        return (FloatWindow) field.get(null);
    }

    /**
     * Down time and event time are both now; the trailing 0 is the meta state.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Draws the view at its current size, so it must be laid out first; a zero width or height
     * makes createBitmap throw.
     */
    static Bitmap save(View view, String name) throws Exception {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    @Test
    public void floatingMenuFollowsTheGameAndTheUser() throws Exception {
        Host.init();
        Activity game = Host.gameActivity();
        // With s1 already saved for settings, that red point is expected to stay hidden, while the
        // empty saved version lets the other red point show.
        UserSettings.getInstance().saveSettingRedPointVersion("s1");
        UserSettings.getInstance().saveMyRedPointVersion("");
        Host.register(game, "13700000001", "pass1234");
        Host.factory.adtActivity().onResume(game);
        FloatWindow menu = floatWindow();
        assertTrue(menu.attached);
        assertEquals("the icon is as large as its layout asks", DeviceUtil.dpToPx(56), menu.floatIcon.getMeasuredWidth());
        assertTrue(FloatWindow.isVisible());
        assertTrue("red points come from the server", Device.waitFor(() -> menu.floatIcon.isRedPointVisible()));
        assertTrue(menu.expandedIcon.isRedPointVisible());
        assertFalse("a saved version keeps its red point away", menu.expandedSettings.isRedPointVisible());

        // Down and up at the same point count as a tap.
        touch(menu.floatIcon, MotionEvent.ACTION_DOWN, 10, 400);
        touch(menu.floatIcon, MotionEvent.ACTION_UP, 10, 400);
        assertTrue("a tap expands", menu.isExpanded());
        // Expanding clears the icon's red point.
        assertFalse(menu.floatIcon.isRedPointVisible());
        // The panel is laid out by hand at its measured size so save has a non-zero area to draw.
        menu.expandedView.layout(0, 0, menu.expandedView.getMeasuredWidth(), menu.expandedView.getMeasuredHeight());
        Bitmap panel = save(menu.expandedView, "float-menu.png");
        assertEquals("the open panel leaves the icon in sight", 0, Color.alpha(panel.getPixel(10, panel.getHeight() / 2)));
        touch(menu.floatIcon, MotionEvent.ACTION_DOWN, 10, 400);
        touch(menu.floatIcon, MotionEvent.ACTION_UP, 10, 400);
        assertFalse("a second tap collapses", menu.isExpanded());

        int width = menu.screenSize[0];
        touch(menu.floatIcon, MotionEvent.ACTION_DOWN, 10, 400);
        touch(menu.floatIcon, MotionEvent.ACTION_MOVE, width - 100, 200);
        // While moving, the window y follows the finger with the icon centred on it: 200 minus
        // half the icon height.
        assertEquals(200 - menu.floatIcon.getMeasuredHeight() / 2, menu.windowParams.y);
        touch(menu.floatIcon, MotionEvent.ACTION_UP, width - 100, 200);
        assertEquals("snaps to the nearer side", width - menu.floatIcon.getMeasuredWidth(), menu.windowParams.x);
        // Waits for x to leave the snapped edge; the wait's result is unused, and the next assert
        // does the check.
        Device.waitFor(() -> menu.windowParams.x != width - menu.floatIcon.getMeasuredWidth());
        assertEquals("half hidden 3 s later", width - menu.floatIcon.getMeasuredWidth() / 2, menu.windowParams.x);
        touch(menu.floatIcon, MotionEvent.ACTION_DOWN, 10, 400);
        // Moving far away and then back to x 12, two pixels from the start, is still a drag, so
        // the menu stays collapsed and snaps to the left edge at 0.
        touch(menu.floatIcon, MotionEvent.ACTION_MOVE, width - 100, 400);
        touch(menu.floatIcon, MotionEvent.ACTION_MOVE, 12, 400);
        touch(menu.floatIcon, MotionEvent.ACTION_UP, 12, 400);
        assertFalse("a drag back to its start is no tap", menu.isExpanded());
        assertEquals(0, menu.windowParams.x);

        menu.hide();
        menu.show();
        assertSame("shown again, the window has its activity", game, FloatWindow.getCurrentActivity());
        BroadcastUtil.sendBroadcast(new Intent(SDKActions.HIDE_FLOAT_VIEW));
        // Broadcasts are delivered on the main looper, so it is idled before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("and hears the broadcasts", View.GONE, menu.floatIcon.getVisibility());
        BroadcastUtil.sendBroadcast(new Intent(SDKActions.SHOW_FLOAT_VIEW));
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping the icon in the open panel collapses it, opens SdkMainActivity and saves m1 as
        // the red-point version checked below.
        menu.toggleExpand();
        menu.expandedIcon.performClick();
        assertFalse(menu.isExpanded());
        SdkMainActivity main = Host.screen(game, SdkMainActivity.class);
        assertEquals("m1", UserSettings.getInstance().getMyRedPointVersion());
        save(main.getWindow().getDecorView(), "sdk-main.png");

        // Pausing the game detaches the menu and unregisters its receiver.
        Host.factory.adtActivity().onPause(game);
        assertFalse(menu.attached);
        assertFalse("a hidden menu hears no broadcast", shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(SDKActions.HIDE_FLOAT_VIEW)));
    }
}
