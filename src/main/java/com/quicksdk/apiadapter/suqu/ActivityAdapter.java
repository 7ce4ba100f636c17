/*
 * Bridges the host framework's application and activity lifecycle callbacks to SuQuSDK.
 * onApplicationInit must run first: it stores the application context that getResId needs, builds
 * the log tag, and initializes SuQuSDK with the app id and key from AppConfig and an orientation
 * from the current resource configuration. Every other callback logs, then forwards its activity
 * to the matching SuQuSDK method. onCreate also keeps the activity, so onNewIntent, which receives
 * none, can pass it on.
 */
package com.quicksdk.apiadapter.suqu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.brivivia.sdk.api.SdkParams;
import com.brivivia.sdk.api.SuQuSDK;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

	/**
	 * Set to "channel." plus the configured channel name in onApplicationInit; the other adapters
	 * copy this value when they are created, so they only see it if it was already set.
	 */
	public static String logTag = "";
	private static Context appContext; // 全局Application
	private Activity activity = null;

	/**
	 * The holder class is loaded on the first getInstance call, so the JVM's class initialization
	 * creates the single instance lazily and exactly once.
	 */
	static class AdapterHolder {
		static ActivityAdapter instance = new ActivityAdapter();

		private AdapterHolder() {
		}
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Looks up a resource id by name and type inside the app's own package;
	 * Resources.getIdentifier returns 0 when nothing matches, and appContext stays null until
	 * onApplicationInit has run.
	 */
	public static int getResId(String name, String type) {
		Resources resources = appContext.getResources();
		return resources.getIdentifier(name, type,
				appContext.getPackageName());
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
								 int resultCode, Intent data) {
		Log.i(logTag, "onActivityResult");
		SuQuSDK.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onApplicationInit(Context appContext) {
		ActivityAdapter.appContext = appContext;
		logTag = "channel." + AppConfig.getInstance()
				.getConfigValue("quicksdk_channel_name");
		Log.i(logTag, "onApplicationInit");

		SdkParams param = new SdkParams();
		String appId = AppConfig.getInstance().getConfigValue("AppID");
		String appKey = AppConfig.getInstance().getConfigValue("AppKey");
		// AppID must be a decimal integer string; otherwise parseInt throws and SuQuSDK.init is
		// never reached.
		param.setAppId(Integer.parseInt(appId));
		param.setAppKey(appKey);

		Configuration cfg = appContext.getResources().getConfiguration();
		int orientation = cfg.orientation;
		String screenOrientation = AppConfig.getInstance().getConfigValue(
				"screenOrientation");
		// The configured screenOrientation is only logged; the value sent to the SDK comes from
		// the live resource configuration read above.
		Log.d(logTag, "orientation = " + screenOrientation);
		// 竖屏传1，其余传0
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			param.setOrientation(1);
		} else {
			param.setOrientation(0);
		}
		SuQuSDK.init(appContext, param);
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(logTag, "onCreate");
		SuQuSDK.onCreate(activity);
		// Kept for onNewIntent, which gets no activity argument; it stays null until onCreate and
		// is not cleared in onDestroy.
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(logTag, "onDestroy");

		SuQuSDK.onDestroy(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(logTag, "onNewIntent");
		SuQuSDK.onNewIntent(activity, intent);
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(logTag, "onPause");
		SuQuSDK.onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(logTag, "onRestart");
		SuQuSDK.onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(logTag, "onResume");
		SuQuSDK.onResume(activity);
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(logTag, "onStart");
		SuQuSDK.onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(logTag, "onStop");
		SuQuSDK.onStop(activity);
	}

}
