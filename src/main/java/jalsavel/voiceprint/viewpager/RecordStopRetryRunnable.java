/*
 * Stops recording and then resets the voice views; an exception in either is logged with this
 * runnable's own message.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.voiceprint.util.FileLogger;

final class RecordStopRetryRunnable implements Runnable {
	final KSLockActivity activity;
	
	RecordStopRetryRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		try{
			activity.stopRecording();
			activity.resetVoiceViews();
		}catch (Exception e) {
			FileLogger.error("录音停止3333",e);
		}
	}
}
