/*
 * Sends every broadcast it receives to exitToHome, ignoring the intent, so any registered action
 * leaves the lock screen.
 */
package jalsavel.voiceprint.viewpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LockCloseReceiver extends BroadcastReceiver {
	final KSLockActivity3 activity;
	
	LockCloseReceiver(KSLockActivity3 activity){
		this.activity = activity;
	}
	public final void onReceive(Context context, Intent intent) {
		activity.exitToHome();
	}
}
