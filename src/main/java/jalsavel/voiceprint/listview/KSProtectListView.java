/*
 * Protection list of apps held in one expandable group whose children are appList. Each initList
 * call empties the list, shows it, and starts LoadProtectAppsTask to load the apps.
 */
package jalsavel.voiceprint.listview;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalsavel.voiceprint.adapter.ProtectAppAdapter;

/**
 * 软件保护列表：已安装的用户软件和可保护的系统软件
 */
public class KSProtectListView extends XListView {
	List appList = new ArrayList();
	ProtectAppAdapter adapter;
	/**
	 * Arrays.asList makes a fixed-size list, so these package names can't be added to or removed.
	 */
	final List<String> protectedSystemApps = Arrays.asList("com.android.dialer", "com.android.phone",
			"com.android.contacts", "com.android.mms", "com.android.messaging", "com.android.gallery3d",
			"com.android.gallery", "com.android.settings", "com.android.email", "com.android.browser");
	String myPackageName;

	public KSProtectListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPullRefreshEnabled(true);
	}

	public final void initList(FragmentActivity activity) {
		myPackageName = activity.getPackageName();
		// 页面留着同一个列表，再次显示时重新加载
		appList.clear();
		List groups = new ArrayList();
		groups.add("apps");
		List children = new ArrayList();
		children.add(appList);
		// A new adapter is built over the same appList each time, and the one group is expanded so
		// its rows show under the blank header.
		adapter = new ProtectAppAdapter(activity, groups, children);
		setAdapter(adapter);
		expandGroup(0);
		// Loading starts after the adapter is set, so the list is first shown empty.
		new LoadProtectAppsTask(this, activity).execute();
	}
}
