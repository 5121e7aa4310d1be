/*
 * Shows the voice_error image on the activity's track view with its error animation, then after
 * one second hides it and plays the registerfail sound.
 */
package jalsavel.voiceprint.viewpager;

import android.view.View;
import android.view.animation.AnimationSet;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.SoundPlayer;

final class ErrorAnimationRunnable implements Runnable {
	final KSLockActivity activity;
	
	ErrorAnimationRunnable(KSLockActivity activity){
		this.activity = activity;
	}
	public final void run() {
		try{
			activity.voiceTrackView.setVisibility(View.VISIBLE);
			activity.voiceTrackView.setBackgroundResource(R.drawable.voice_error);
			AnimationSet animationSet= KSLockActivity.createErrorAnimation();
			activity.voiceTrackView.startAnimation(animationSet);
		}catch (Exception e) {
		}
		
		// This is a separate try block, so if the animation step throws, the hide and the sound
		// still run.
		try{
			Thread.sleep(1000);
			activity.voiceTrackView.setVisibility(View.GONE);
			SoundPlayer.getInstance().playVoiceprint("registerfail");
		}catch (Exception e) {
		}
	}
}
