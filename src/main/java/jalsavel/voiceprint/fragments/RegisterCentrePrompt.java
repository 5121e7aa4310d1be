/*
 * Closes the recording volume dialog if there is one, then shows the blue "registering" message
 * with the waiting image via RegisterFragment.showInfo.
 */
package jalsavel.voiceprint.fragments;

import jalsavel.shengwensuo.R;

/**
 * 正在注册中
 *
 */
final class RegisterCentrePrompt implements Runnable{
	
	final RegisterFragment owner;
	
	RegisterCentrePrompt(RegisterFragment owner) {
		this.owner = owner;
	}

	public final void run() {
		if(owner.volumeDialog!=null)
			owner.volumeDialog.dismiss();
		RegisterFragment.showInfo(owner, owner.infoText,R.drawable.reister_wait,owner.getString(R.string.register_centre),R.color.blue);
	}
}
