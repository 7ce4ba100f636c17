/*
 * Links the SDK's login and logout to the game's QuickSDK notifiers through one shared instance.
 * Login first makes sure a LOGOUT_SUCCESS receiver is registered for the current app context, then
 * starts the SDK login and forwards success or cancel. Each notifier call is skipped when the game
 * has set no notifier.
 */
package com.quicksdk.apiadapter.suqu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.framework.utils.BroadcastUtil;
import com.brivivia.sdk.api.SuQuSDK;
import com.brivivia.sdk.common.core.SDKActions;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.UserInfo;

/**
 * Login and logout towards the game's QuickSDK notifiers. Logouts are heard through the SDK's
 * LOGOUT_SUCCESS broadcast, so a logout from the SDK's own screens reaches the game too.
 */
public class UserAdapter implements IUserAdapter {

	/**
	 * Holder idiom: the instance is built on the first getInstance, and the JVM's class
	 * initialisation keeps that creation thread-safe.
	 */
	static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Copied from ActivityAdapter when the instance is built.
	 */
	private String logTag = ActivityAdapter.logTag;
	/** The context the logout receiver is registered with; it registers again for a new one. */
	private Context receiverContext;

	@Override
	public void login(Activity activity) {
		Log.d(logTag, "login");
		// Compared by reference. The first login registers the receiver, and a new context
		// registers it again. A null app context registers nothing, because the field also starts
		// as null.
		if (receiverContext != app.config.AppConfig.getContext()) {
			receiverContext = app.config.AppConfig.getContext();
			BroadcastUtil.registerMultiReceiver(new BaseBroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					super.onReceive(context, intent);
					logoutSuccessed();
				}
			}, new IntentFilter(SDKActions.LOGOUT_SUCCESS));
		}
		SuQuSDK.login(activity, new SuQuSDK.LoginListener() {
			@Override
			public void onLoginSuccess(com.brivivia.sdk.common.user.UserInfo user) {
				loginSuccessed(user);
			}

			@Override
			public void onLoginCancel() {
				Log.d(logTag, "login canceled");
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
			}
		});
	}

	public void loginSuccessed(com.brivivia.sdk.common.user.UserInfo user) {
		Log.d(logTag, "login successed");
		// 登录成功，通知游戏
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			UserInfo userInfo = new UserInfo();
			// Only the id, name and token are passed on to the game.
			userInfo.setUID(user.getUserId());
			userInfo.setUserName(user.getUserName());
			userInfo.setToken(user.getToken());
			QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		// Does not call the game's notifier itself; logoutSuccessed runs only through the receiver
		// that login registers.
		SuQuSDK.logout();
	}

	public void logoutSuccessed() {
		Log.d(logTag, "logout successed");
		// 注销成功，通知游戏
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}
}
