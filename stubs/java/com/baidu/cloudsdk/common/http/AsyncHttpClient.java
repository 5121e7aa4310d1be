/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.common.http;

import android.content.Context;

import com.baidu.cloudsdk.BaiduAPIResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/** Hands requests on to the loopj client, answering to the SDK's response handler. */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
	public void get(Context context, String url, RequestParams params, final BaiduAPIResponseHandler handler) {
		get(context, url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
				handler.onSuccess(response);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				handler.deliverFailure(error, content);
			}

			@Override
			public void onFailure(Throwable error, JSONObject response) {
				handler.deliverFailure(error, String.valueOf(response));
			}
		});
	}
}
