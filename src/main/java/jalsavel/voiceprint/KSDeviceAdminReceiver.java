/*
 * Device-admin receiver that mirrors the admin being turned on or off onto the switch in the main
 * activity. It finds the activity through KSApplication and does nothing if there is no main
 * activity or no switch view.
 */
package jalsavel.voiceprint;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import jalsavel.shengwensuo.R;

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
		// Casts the application context, so the app must run as KSApplication.
		KSMainActivity main = ((KSApplication) context.getApplicationContext()).getMainActivity();
		if (main == null) {
			return;
		}
		// 开关没点过时还没找过；系统设置页不在屏幕上时没有开关，下次显示时按管理员状态设置
		if (main.unBox == null) {
			main.unBox = (CheckBox) main.findViewById(R.id.unBox);
		}
		if (main.unBox != null) {
			main.setSwitchChecked(enabled);
		}
	}
}
