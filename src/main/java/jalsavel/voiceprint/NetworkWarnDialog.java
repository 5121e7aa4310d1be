/*
 * Dialog shown from the main activity whose confirm opens the system wireless settings and then
 * runs the base confirm handling.
 */
package jalsavel.voiceprint;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import jalsavel.voiceprint.customui.MessageDialog;

/**
 * 既无网络又无声纹引擎时的提示，确认后打开网络设置
 */
public final class NetworkWarnDialog extends MessageDialog {
	final KSMainActivity activity;

	/**
	 * context builds the dialog, while activity is the one that starts the settings screen.
	 */
	public NetworkWarnDialog(KSMainActivity activity, Context context, String title, String msg, String okText, String cancelText) {
		super(context, title, msg, okText, cancelText);
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		super.onConfirm();
	}
}
