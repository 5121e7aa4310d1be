package com.melsatra.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Device identifiers used for the engine's licence digest.
 */
public final class DeviceInfo {

	/**
	 * The ANDROID_ID of the device, or "" when it has none.
	 */
	public static String getDeviceCode(Context context) {
		// Settings.Secure can return null; callers get "" instead.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * The Wi-Fi MAC address, or "" when it cannot be read.
	 */
	public static String getMacCode(Context context) {
		try {
			// A missing Wi-Fi service or permission throws a RuntimeException, which falls into
			// the catch and yields "".
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (RuntimeException e) {
			return "";
		}
	}
}
