/*
 * Calls stopRecording, then resetVoiceViews; if either throws, the rest is skipped and the error
 * is logged with its own message.
 */
package jalsavel.voiceprint.viewpager;

import jalsavel.voiceprint.util.FileLogger;

final class RecordStopRunnable implements Runnable {
	final KSLockActivity activity;
	
	RecordStopRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		try{
			activity.stopRecording();
			activity.resetVoiceViews();
		}catch (Exception e) {
			FileLogger.error("录音停止 1111",e);
		}
	}
}
