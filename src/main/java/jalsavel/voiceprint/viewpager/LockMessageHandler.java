/*
 * Calls onTimerTick for every message, whatever its what; returning false lets the Handler's own
 * handleMessage run too.
 */
package jalsavel.voiceprint.viewpager;

import android.os.Handler;
import android.os.Message;

final class LockMessageHandler implements Handler.Callback {
	final KSLockActivity activity;
	
	LockMessageHandler(KSLockActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean handleMessage(Message msg) {
		activity.onTimerTick();
		return false;
	}
}
