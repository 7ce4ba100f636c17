/*
 * Handles the framework's init and exit requests for this channel and passes their outcome to the
 * framework's init and exit notifiers. init makes no SuQuSDK call and reports success at once,
 * because SuQuSDK.init runs in ActivityAdapter.onApplicationInit. exit opens SuQuSDK's exit flow
 * and reports success from its listener. Failures are logged with full stack traces through
 * printThrowableInfo, which PayAdapter also uses.
 */
package com.quicksdk.apiadapter.suqu;

import android.app.Activity;
import android.util.Log;

import com.brivivia.sdk.api.SuQuSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	static class AdapterHolder {
		static SdkAdapter instance = new SdkAdapter();

		private AdapterHolder() {
		}
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Static copy of ActivityAdapter.logTag, taken when this class is initialized.
	 */
	private static String logTag = ActivityAdapter.logTag;

	/**
	 * Returned by isShowExitDialog; nothing here changes it, so the answer is always true.
	 */
	private boolean exitDialogEnabled = true; // 是否Sdk控制退出对话框

	/**
	 * Renders the stack trace into a string through a StringWriter, so it is logged at error level
	 * between begin and end markers instead of going to standard error.
	 */
	public static void printThrowableInfo(Throwable e) {
		Log.e(logTag, "====printThrowableInfo begin====");
		StringWriter writer = new StringWriter();
		PrintWriter pWriter = new PrintWriter(writer);
		e.printStackTrace(pWriter);
		String error = writer.toString();
		Log.e(logTag, error);
		Log.e(logTag, "====printThrowableInfo end====");
	}

	@Override
	public String getSdkSubVersion() {
		return "7";
	}

	@Override
	public void init(Activity activity) {
		Log.d(logTag, "init");

		try {
			// No channel call happens here, so the catch runs only if notifying the game throws.
			initSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}

	}

	public void initFailed(Throwable e) {
		Log.e(logTag, "init failed");
		printThrowableInfo(e);

		// 初始化失败，通知游戏
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void initFailed(String msg) {
		Log.e(logTag, "init failed:" + msg);
		// 初始化失败，通知游戏
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed((msg == null ? "" : msg), "");
		}
	}

	public void initSuccessed() {
		Log.d(logTag, "init successed");

		// 初始化完成，通知游戏
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	@Override
	public void exit(Activity activity) {
		Log.d(logTag, "exit");

		try {
			// The listener hears the player's confirmation. Only exceptions thrown synchronously
			// reach exitFailed.
			SuQuSDK.exitSdk(activity, new SuQuSDK.ExitListener() {
				@Override
				public void onExit() {
					exitSuccessed();
				}
			});
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}

	}

	@Override
	public boolean isShowExitDialog() {
		return exitDialogEnabled;
	}

	public void exitSuccessed() {
		Log.d(logTag, "exit successed");

		// 退出完成，通知游戏
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onSuccess();
		}
	}

	public void exitFailed(String msg) {
		Log.e(logTag, "exit failed :" + msg);
		// 退出失败，通知游戏
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed((msg == null ? "" : msg), "");
		}
	}

	public void exitFailed(Throwable e) {
		Log.e(logTag, "exit failed");
		printThrowableInfo(e);
		// 退出失败，通知游戏
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
		}
	}

	@Override
	public void checkUpdate(Activity act) {

	}

	@Override
	public String getChannelSdkVersion() {
		return "2.2.3";
	}
}
