/*
 * Drives the voice button by touch. A press shows lock_down. A release restores lock_reul and then
 * checks, in this order: show comm_novoice when the engine is not registered, reset the views when
 * it is listening, and otherwise clear the hint and start registration.
 */
package jalsavel.voiceprint.viewpager;

import android.view.MotionEvent;
import android.view.View;

import jalsavel.shengwensuo.R;

final class VoiceButtonTouchListener implements View.OnTouchListener {
	final KSLockActivity activity;
	
	VoiceButtonTouchListener(KSLockActivity activity){
		this.activity = activity;
	}
	public final boolean onTouch(View view, MotionEvent event) {
		int viewId=view.getId();
		int eventAction=event.getAction();
		switch(viewId){
		case R.id.voiceButton:{
			if(eventAction==MotionEvent.ACTION_UP){  
				activity.voiceButton.setBackgroundResource(R.drawable.lock_reul);
				if(!activity.getVoiceEngine().isRegistered()){
					activity.voiceHintText.setText(activity.getString(R.string.comm_novoice));
					return true;
				}
				if(activity.getVoiceEngine().isListening()){ //正在录音的时候,恢复初始状态
					activity.resetVoiceViews();
					return true;
				}
				activity.voiceHintText.setText("");
				activity.startVoiceRegistration();
			}else if(eventAction==MotionEvent.ACTION_DOWN){
				activity.voiceButton.setBackgroundResource(R.drawable.lock_down);
			}
			break;
		}
		default:{
			break;
		}
		}  
		
		// Returning true for every view and action consumes the event, so no click listener fires
		// after it.
		return true;
	}
}
