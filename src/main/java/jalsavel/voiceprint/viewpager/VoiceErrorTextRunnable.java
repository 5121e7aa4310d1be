package jalsavel.voiceprint.viewpager;

import jalsavel.shengwensuo.R;

final class VoiceErrorTextRunnable implements Runnable {
	final KSLockActivity activity;
	
	VoiceErrorTextRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		activity.voiceHintText.setText(activity.getString(R.string.error_voice));
	}
}
