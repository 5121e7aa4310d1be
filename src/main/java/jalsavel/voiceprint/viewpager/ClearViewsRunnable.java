/*
 * Runs the unlock teardown in order: hides the shared lock overlay, empties the activity's pager,
 * then calls finishUnlock.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.voiceprint.customui.LockOverlayManager;

final class ClearViewsRunnable implements Runnable {
	final KSLockActivity activity;
	
	ClearViewsRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		LockOverlayManager.getInstance(activity).hide();
		activity.pager.removeAllViews();
		activity.finishUnlock();
	}
}
