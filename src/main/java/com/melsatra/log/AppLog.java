/*
 * Thin switches over android.util.Log: each method logs at its level when that level's flag is set
 * and returns Log's result, or returns 0 without logging when it is not. All flags start true, and
 * nothing here changes them.
 */
package com.melsatra.log;

import android.util.Log;

public final class AppLog {
	
	private static boolean debugEnabled = true;
	private static boolean errorEnabled = true;
	private static boolean verboseEnabled = true;
	private static boolean infoEnabled = true;
	private static boolean warnEnabled = true;

	public AppLog() {
		super();
	}

	public static int debug(String tag, String msg) {
		return debugEnabled ? Log.d(tag, msg) : 0;
	}
	
	public static int verbose(String tag, String msg) {
		return verboseEnabled ? Log.v(tag, msg) : 0;
	}

	public static int error(String tag, String msg) {
		return errorEnabled ? Log.e(tag, msg) : 0;
	}

	public static int info(String tag, String msg) {
		return infoEnabled ? Log.i(tag, msg) : 0;
	}

	public static int warn(String tag, String msg) {
		return warnEnabled ? Log.w(tag, msg) : 0;
	}
}
