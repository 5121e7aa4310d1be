/*
 * Keeps the protected-app list in step with checkbox clicks. Each click reads the row map stored
 * in the checkbox tag and adds or removes that row's package name in the adapter's
 * checkedPackages. It then publishes the list to KSService.lockedPackages and saves it, joined, to
 * the "packageName" preference.
 */
package jalsavel.voiceprint.adapter;

import android.view.View;
import android.widget.CheckBox;

import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSService;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;

final class ProtectCheckListener implements View.OnClickListener {
	
	final ProtectAppAdapter adapter;
	
	ProtectCheckListener(ProtectAppAdapter adapter) {
		this.adapter = adapter;
	}	
	
	@Override
	public final void onClick(View v) {
		int id = v.getId();
		FileLogger.info(" isCheck 2222: " + id);
		switch (id) {
		case R.id.checkBoxItem: {
			try {
				CheckBox checkBox = (CheckBox)v;
				// The CheckBox has already toggled by the time onClick runs, so this value is the
				// new state.
				boolean isCheck = checkBox.isChecked();
				
				checkBox.setChecked(isCheck);
				
				Map row = (Map)v.getTag();
				
				String packageName = CommonUtils.toStringSafe(row.get("packName"));
				FileLogger.info(" 软件保护 adapter packageName :" + packageName) ;
				if (isCheck) {
					adapter.checkedPackages.add(packageName);
				}
				else
				{
					adapter.checkedPackages.remove(packageName);
				}
				KSService.lockedPackages = adapter.checkedPackages;
				SettingPrefs.putString(adapter.context, "packageName", CommonUtils.joinList(adapter.checkedPackages));
				
				
			} catch (Exception e) {
				FileLogger.error("软件保护", e);
			}
		}break;
		}
	}
	

}
