/*
 * Hides the activity's voiceTrackView with GONE, removing it from layout until shown again.
 */
package jalsavel.voiceprint.viewpager;

import android.view.View;

final class HideViewRunnable implements Runnable {
	final KSLockActivity activity;
	
	HideViewRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		activity.voiceTrackView.setVisibility(View.GONE);
	}
}
