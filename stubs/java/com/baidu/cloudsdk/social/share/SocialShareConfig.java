/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.social.share;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Texts and asset pictures of the share panel (assets/socialshare/). */
public class SocialShareConfig {
	private static SocialShareConfig instance;
	private final Map<String, String> strings = new HashMap<String, String>();

	private SocialShareConfig() {
		strings.put("titlebar_text", "分享到");
		strings.put("cancel_button_text", "取消");
		strings.put("send_button_text", "发送");
		strings.put("unknown_street", "未知街道");
		strings.put("insert_location", "插入位置");
		strings.put("sinaweibo", "新浪微博");
		strings.put("qzone", "QQ空间");
		strings.put("weixin", "微信");
		strings.put("sms", "短信");
	}

	public static synchronized SocialShareConfig getInstance(Context context) {
		if (instance == null) {
			instance = new SocialShareConfig();
		}
		return instance;
	}

	public String getAssetFileName(String name) {
		return "socialshare/" + name + ".png";
	}

	public String getString(String key) {
		String value = strings.get(key);
		return value == null ? key : value;
	}

	public String[] getMediaTypes() {
		return new String[] { "sinaweibo", "qzone", "weixin", "sms" };
	}
}
