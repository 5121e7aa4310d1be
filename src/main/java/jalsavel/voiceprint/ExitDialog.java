/*
 * Confirmation dialog for leaving the main screen. It cancels any registration on the fragment,
 * runs the activity's back navigation, then the base confirm step.
 */
package jalsavel.voiceprint;

import android.content.Context;

import jalsavel.voiceprint.customui.MessageDialog;
import jalsavel.voiceprint.fragments.RegisterFragment;

final class ExitDialog extends MessageDialog {
	
	final KSMainActivity activity;
	private final RegisterFragment task;
	
	ExitDialog(KSMainActivity activity, Context context, String title, String msg, RegisterFragment _task){
		super(context, title, msg);
		this.activity = activity;
		this.task = _task;
	}
	
	/** 检查并确认退出应用 */
	@Override
	public void onConfirm() {
        try {
        	// Every failure here is swallowed, including a null fragment, so back navigation still
        	// runs.
        	task.cancelRegister();
        } catch (Throwable ignored) {}
        activity.handleBackNavigation();
        super.onConfirm();
	}

}
