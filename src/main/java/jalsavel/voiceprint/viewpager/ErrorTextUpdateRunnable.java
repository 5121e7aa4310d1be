/*
 * Writes the error_voice string into the activity's hint text, the same text ErrorTextRunnable and
 * VoiceErrorTextRunnable set.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.shengwensuo.R;

final class ErrorTextUpdateRunnable implements Runnable {
	final KSLockActivity activity;
	
	ErrorTextUpdateRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		activity.voiceHintText.setText(activity.getString(R.string.error_voice));
	}
}
