package com.brivivia.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.LoginActivity;

import core.net.request.InitConfigRequest;

import widget.dialog.TipDialog;

import app.account.FeatureFlags;
import app.analytics.ChannelManager;
import app.analytics.CrashReporter;
import app.analytics.EventReporter;
import app.config.AppConfig;
import app.device.PathConfig;
import app.navigation.AsyncLoader;
import app.navigation.DeviceIdHelper;
import app.navigation.FloatWindow;

/** The SDK's entry point: init, the game activity's lifecycle, login, pay and exit. */
public class SuQuSDK {
    /** The request code the login screen answers with. */
    public static final int LOGIN_REQUEST_CODE = 18;
    private static LoginListener loginListener;
    private static FloatWindow floatWindow;
    private static Activity floatActivity;

    /**
     * Fills the config holder, asks for the device ids, makes the storage folders, installs the
     * crash reporter and sets the channel, then loads the server's init config in the background
     * and reports the app start once it is in.
     */
    public static void init(Context appContext, SdkParams params) {
        AppConfig.init(appContext, params.getAppId(), params.getAppKey(), params.getOrientation());
        DeviceIdHelper.getInstance().start(appContext);
        PathConfig.ensureDirectories();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
        EventReporter.init(appContext);
        ChannelManager.initChannel(appContext);
        AsyncLoader.execute(new AsyncLoader.Loader<InitConfigRequest>() {
            @Override
            public InitConfigRequest load() {
                return new InitConfigRequest().load();
            }
        }, new AsyncLoader.Callback2<InitConfigRequest>() {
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

    /** The floating menu shows over the game once a user is logged in. */
    public static void onResume(Activity activity) {
        ActivityHolder.getInstance().setCurrentActivity(activity);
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

    /** Hands the login screen's answer to the login listener. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST_CODE && loginListener != null) {
            if (resultCode == Activity.RESULT_OK && FeatureFlags.isLoggedIn()) {
                loginListener.onLoginSuccess(FeatureFlags.getCurrentUser());
            } else {
                loginListener.onLoginCancel();
            }
        }
    }

    /** Opens the login screen; the listener hears its answer. */
    public static void login(Activity activity, LoginListener listener) {
        loginListener = listener;
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
    }

    /** Logs the user out; the SDK's LOGOUT_SUCCESS broadcast tells whoever listens. */
    public static void logout() {
        FeatureFlags.logout();
    }

    public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
    }

    /** Asks the player to confirm; on confirm the game activity finishes and the listener, if any, hears it. */
    public static void exitSdk(final Activity activity, final ExitListener listener) {
        TipDialog dialog = new TipDialog(activity, "确定要退出游戏吗？");
        dialog.setTitleText("退出游戏");
        dialog.setCancelText("取消");
        dialog.setConfirmButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
