/*
 * Requests an upload token over HTTP with the app name, app id and a fixed bucket, leaving the
 * reply to TokenResponseHandler, which reads owner state through this task.
 */
package com.melsatra.Engine;

import com.melsatra.net.HttpUtil;
import com.melsatra.util.AppInfo;
import com.loopj.android.http.RequestParams;

final class UploadTask implements Runnable {
	
	final RecognitionEngine owner;
	
	UploadTask(RecognitionEngine recognitionEngine) {
		this.owner = recognitionEngine;
	}
	@Override
	public void run() {
		RequestParams params = new RequestParams();
		params.put("appname", AppInfo.getAppName(owner.context));
		params.put("appid", AppInfo.getAppId(owner.context));
		params.put("bucket", "loverun");
		
		HttpUtil.request("https://auth.service.example/auth/uptoken", params,
				new TokenResponseHandler(this));
	}

}
