/*
 * Any broadcast it receives sends KSLockActivity to returnToHome; the intent's action and extras
 * are ignored.
 */
package jalsavel.voiceprint.viewpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LockScreenReceiver extends BroadcastReceiver {
	final KSLockActivity activity;
	
	LockScreenReceiver(KSLockActivity activity){
		this.activity = activity;
	}
	public final void onReceive(Context context, Intent intent) {
		activity.returnToHome();
	}
}
