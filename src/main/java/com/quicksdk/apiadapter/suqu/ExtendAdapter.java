/*
 * Extension-function adapter that supports nothing: isFunctionSupported is always false,
 * callFunction logs the id and returns an empty string, and the two parameterized calls do
 * nothing, so callbacks passed to them are never invoked.
 */
package com.quicksdk.apiadapter.suqu;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

	static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();

		private AdapterHolder() {
		}
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Copied from ActivityAdapter.logTag at the moment the instance is created.
	 */
	private String logTag = ActivityAdapter.logTag;

	@Override
	public String callFunction(Activity activity, int function) {
		Log.d(logTag, "callFunction:" + function);

		return "";
	}

	@Override
	public boolean isFunctionSupported(int function) {
		return false;
	}

	@Override
	public void callFunctionWithParams(Activity activity, int function,
									   Object... params) {
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity,
											   int function, BaseCallBack callBack, Object... params) {
	}

}
