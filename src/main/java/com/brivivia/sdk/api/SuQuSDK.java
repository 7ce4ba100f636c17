package com.brivivia.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.helper.ActivityHolder;

import core.net.request.InitConfigRequest;

import app.analytics.ChannelManager;
import app.analytics.CrashReporter;
import app.analytics.EventReporter;
import app.config.AppConfig;
import app.device.PathConfig;
import app.navigation.AsyncLoader;
import app.navigation.DeviceIdHelper;

/** The SDK's entry point: init, the game activity's lifecycle, login, pay and exit. */
public class SuQuSDK {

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

    public static void onResume(Activity activity) {
        ActivityHolder.getInstance().setCurrentActivity(activity);
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        ActivityHolder.getInstance().removeActivity(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
    }

    public static void exitSdk(Activity activity, ExitListener listener) {
    }

    /** Hears that the player confirmed the exit. */
    public interface ExitListener {
        void onExit();
    }
}
