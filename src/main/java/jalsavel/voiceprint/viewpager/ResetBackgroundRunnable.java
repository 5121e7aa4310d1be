/*
 * Puts the lock_reul background back on voiceButton, skipping when the button is null and logging
 * any exception the update throws.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.FileLogger;

final class ResetBackgroundRunnable implements Runnable {
	final KSLockActivity activity;
	
	ResetBackgroundRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		try{
			if(activity.voiceButton!=null){
				activity.voiceButton.setBackgroundResource(R.drawable.lock_reul);
			}
		}catch (Exception e) {
			FileLogger.error("结束录音", e);
		}
	}
}
