/*
 * Main-thread handler singleton that forwards voice volume readings to whichever screen registered
 * itself. Message 201 goes to the volume dialog and 202 to the lock activity, each only if one is
 * set; other codes are ignored.
 */
package jalsavel.voiceprint;

import android.os.Handler;
import android.os.Message;

import jalsavel.voiceprint.customui.VoiceVolumeDialog;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.viewpager.KSLockActivity;

/**
 * 主线程Handler通知
 * 
 */
public class MainHandler extends Handler {
	private static MainHandler instance = null;

	private KSLockActivity lockActivity;
	private VoiceVolumeDialog volumeDialog;

	/**
	 * Created on first call; the no-argument Handler takes the looper of whichever thread makes
	 * that call.
	 */
	public static MainHandler getInstance() {
		if (null == instance) {
			synchronized (MainHandler.class) {
				if (null == instance) {
					instance = new MainHandler();
				}
			}
		}

		return instance;
	}

	/**
	 * Passing null stops 201 readings from being forwarded.
	 */
	public final void setVolumeDialog(VoiceVolumeDialog volumeDialog) {
		this.volumeDialog = volumeDialog;
	}

	public final void setLockActivity(KSLockActivity lockActivity) {
		this.lockActivity = lockActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		int action = msg.what;
		
		FileLogger.info("MainHandler what:" + action + " : " + msg.obj);
		switch (action) {
		case 201:	 //声纹音量
			
			FileLogger.info(" 声纹音量: " + volumeDialog);
			if (volumeDialog != null) {
				// msg.obj is passed on unchecked, so its type is whatever the sender posted.
				volumeDialog.setVolume(msg.obj);
			}
			break;

		case 202: //锁屏声纹音量
			
			FileLogger.info(" 锁屏 声纹音量: " + lockActivity);
			if (lockActivity != null) {
				lockActivity.onRmsChanged(msg.obj);
			}
			break;

		default:
			break;
		}
	}
}
