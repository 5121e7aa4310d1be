/*
 * Runs on the Timer thread and only posts empty message 0 to the activity's messageHandler.
 */
package jalsavel.voiceprint.viewpager;

import java.util.TimerTask;

final class LockTimerTask extends TimerTask {
	final KSLockActivity activity;
	
	LockTimerTask(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		activity.messageHandler.sendEmptyMessage(0);
	}
}
