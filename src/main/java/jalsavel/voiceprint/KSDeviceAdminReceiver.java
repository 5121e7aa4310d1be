package jalsavel.voiceprint;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 设备管理员（防止卸载）开关变化时更新系统设置中的开关
 */
public class KSDeviceAdminReceiver extends DeviceAdminReceiver {

	@Override
	public void onEnabled(Context context, Intent intent) {
		updateSwitch(context, true);
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		updateSwitch(context, false);
	}

	private static void updateSwitch(Context context, boolean enabled) {
		KSMainActivity main = ((KSApplication) context.getApplicationContext()).getMainActivity();
		if (main != null) {
			main.setSwitchChecked(enabled);
		}
	}
}
