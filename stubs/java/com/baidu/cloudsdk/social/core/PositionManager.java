/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.social.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Answers with the last position the platform knows, or null. */
public class PositionManager {
	public interface IPositionManagerListener {
		void onComplete(Location location);
	}

	private static PositionManager instance;
	private final Context context;

	private PositionManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PositionManager getInstance(Context context) {
		if (instance == null) {
			instance = new PositionManager(context);
		}
		return instance;
	}

	public boolean isRunning() {
		return false;
	}

	public void requestLoation(IPositionManagerListener listener) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException denied) {
		}
		listener.onComplete(location);
	}
}
