/*
 * Posts a recorded sample file to a fixed upload address through the shared asynchronous client in
 * HttpUtil, along with the caller's token and the app's package name. A failure is logged, and
 * nothing else is done with the reply.
 */
package com.melsatra.net;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melsatra.log.AppLog;
import com.melsatra.util.AppInfo;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads a recorded voice sample with the token the auth server issued.
 */
public final class FileUploader {
	static final String UPLOAD_URL = "https://upload.service.example/upload";

	public static void upload(Context context, Uri uri, String token) {
		RequestParams params = new RequestParams();
		params.put("token", token);
		params.put("appid", AppInfo.getAppId(context));
		try {
			// The Uri's path is read as a local file; if no file is there, nothing is sent and the
			// miss is logged.
			params.put("file", new File(uri.getPath()));
		} catch (FileNotFoundException e) {
			AppLog.error(FileUploader.class.getName(), "no sample to upload: " + uri);
			return;
		}
		// The post returns at once, and the answer arrives later on this handler.
		HttpUtil.request(UPLOAD_URL, params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				AppLog.error(FileUploader.class.getName(), "upload failed: " + content);
			}
		});
	}
}
