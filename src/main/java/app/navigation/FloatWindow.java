/*
 * Shows a draggable floating icon over the current activity through its WindowManager and, on tap,
 * a second window with "my" and settings buttons placed beside it. After a drag the icon snaps to
 * the nearer side. A HideRunnable posted 3 seconds later tucks it half off that edge unless a
 * newer touch has changed touchToken. show adds the icon and registers a receiver whose broadcasts
 * toggle visibility; hide removes both. Red points arrive through onRedPointsLoaded and are
 * cleared as buttons are tapped. currentActivity is static, so every instance shares it.
 */
package app.navigation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.framework.utils.BroadcastUtil;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.RedPointInfo;
import com.brivivia.sdk.ui.widget.RedPointImageView;

import java.util.List;

import app.config.AppConfig;
import app.config.ConfigManager;
import app.sdk.core.common.base.MainThreadPoster;
import app.feature.FeatureFlags;
import app.sdk.core.stats.StatTracker;
import app.analytics.Analytics;
import app.device.DeviceUtil;
import app.device.ImageLoader;
import app.device.ResourceIds;
import app.device.SdkHelper;
import app.device.UserSettings;

public class FloatWindow implements StatTracker.RedPointListener {
    /**
     * Static and shared by all instances; setFloatVisible writes it only while a window is
     * attached, and isVisible reads it.
     */
    public static boolean floatVisible = false; // 是否显示浮动窗
    public WindowManager windowManager;
    public View expandedView; // 展开视图

    public RedPointImageView expandedIcon; // 展开时红点图标 - 我的
    public RedPointImageView expandedSettings; // 展开时红点图标 - 设置
    public RedPointImageView floatIcon; // 浮动窗图标
    public WindowManager.LayoutParams windowParams;
    public WindowManager.LayoutParams expandedParams;
    /**
     * Only updateViewLayout writes this, and only while attached, so it stays 0 until the icon is
     * first laid out again after show; toggleExpand uses it to place the panel vertically.
     */
    public int lastY; // 浮动图标最近一次更新布局时的Y坐标
    public boolean attached; // 浮动窗口是否显示（悬浮图标）
    public boolean expanded = false; // 是否展开（展开视图）
    public ImageLoader imageLoader; // 图片加载
    /**
     * Pixels, not dp: initWindowParams sets it to 10 times the display density, e.g. 30 px at
     * density 3.
     */
    public int dragThreshold; // 拖动判定阈值
    public RedPointInfo redPointInfo;
    /**
     * Set by the constructor and by show, cleared by hide; initWindowParams, initViews and the
     * button clicks read it, so it must be non-null when an instance is built.
     */
    public static Activity currentActivity;
    /**
     * Index 0 bounds x and index 1 bounds y in all the position math; registerReceiver refreshes
     * it.
     */
    public int[] screenSize;
    /**
     * Bumped on every ACTION_DOWN; a HideRunnable captures the value when posted and does nothing
     * if the token has moved on, so only the latest pending tuck can run.
     */
    public int touchToken;
    /**
     * Non-null while registered; hide unregisters it and sets it to null, which tells show to
     * register again.
     */
    public BroadcastReceiver receiver; // 注册中的广播接收器，隐藏时注销

    /**
     * Order matters: initWindowParams needs currentActivity for the WindowManager and density,
     * initViews inflates from it, and registerReceiver fills screenSize, which show needs.
     */
    public FloatWindow(Activity activity) {
        currentActivity = activity;
        initWindowParams();
        initViews();
        registerReceiver();
    }

    // 显示浮动窗
    public void show() {
        // When the feature flag is off, nothing is attached and attached stays false, so the other
        // methods that check it do nothing.
        if (!FeatureFlags.isFloatWindowEnabled()) {
            return;
        }
        if (!attached) {
            // Re-registering after a hide also re-reads screenSize.
            if (receiver == null) registerReceiver();
            currentActivity = (Activity) floatIcon.getContext();
            attached = true;
            // Starts tucked half off the left edge and vertically centred, e.g. a 140 px icon on a
            // 1920 px tall screen gets x = -70 and y = 890.
            windowParams.x = -floatIcon.getMeasuredWidth() / 2;
            windowParams.y = (screenSize[1] - floatIcon.getMeasuredHeight()) / 2;
            expandedParams.x = 0;
            // Centres the panel vertically as a default; toggleExpand repositions it from lastY
            // when that is positive.
            expandedParams.y = (screenSize[1] - expandedView.getMeasuredHeight()) / 2;
            windowManager.addView(floatIcon, windowParams);
            setFloatVisible(true);
            // Registers this window as the request's listener, so its results come back through
            // onRedPointsLoaded and onClose.
            new StatTracker(this).request("1,2");
        }
    }

    // 隐藏浮动窗
    public void hide() {
        // The attached check makes a second hide harmless; the receiver block below runs either
        // way.
        if (attached) {
            attached = false;
            windowManager.removeView(floatIcon);
            // Collapsing after detaching also posts a HideRunnable; when it runs, updateViewLayout
            // does nothing because attached is already false.
            if (isExpanded()) collapse();
            // Static, so it clears the activity for every instance; show sets this window's again.
            currentActivity = null; // 移除悬浮图标时清空当前Activity对象
        }
        if (receiver != null) {
            AppConfig.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Tucks the icon half off whichever side it is nearer, e.g. on a 1080 px wide screen with a
     * 140 px icon, x 900 is past 540, so x becomes 1010. It does nothing while the panel is open
     * or if the token is stale.
     */
    public class HideRunnable implements Runnable {
        public int token;

        public HideRunnable(int token) {
            this.token = token;
        }

        @Override
        public void run() {
            // Checking the token prevents an old timer from tucking the icon away during a newer
            // touch sequence.
            if (!isExpanded() && token == touchToken) {
                if (windowParams.x <= screenSize[0] / 2) { // 靠左
                    windowParams.x = -floatIcon.getMeasuredWidth() / 2;
                } else { // 靠右
                    windowParams.x = screenSize[0] - floatIcon.getMeasuredWidth() / 2;
                }
                updateViewLayout(floatIcon, windowParams);
                // 重新加载图标
                ChlConfInfo chlConfInfo = ConfigManager.getInstance().getChlConfInfo();
                if (chlConfInfo != null && !TextUtils.isEmpty(chlConfInfo.getFloatIconUrl())) {
                    imageLoader.loadImage(floatIcon, ResourceIds.DrawableRes.floatIcon, ResourceIds.DrawableRes.floatIcon, chlConfInfo.getFloatIconUrl(), 140, 140);
                } else {
                    floatIcon.setImageResource(ResourceIds.DrawableRes.floatIcon);
                }
            }
        }
    }

    public final void registerReceiver() {
        screenSize = DeviceUtil.getScreenSize(AppConfig.getScreenOrientation() == 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction(SDKActions.SHOW_FLOAT_VIEW);
        filter.addAction(SDKActions.HIDE_FLOAT_VIEW);
        filter.addAction(SDKActions.GET_REBATE);
        // The receiver is kept in the field here so that hide can unregister it later.
        BroadcastUtil.registerMultiReceiver(receiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // Both actions go through setFloatVisible, which ignores them unless the icon is
                // attached.
                if (SDKActions.SHOW_FLOAT_VIEW.equals(action)) {
                    setFloatVisible(true);
                } else if (SDKActions.HIDE_FLOAT_VIEW.equals(action)) {
                    setFloatVisible(false);
                }
            }
        }, filter);
    }

    // 初始化视图
    public final void initViews() {
        imageLoader = new ImageLoader();
        LayoutInflater inflater =
                LayoutInflater.from(currentActivity);
        // Inflated with no parent because the view is added straight to the WindowManager as its
        // own window.
        floatIcon = (RedPointImageView) inflater.inflate(ResourceIds.LayoutIds.floatIcon, null);
        floatIcon.setRedPointOffset(DeviceUtil.dpToPx(20.0F));
        // 加载图标
        final ChlConfInfo chlConfInfo = ConfigManager.getInstance().getChlConfInfo();
        if (chlConfInfo != null && !TextUtils.isEmpty(chlConfInfo.getFloatIconUrl())) {
            imageLoader.loadImage(floatIcon, ResourceIds.DrawableRes.floatIcon, ResourceIds.DrawableRes.floatIcon, chlConfInfo.getFloatIconUrl(), 140, 140);
        } else {
            floatIcon.setImageResource(ResourceIds.DrawableRes.floatIcon);
        }
        expandedView = inflater.inflate(ResourceIds.LayoutIds.floatExpanded, null);
        expandedIcon = expandedView.findViewById(ResourceIds.Id.myIcon);
        expandedSettings = expandedView.findViewById(ResourceIds.Id.settingsIcon);
        expandedIcon.setRedPointOffset(DeviceUtil.dpToPx(10.0F));
        expandedSettings.setRedPointOffset(DeviceUtil.dpToPx(10.0F));
        expandedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen with the type 1 info saved by onRedPointsLoaded, then
                // collapses the panel.
                if (expandedIcon.isRedPointVisible()) {
                    expandedIcon.setRedPointVisible(false);
                }
                // 处理“我的”按钮点击
                ActivityNavigator.openMainWithRedPoint(getCurrentActivity(), redPointInfo);
                toggleExpand(FloatWindow.this);
                Analytics.trackEvent(13);
            }
        });
        expandedSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedSettings.isRedPointVisible()) {
                    expandedSettings.setRedPointVisible(false);
                    // Saving the version keeps onRedPointsLoaded from showing this red point again
                    // for the same version.
                    UserSettings.getInstance().saveSettingRedPointVersion(expandedSettings.getRedPointVersion());
                }
                // 处理设置按钮点击
                ActivityNavigator.openSettings(getCurrentActivity());
                toggleExpand(FloatWindow.this);
                Analytics.trackEvent(14);
            }
        });
        // Measured up front with UNSPECIFIED specs so that show and toggleExpand can use measured
        // sizes before either view is attached.
        expandedView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        floatIcon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // While the panel is open, a touch inside its rectangle, but not in the icon-sized box
        // computed at its left edge, is left to the buttons. Any other touch collapses the panel
        // and is consumed. This includes outside touches reported because of
        // FLAG_WATCH_OUTSIDE_TOUCH.
        expandedView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isExpandedState(FloatWindow.this)) {
                    return false;
                }
                int x = (int) event.getX();
                int y = (int) event.getY();
                Rect expandedRect = new Rect();
                getExpandedView(FloatWindow.this).getGlobalVisibleRect(expandedRect);
                Rect floatRect = new Rect();
                floatRect.left = expandedRect.left;
                floatRect.right = floatRect.left + getFloatIcon(FloatWindow.this).getWidth();
                int center = (expandedRect.bottom - expandedRect.top) / 2;
                floatRect.top = center - getFloatIcon(FloatWindow.this).getHeight() / 2;
                floatRect.bottom = center + getFloatIcon(FloatWindow.this).getWidth() / 2;
                if (expandedRect.contains(x, y) && !floatRect.contains(x, y)) {
                    return false;
                }
                toggleExpand(FloatWindow.this);
                return true;
            }
        });
        floatIcon.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: where the finger went down, the last dragged x and whether the
            // move threshold has been crossed.
            public int downRawX, downRawY, lastX;
            public boolean dragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Invalidates any HideRunnable already posted, so the icon is not tucked
                        // while being touched.
                        nextToken(FloatWindow.this);
                        dragging = false;
                        downRawX = (int) event.getRawX();
                        downRawY = (int) event.getRawY();
                        // Untucks the icon onto the screen at its nearer edge, e.g. on a 1080 px
                        // wide screen a 140 px icon tucked at x 1010 moves to 940.
                        if (windowParams.x <= screenSize[0] / 2) { // 靠左
                            windowParams.x = 0;
                        } else { // 靠右
                            windowParams.x = screenSize[0] - floatIcon.getMeasuredWidth();
                        }
                        updateViewLayout(floatIcon, windowParams);
                        // 重新加载图标
                        ChlConfInfo confInfo = ConfigManager.getInstance().getChlConfInfo();
                        if (confInfo != null && !TextUtils.isEmpty(confInfo.getFloatIconUrl())) {
                            imageLoader.loadImage(floatIcon, ResourceIds.DrawableRes.floatIcon, ResourceIds.DrawableRes.floatIcon, confInfo.getFloatIconUrl(), 140, 140);
                        } else {
                            floatIcon.setImageResource(ResourceIds.DrawableRes.floatIcon);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves under the density-scaled threshold (10 dp) count as a tap until one
                        // passes it; from then on the touch is a drag.
                        if (dragging || Math.abs(event.getRawX() - downRawX) > getDragThreshold(FloatWindow.this) || Math.abs(event.getRawY() - downRawY) > getDragThreshold(FloatWindow.this)) {
                            dragging = true;
                            // Starting a drag closes the panel so it does not stay at the old
                            // position.
                            if (isExpandedState(FloatWindow.this)) {
                                toggleExpand(FloatWindow.this);
                            }
                            // Centres the icon under the finger, then clamps it inside the screen
                            // and below the status bar, e.g. rawX 20 with a 140 px icon gives -50,
                            // which is clamped to 0.
                            int paramX = (int) event.getRawX() - getFloatIcon(FloatWindow.this).getMeasuredWidth() / 2,
                                    paramY = (int) event.getRawY() - getFloatIcon(FloatWindow.this).getMeasuredHeight() / 2;
                            if (paramX < 0) {
                                paramX = 0;
                            }
                            if (paramX > getScreenSize(FloatWindow.this)[0] - getFloatIcon(FloatWindow.this).getMeasuredWidth()) {
                                paramX = getScreenSize(FloatWindow.this)[0] - getFloatIcon(FloatWindow.this).getMeasuredWidth();
                            }
                            int statusBarHeight = SdkHelper.getStatusBarHeight(getCurrentActivity());
                            if (paramY < statusBarHeight) {
                                paramY = statusBarHeight;
                            }
                            if (paramY > getScreenSize(FloatWindow.this)[1] - getFloatIcon(FloatWindow.this).getMeasuredHeight()) {
                                paramY = getScreenSize(FloatWindow.this)[1] - getFloatIcon(FloatWindow.this).getMeasuredHeight();
                            }
                            // Kept for ACTION_UP, which snaps the icon by this value.
                            lastX = paramX;
                            getLayoutParams(FloatWindow.this).x = paramX;
                            getLayoutParams(FloatWindow.this).y = paramY;
                            updateView(FloatWindow.this, getFloatIcon(FloatWindow.this), getLayoutParams(FloatWindow.this));
                            handled = true;
                        } else {
                            dragging = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A gesture that never crossed the threshold counts as a tap and opens or
                        // closes the panel.
                        if (!dragging) { // 切换扩张状态
                            toggleExpand(FloatWindow.this);
                        } else {
                            dragging = false;
                            // Snaps to the nearer side by the last dragged x, e.g. lastX 600 on a
                            // 1080 px screen is past 540, so x becomes 1080 - 140 = 940.
                            if (lastX <= getScreenSize(FloatWindow.this)[0] / 2) {
                                getLayoutParams(FloatWindow.this).x = 0;
                                updateView(FloatWindow.this, getFloatIcon(FloatWindow.this), getLayoutParams(FloatWindow.this));
                            } else {
                                getLayoutParams(FloatWindow.this).x = getScreenSize(FloatWindow.this)[0] - getFloatIcon(FloatWindow.this).getMeasuredWidth();
                                updateView(FloatWindow.this, getFloatIcon(FloatWindow.this), getLayoutParams(FloatWindow.this));
                            }
                        }
                        // Tucks the icon after 3 s unless another ACTION_DOWN bumps the token
                        // first.
                        MainThreadPoster.postDelayed(new HideRunnable(getTouchToken(FloatWindow.this)),
                                3000L);
                        break;
                }
                return handled;
            }
        });
    }

    /**
     * These static accessors give the anonymous listeners and HideRunnable access to the
     * instance's fields.
     */
    public static int getDragThreshold(FloatWindow win) {
        return win.dragThreshold;
    }

    public static RedPointImageView getExpandedIcon(FloatWindow win) {
        return win.expandedIcon;
    }

    public static void toggleExpand(FloatWindow win) {
        win.toggleExpand();
    }

    public static int nextToken(FloatWindow win) {
        // Post-increment returns the old value; callers ignore it and read the new one through
        // getTouchToken.
        return win.touchToken++;
    }

    public static int getTouchToken(FloatWindow win) {
        return win.touchToken;
    }

    public static boolean isExpandedState(FloatWindow win) {
        return win.isExpanded();
    }

    public static View getExpandedView(FloatWindow win) {
        return win.expandedView;
    }

    public static WindowManager.LayoutParams getLayoutParams(FloatWindow win) {
        return win.windowParams;
    }

    public static RedPointImageView getExpandedSettings(FloatWindow win) {
        return win.expandedSettings;
    }

    public static void updateView(FloatWindow win, View view, WindowManager.LayoutParams params) {
        win.updateViewLayout(view, params);
    }

    public static RedPointImageView getFloatIcon(FloatWindow win) {
        return win.floatIcon;
    }

    public static int[] getScreenSize(FloatWindow win) {
        return win.screenSize;
    }

    public static RedPointInfo getRedPointInfo(FloatWindow win) {
        return win.redPointInfo;
    }

    /**
     * Returns null after hide until show runs again.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static ImageLoader getImageLoader(FloatWindow win) {
        return win.imageLoader;
    }

    // 隐藏展开视图
    public final void collapse() {
        // Returns early so removeView is never called on a panel that is not attached.
        if (!expanded) {
            return;
        }
        windowManager.removeView(expandedView);
        expandedView.setVisibility(View.GONE);
        expanded = false;
        // 收缩后延迟隐藏
        MainThreadPoster.postDelayed(new HideRunnable(touchToken),
                3000L);
    }

    // 初始化窗口参数
    public final void initWindowParams() {
        // Both windows get the same setup. They are not focusable, so keys stay with the activity,
        // and not touch-modal, so touches elsewhere reach the windows behind. Outside touches are
        // still reported, and layout is not limited to the screen, which allows the negative x of
        // a tucked icon.
        windowManager =
                (WindowManager) currentActivity.getSystemService(Context.WINDOW_SERVICE);
        windowParams = new WindowManager.LayoutParams();
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.RGBA_8888;
        windowParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, matching
        // the screenSize arithmetic.
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        expandedParams = new WindowManager.LayoutParams();
        expandedParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        expandedParams.format = PixelFormat.RGBA_8888;
        expandedParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        expandedParams.gravity = Gravity.LEFT | Gravity.TOP;
        expandedParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        expandedParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        dragThreshold = (int) (10 * metrics.density);
    }

    public final boolean isExpanded() {
        return expanded;
    }

    // 展开
    public final void expand() {
        // Guarded so the panel is never added to the WindowManager twice.
        if (!expanded) {
            windowManager.addView(expandedView, expandedParams);
            expandedView.setVisibility(View.VISIBLE);
            expanded = true;
        }
    }

    // 切换扩展状态
    public final void toggleExpand() {
        // 去除浮动窗图标红点
        if (floatIcon.isRedPointVisible()) {
            // Any toggle clears the icon's red point; the panel buttons keep their own.
            floatIcon.setRedPointVisible(false);
        }
        if (isExpanded()) { // 已打开：关闭
            collapse();
        } else { // 未打开：打开
            expand();
            // Measured again so the bounds below use the panel's current height.
            expandedView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 展开视图超出屏幕底部
            int maxY = screenSize[1] - expandedView.getMeasuredHeight() / 2 - floatIcon.getMeasuredHeight() / 2;
            if (lastY > maxY) {
                windowParams.y = maxY;
                updateViewLayout(floatIcon, windowParams);
            }
            // 展开视图超出屏幕顶部（状态栏）
            int minY = expandedView.getMeasuredHeight() / 2 - floatIcon.getMeasuredHeight() / 2 + SdkHelper.getStatusBarHeight(currentActivity);
            if (lastY < minY) {
                windowParams.y = minY;
                updateViewLayout(floatIcon, windowParams);
            }
            // Centres the panel on the icon, e.g. with lastY 890 the panel's y is 890 - 300 + 70 =
            // 660. While lastY is 0 the panel keeps the position set by show.
            if (lastY > 0) {
                expandedParams.y = lastY - expandedView.getMeasuredHeight() / 2 + floatIcon.getMeasuredHeight() / 2;
                windowManager.updateViewLayout(expandedView, expandedParams);
            }
            Analytics.trackEvent(11);
        }
    }

    // 更新浮动窗布局
    public final void updateViewLayout(View view, WindowManager.LayoutParams params) {
        // While detached the view is not in the WindowManager, so the call is skipped and lastY is
        // unchanged.
        if (attached) {
            windowManager.updateViewLayout(view, params);
            lastY = params.y;
        }
    }

    public static boolean isVisible() {
        return floatVisible;
    }

    // 设置浮动窗显示
    public void setFloatVisible(boolean visible) {
        // Does nothing while detached, so floatVisible always reflects the last state applied to
        // an attached icon.
        if (attached) {
            if (visible) {
                floatIcon.setVisibility(View.VISIBLE);
            } else {
                floatIcon.setVisibility(View.GONE);
                // Hiding the icon also closes the panel, so the panel is never left open without
                // it.
                if (isExpanded()) {
                    collapse();
                }
            }
            floatVisible = visible;
        }
    }

    // 接口方法：红点事件
    @Override
    public void onRedPointsLoaded(List<RedPointInfo> redPointInfos) {
        // A null or empty list changes nothing, not even the stored red point info.
        if (redPointInfos == null || redPointInfos.size() <= 0) {
            return;
        }
        boolean hasRedPoint = false;
        for (RedPointInfo redPointInfo : redPointInfos) { // 遍历红点信息
            int type = redPointInfo.getType(); // 红点类型
            int showFlag = redPointInfo.getShowFlag(); // 红点标志
            String version = redPointInfo.getVersion();
            // The type 1 info is stored whatever its flag. A red point shows only when showFlag is
            // 1 and the version differs from the saved one, e.g. saved "3" and incoming "4".
            if (type == 1) { // 我的
                this.redPointInfo = redPointInfo;
                // 版本与已记录的不同：显示红点
                if (showFlag == 1 && !UserSettings.getInstance().getMyRedPointVersion().equals(version)) {
                    expandedIcon.setRedPointVersion(version);
                    expandedIcon.setRedPointVisible(true);
                    hasRedPoint = true;
                }
            } else if (type == 2) { // 设置
                // 版本与已记录的不同：显示红点
                if (showFlag == 1 && !UserSettings.getInstance().getSettingRedPointVersion().equals(version)) {
                    expandedSettings.setRedPointVersion(version);
                    expandedSettings.setRedPointVisible(true);
                    hasRedPoint = true;
                }
            }
        }
        // The icon's red point is only turned on here; toggleExpand clears it.
        if (hasRedPoint) {
            floatIcon.setRedPointVisible(true);
        }
        // 已展开：更新红点
        if (isExpanded()) {
            // Re-lays out the open panel so the new red points appear.
            windowManager.updateViewLayout(expandedView, expandedParams);
        }
    }

    // 接口方法：隐藏浮动窗
    @Override
    public void onClose() {
        hide();
    }

    public static boolean isCurrentActivity(Activity activity) {
        // Compares by identity, so it is true only for the very Activity instance that is stored.
        return currentActivity != null && currentActivity == activity;
    }
}
