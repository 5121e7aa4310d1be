/*
 * Resets voiceButton's background to the lock_voice drawable; as a view update it must run on the
 * UI thread.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.shengwensuo.R;

final class LockVoiceBackgroundRunnable implements Runnable {
	final KSLockActivity activity;
	
	LockVoiceBackgroundRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		activity.voiceButton.setBackgroundResource(R.drawable.lock_voice);
	}
}
