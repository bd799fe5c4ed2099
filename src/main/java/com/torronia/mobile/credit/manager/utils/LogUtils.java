/*
 * Writes a message at debug or error level under one shared tag, prefixed with the caller's class
 * name; the bEnableTag flag gates both methods.
 */
package com.torronia.mobile.credit.manager.utils;

import android.util.Log;

/**
 * Tag处理工具类
 */
public class LogUtils {

	public static final String TAG = "torronia.mobile.credit.manager";

	private static final boolean bEnableTag = true;

	public static void LOGD(String aClassName, String aMessage) {
		if (bEnableTag) {
			Log.d(TAG, aClassName + " " + aMessage);
		}
	}

	public static void LOGE(String aClassName, String aMessage) {
		if (bEnableTag) {
			Log.e(TAG, aClassName + " " + aMessage);
		}
	}

}
