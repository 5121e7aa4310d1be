/*
 * Builds, on a background thread, the list of installed apps shown by KSProtectListView and hands
 * it to the view on the UI thread. loadAppList walks the installed packages and keeps each one as
 * a map with appType, packName, appName and its ApplicationInfo under appIcon. It skips packages
 * with no versionName or an empty package name, system apps not listed in protectedSystemApps, and
 * the package equal to myPackageName. onPostExecute appends the maps to appList, refreshes the
 * adapter, schedules the delayed header reset and turns pull-to-refresh off.
 */
package jalsavel.voiceprint.listview;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

/** 加载全部应用 */
final class LoadProtectAppsTask extends AsyncTask {

	final KSProtectListView listView;
	private final FragmentActivity activity;

	LoadProtectAppsTask(KSProtectListView kSProtectListView, FragmentActivity activity) {
		this.listView = kSProtectListView;
		this.activity = activity;
	}

	private List loadAppList() {
		try {
			FileLogger.info("软件保护列表  初始化数据 2222");
			PackageManager manager = activity.getPackageManager();
			List result = new ArrayList();
			final List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
			for (final PackageInfo packageInfo : packageInfos) {
				// 包名
				String packName = CommonUtils.nullToEmpty(packageInfo.packageName);
				if (packageInfo.versionName == null || CommonUtils.isEmpty(packName)) {
					continue;
				}
				ApplicationInfo appInfo = packageInfo.applicationInfo;
				Map map = new HashMap();
				// FLAG_SYSTEM set means a system app, which is kept only when its package name is
				// in protectedSystemApps and is then labelled as system software.
				if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
					FileLogger.info("软件保护列表  初始化数据  packageName: " + packName + "  appName: " + CommonUtils.toStringSafe(appInfo.loadLabel(manager)));
					if (listView.protectedSystemApps.contains(packName)) {
						map.put("appType", CommonUtils.nullToEmpty(activity.getString(R.string.proctect_ststemsoftware)));
					} else {
						continue;
					}
				} else {
					FileLogger.info("软件保护列表  初始化数据 33333  myPackName: " + listView.myPackageName + " packNames: " + packName);
					// 該處判斷是不是自己
					if (listView.myPackageName == null || !listView.myPackageName.equals(packName)) {
						map.put("appType", CommonUtils.nullToEmpty(activity.getString(R.string.proctect_usersoftware)));
					} else {
						continue;
					}
				}
				map.put("packName", packName);
				map.put("appName", CommonUtils.toStringSafe(appInfo.loadLabel(manager)));
				map.put("appIcon", appInfo);
				result.add(map);
			}
			return result;
		} catch (Throwable ex) {
			FileLogger.error("软件保护列表", ex);
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return loadAppList();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		List<Map<String, Object>> mapList = (List<Map<String, Object>>) obj;
		super.onPostExecute(mapList);
		// A null or empty list leaves appList and the adapter untouched, but the reset and the
		// disabling of pull-to-refresh still run.
		if (mapList != null && mapList.size() > 0) {
			listView.appList.addAll(mapList);
			listView.adapter.notifyDataSetChanged();

		}
		listView.finishDelayed();
		listView.setPullRefreshEnabled(false);
	}
}
