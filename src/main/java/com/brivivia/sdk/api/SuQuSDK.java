package com.brivivia.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.quaderio.suqu.R;

import core.net.request.InitConfigRequest;

import widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.FeatureFlags;
import app.analytics.ChannelManager;
import app.analytics.CrashReporter;
import app.analytics.EventReporter;
import app.config.AppConfig;
import app.device.PathConfig;
import app.navigation.AsyncLoader;
import app.navigation.DeviceIdHelper;
import app.navigation.FloatWindow;
import app.pay.state.PayLauncher;
import app.pay.state.PayTypeManager;

/** The SDK's entry point: init, the game activity's lifecycle, login, pay and exit. */
public class SuQuSDK {
    /** The request code the login screen answers with. */
    public static final int LOGIN_REQUEST_CODE = 18;
    /** The request code PayLauncher starts the pay screen with. */
    public static final int PAY_REQUEST_CODE = 16;
    /**
     * Static and single: one login and one pay can wait at a time, and a new call replaces the
     * earlier listener, which then never hears back.
     */
    private static LoginListener loginListener;
    private static OnPayListener payListener;
    /**
     * The menu belongs to the activity it was built on; onResume builds a new one when another
     * activity comes to the front.
     */
    private static FloatWindow floatWindow;
    private static Activity floatActivity;

    /**
     * Fills the config holder, asks for the device ids, makes the storage folders, installs the
     * crash reporter and sets the channel, then loads the server's init config in the background
     * and reports the app start once it is in.
     */
    public static void init(Context appContext, SdkParams params) {
        // Runs first, since helpers such as BroadcastUtil, NetWorkUtil and ToastUtil take their
        // context from AppConfig.
        AppConfig.init(appContext, params.getAppId(), params.getAppKey(), params.getOrientation());
        DeviceIdHelper.getInstance().start(appContext);
        PathConfig.ensureDirectories();
        // Replaces any default handler for uncaught exceptions set before init.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
        EventReporter.init(appContext);
        ChannelManager.initChannel(appContext);
        // The request loads off the main thread; its result is not read here.
        AsyncLoader.execute(new AsyncLoader.Loader<InitConfigRequest>() {
            @Override
            public InitConfigRequest load() {
                return new InitConfigRequest().load();
            }
        }, new AsyncLoader.Callback<InitConfigRequest>() {
            @Override
            public void onResult(InitConfigRequest request) {
                EventReporter.reportAppStart();
            }
        });
    }

    public static void onCreate(Activity activity) {
        ActivityHolder.getInstance().setCurrentActivity(activity);
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    /** The floating menu shows over the game once a user is logged in; the app start is reported again once its config is in. */
    public static void onResume(Activity activity) {
        ActivityHolder.getInstance().setCurrentActivity(activity);
        EventReporter.reportAppStart();
        if (FeatureFlags.isLoggedIn()) {
            if (floatWindow == null || floatActivity != activity) {
                floatWindow = new FloatWindow(activity);
                floatActivity = activity;
            }
            FloatWindow.currentActivity = activity;
            floatWindow.show();
        }
    }

    public static void onPause(Activity activity) {
        // Hidden on every pause, whether or not a user is logged in.
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        ActivityHolder.getInstance().removeActivity(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    /** Hands the pay screen's answer to the pay listener, and the login screen's to the login listener; each answers once. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Each listener is cleared before it is called, so a repeated result is ignored and the
        // listener can start a new pay or login at once.
        if (requestCode == PAY_REQUEST_CODE && payListener != null) {
            OnPayListener listener = payListener;
            payListener = null;
            if (resultCode == Activity.RESULT_OK) {
                listener.onPaySuccess(data.getStringExtra("orderId"));
            } else if (resultCode == PayOrderActivity.RESULT_FAILED) {
                listener.onPayFailed(data.getStringExtra("message"));
            } else {
                listener.onPayCancel();
            }
        }
        if (requestCode == LOGIN_REQUEST_CODE && loginListener != null) {
            LoginListener listener = loginListener;
            loginListener = null;
            // RESULT_OK alone is not enough: with no logged-in user it counts as a cancel.
            if (resultCode == Activity.RESULT_OK && FeatureFlags.isLoggedIn()) {
                listener.onLoginSuccess(FeatureFlags.getCurrentUser());
            } else {
                listener.onLoginCancel();
            }
        }
    }

    /** Opens the login screen; the listener hears its answer. */
    public static void login(Activity activity, LoginListener listener) {
        loginListener = listener;
        // The host activity must hand its onActivityResult to SuQuSDK.onActivityResult, or the
        // listener never hears back.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
    }

    /** Logs the user out and hides the floating menu; the SDK's LOGOUT_SUCCESS broadcast tells whoever listens. */
    public static void logout() {
        FeatureFlags.logout();
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    /**
     * Lets the player choose among the pay ways PayTypeManager enables and platform coins, then
     * starts the pay screen; the listener hears the result.
     */
    public static void pay(final Activity activity, final PayInfo payInfo, final OnPayListener listener) {
        payListener = listener;
        // Codes and names grow in step, so the chosen row's index picks its code. 34 goes with the
        // platform-coin row, which is always offered last.
        final List<Integer> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (PayTypeManager.isOtherPayEnabled()) {
            codes.add(32);
            names.add(activity.getString(R.string.ppx_alipay));
        }
        if (PayTypeManager.isExtPayEnabled()) {
            codes.add(33);
            names.add(activity.getString(R.string.ppx_wechat_pay));
        }
        codes.add(34);
        names.add("平台币支付");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ppx_choose_pay_type)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 1: the trade is the game's own order
                        if (!PayLauncher.startPay(activity, codes.get(which), 1, payInfo)) {
                            // No pay screen opened, so no result will come; the listener hears of
                            // the failure now.
                            payListener = null;
                            listener.onPayFailed("支付未能发起");
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Picking a row dismisses the dialog without cancelling it, so only back
                        // or a tap outside lands here.
                        payListener = null;
                        listener.onPayCancel();
                    }
                })
                .show();
    }

    /** Asks the player to confirm; on confirm the game activity finishes and the listener, if any, hears it. */
    public static void exitSdk(final Activity activity, final ExitListener listener) {
        TipDialog dialog = new TipDialog(activity, "确定要退出游戏吗？");
        dialog.setTitleText("退出游戏");
        dialog.setCancelText("取消");
        dialog.setConfirmButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes before the listener hears of it.
                activity.finish();
                if (listener != null) {
                    listener.onExit();
                }
            }
        });
        dialog.show();
    }

    public interface LoginListener {
        void onLoginSuccess(UserInfo user);

        void onLoginCancel();
    }

    /** Hears that the player confirmed the exit. */
    public interface ExitListener {
        void onExit();
    }
}
