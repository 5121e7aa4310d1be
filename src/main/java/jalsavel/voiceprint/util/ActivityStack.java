/*
 * Lazily created singleton that keeps each activity passed to addActivity, in the order they were
 * added.
 */
package jalsavel.voiceprint.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的界面
 */
public final class ActivityStack {
	private static ActivityStack instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Synchronized so that two threads can't each create an instance.
	 */
	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public final void addActivity(Activity activity) {
		activities.add(activity);
	}
}
