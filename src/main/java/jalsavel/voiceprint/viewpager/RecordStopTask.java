/*
 * Stops the activity's recording, then resets its voice views, logging any exception instead of
 * letting it propagate.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.voiceprint.util.FileLogger;

final class RecordStopTask implements Runnable {
	final KSLockActivity activity;
	
	RecordStopTask(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		try{
			activity.stopRecording();
			activity.resetVoiceViews();
		}catch (Exception e) {
			FileLogger.error("录音停止 22222",e);
		}
	}
}
