/*
 * Plays one prompt sound on a background thread, but only when the "sound" setting has been stored
 * as true.
 */
package jalsavel.voiceprint.util;

/**
 * 声音播放线程	
 */
final class SoundCheckThread extends Thread {
	/**
	 * 创建播放线程
	 */
	SoundCheckThread(SoundPlayer player, String key) {
		super();
		this.player = player;
		this.soundKey = key;
	}
	/**
	 * 线程运行，播放声音
	 */
	public final void run() {
		if (SettingPrefs.getBoolean(player.context, "sound")) {
			player.play(soundKey);
		}
	}

	final SoundPlayer player;
	private final String soundKey;
}
