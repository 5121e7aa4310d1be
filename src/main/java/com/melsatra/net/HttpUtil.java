/*
 * Sends POST requests through one shared asynchronous client that is set up once with a timeout.
 */
package com.melsatra.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Asynchronous requests of the engine (upload token, sample upload).
 */
public final class HttpUtil {
	private static final AsyncHttpClient client = new AsyncHttpClient();

	static {
		// 15000 milliseconds, or 15 seconds, for every request this client sends.
		client.setTimeout(15000);
	}

	public static void request(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, handler);
	}
}
