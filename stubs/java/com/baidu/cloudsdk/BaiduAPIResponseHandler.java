/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk;

import org.json.JSONObject;

/** Answer of one SDK request: a JSON reply goes to the listener, a failure becomes its error. */
public class BaiduAPIResponseHandler {
	protected final String url;
	protected final IBaiduListener listener;

	public BaiduAPIResponseHandler(String url, IBaiduListener listener) {
		this.url = url;
		this.listener = listener;
	}

	public void onSuccess(JSONObject response) {
		if (listener != null) {
			listener.onComplete(response);
		}
	}

	protected void onFailure(Throwable error, String content) {
		if (listener != null) {
			listener.onError(new BaiduException(url + ": " + content));
		}
	}

	public final void deliverFailure(Throwable error, String content) {
		onFailure(error, content);
	}
}
