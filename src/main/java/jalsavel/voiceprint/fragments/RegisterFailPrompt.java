/*
 * Shows the registration failure message with the failure image, in the read colour, through
 * RegisterFragment.showInfo.
 */
package jalsavel.voiceprint.fragments;

import jalsavel.shengwensuo.R;

/**
 * 注册失败
 *
 */
final class RegisterFailPrompt implements Runnable{
	
	final RegisterFragment owner;
	
	RegisterFailPrompt(RegisterFragment owner) {
		this.owner = owner;
	}

	public final void run() {
		RegisterFragment.showInfo(owner, owner.infoText,R.drawable.register_fail,owner.getString(R.string.register_fail),R.color.read);
	}
}
