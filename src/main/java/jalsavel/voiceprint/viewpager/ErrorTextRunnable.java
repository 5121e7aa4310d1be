/*
 * Replaces the activity's hint text with the error_voice string; as a view update it must run on
 * the UI thread.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.shengwensuo.R;

final class ErrorTextRunnable implements Runnable {
	final KSLockActivity activity;
	
	ErrorTextRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		activity.voiceHintText.setText(activity.getString(R.string.error_voice));
	}
}
