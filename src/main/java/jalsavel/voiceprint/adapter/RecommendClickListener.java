/*
 * Handles the install button of a recommended app. It reads appUrl and appName from the row map in
 * the clicked view's tag, starts an AppDownloadTask for them and logs any failure.
 */
package jalsavel.voiceprint.adapter;

import android.view.View;

import java.util.Map;

import jalsavel.voiceprint.customui.AppDownloadTask;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

final class RecommendClickListener implements View.OnClickListener {
	RecommendClickListener(RecommendAdapter adapter) {
		this.adapter = adapter;
	} 
	
	final RecommendAdapter adapter;

	@Override
	public final void onClick(View v) {
		try {
			Map row = (Map)v.getTag();
			 String appUrl = CommonUtils.toStringSafe(row.get("appUrl"));
			
			 String appName = CommonUtils.toStringSafe(row.get("appName"));
			
			 new AppDownloadTask(adapter.context, 1, appName, appUrl).start();
		} catch (Exception e) {
			FileLogger.error("下载  应用推荐出错", e);
		}
	}
	
}
