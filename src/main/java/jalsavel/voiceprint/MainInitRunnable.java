/*
 * When run, starts the automatic update check, then starts KSService if the protect or theme
 * setting is on and the service is not running yet.
 */
package jalsavel.voiceprint;

import android.content.Intent;

import jalsavel.voiceprint.util.SettingPrefs;

/**
 * 启动后延迟执行：自动检查更新，软件保护或锁屏开关打开时启动服务
 */
final class MainInitRunnable implements Runnable {
	final KSMainActivity activity;

	MainInitRunnable(KSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		KSMainActivity.autoCheckUpdate(activity);
		KSApplication app = (KSApplication) activity.getApplication();
		boolean needService = SettingPrefs.getBoolean(activity, "protect") || SettingPrefs.getBoolean(activity, "theme");
		// Skips startService when the service is already running; otherwise Android would deliver
		// the intent again to the running service.
		if (needService && !app.isServiceRunning()) {
			activity.startService(new Intent(activity, KSService.class));
		}
	}
}
