/*
 * Hides the activity's voiceWasherView with GONE, so it also stops taking layout space.
 */
package jalsavel.voiceprint.viewpager;

import android.view.View;

final class HideSecondViewRunnable implements Runnable {
	final KSLockActivity activity;
	
	HideSecondViewRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		activity.voiceWasherView.setVisibility(View.GONE);
	}
}
