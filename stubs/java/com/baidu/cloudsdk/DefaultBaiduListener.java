/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk;

import org.json.JSONObject;

public class DefaultBaiduListener implements IBaiduListener {
	public void onComplete() {
	}

	public void onComplete(JSONObject response) {
	}

	public void onError(BaiduException error) {
	}

	public void onCancel() {
	}
}
