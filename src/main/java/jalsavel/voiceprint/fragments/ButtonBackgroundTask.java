/*
 * Resets RegisterFragment's hold button to its normal background; it changes a view, so post it to
 * the UI thread.
 */
package jalsavel.voiceprint.fragments;

import jalsavel.shengwensuo.R;

/**
 * 按钮回复到正常状态任务
 *
 */
final class ButtonBackgroundTask implements Runnable {
	
	final RegisterFragment owner;
    ButtonBackgroundTask(RegisterFragment owner) {
		this.owner = owner;
	}
	public final void run() {
		
		owner.holdButton.setBackgroundResource(R.drawable.voic_hlodbtn);
	}
}
