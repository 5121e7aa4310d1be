/*
 * Prompts the user to say the voice name stored under the "voicename" preference, falling back to
 * the comm_voiceName1 string, with the waiting image in blue.
 */
package jalsavel.voiceprint.fragments;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.SettingPrefs;

/**
 * 显示声纹名
 */
final class VoiceNamePrompt implements Runnable {

	final RegisterFragment owner;
	
    VoiceNamePrompt(RegisterFragment owner) {
		this.owner = owner;
	}

	public final void run() {
		String name = SettingPrefs.getString(owner.context, "voicename", owner.getString(R.string.comm_voiceName1));
		RegisterFragment.showInfo(owner, owner.infoText, R.drawable.reister_wait, "请说：" + name, R.color.blue);
	}

}
