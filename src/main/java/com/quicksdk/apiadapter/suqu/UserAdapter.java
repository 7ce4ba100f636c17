package com.quicksdk.apiadapter.suqu;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IUserAdapter;

/**
 * Login and logout towards the game's QuickSDK notifiers.
 */
public class UserAdapter implements IUserAdapter {

	static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private String logTag = ActivityAdapter.logTag;

	@Override
	public void login(Activity activity) {
		Log.d(logTag, "login");
	}

	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
	}
}
