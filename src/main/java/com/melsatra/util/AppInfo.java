package com.melsatra.util;

import android.content.Context;

/**
 * Name and id of the running app, sent with the voice-sample upload.
 */
public final class AppInfo {

	public static String getAppName(Context context) {
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	/**
	 * The package name is what is sent as "appid".
	 */
	public static String getAppId(Context context) {
		return context.getPackageName();
	}
}
