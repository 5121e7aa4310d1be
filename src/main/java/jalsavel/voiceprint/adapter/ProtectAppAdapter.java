/*
 * Shows apps in an expandable list with a checkbox per app that marks it as protected. The checked
 * package names live in checkedPackages, which is loaded once from the "packageName" preference.
 * getChildView reads that list to set each checkbox, and the shared ProtectCheckListener edits the
 * same list and writes it back when a box is clicked.
 */
package jalsavel.voiceprint.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;

public final class ProtectAppAdapter extends ExpandableBaseAdapter {

	private View.OnClickListener clickListener;
	
	/**
	 * Package names of protected apps. ProtectCheckListener hands this same list object to
	 * KSService.lockedPackages, so changes made here are visible there too.
	 */
	ArrayList checkedPackages;
	
	public ProtectAppAdapter(Context context, List groups, List children) {
		super(context, groups, children);
		String packageName = SettingPrefs.getString(context, "packageName", "");
		FileLogger.info(" pNames 11111: " + packageName);
		checkedPackages = (ArrayList) CommonUtils.splitToList(packageName);
		// Guards against splitToList returning null, so the later contains, add and remove calls
		// always have a list to work on.
		if (checkedPackages == null) {
			checkedPackages = new ArrayList();
		}
		
	}

	@Override
	@SuppressWarnings("rawtypes")
	public final View getChildView(int groupPosition,
            int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
		ProtectViewHolder holder = null;
		if (convertView == null) {
	        convertView = LayoutInflater.from(context).inflate(R.layout.listitem_protect, null);
	        holder = new ProtectViewHolder(this);
	        holder.icon = (ImageView) convertView.findViewById(R.id.img);
	        holder.name = (TextView) convertView.findViewById(R.id.name);
	        holder.tip = (TextView) convertView.findViewById(R.id.tip);
	        holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBoxItem);
	        // One listener instance serves every row of this adapter; it finds its row through the
	        // checkbox tag set below.
	        if (clickListener == null) {
	        	clickListener = new ProtectCheckListener(this); 
	        }
    		holder.checkBox.setOnClickListener(clickListener);
    		
	        convertView.setTag(holder);
	    } else {
	       holder = (ProtectViewHolder) convertView.getTag();
	    }
		
		Map row = (Map)this.getChild(groupPosition, childPosition);
		
		Object packageInfo = row.get("appIcon");
		PackageManager packageManager = context.getPackageManager();
		// appIcon holds an ApplicationInfo, and its icon is loaded through the PackageManager.
		if (packageInfo instanceof ApplicationInfo) {
			Drawable icon = ((ApplicationInfo)packageInfo).loadIcon(packageManager);
			holder.icon.setImageDrawable(icon);
		}
		Object appName = row.get("appName");
		holder.name.setText(CommonUtils.toStringSafe(appName));
		
		
		Object appType = row.get("appType");
		holder.tip.setText(CommonUtils.toStringSafe(appType));
		
		holder.checkBox.setTag(row);
		String packageName = CommonUtils.toStringSafe(row.get("packName"));
		
		FileLogger.info(" 软件保护 adapter packageName: " + packageName + "  packageNames: " + checkedPackages) ;
		// Both branches set the state because a recycled view may still show the previous row's
		// check.
		if (checkedPackages.contains(packageName)) {
			holder.checkBox.setChecked(true);
		}
		else
		{
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}
	
}
