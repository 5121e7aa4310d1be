/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.social.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.share.ui.ShareContentEditDialog;

import unnamed.SharePanels;

/** Shows the share panel; a chosen target opens the edit dialog, cancel closes the panel. */
public class SocialShare {
	public enum UIWidgetStyle {
		DEFAULT, IOSLIKE
	}

	private static SocialShare instance;
	private final Context context;
	private final String apiKey;
	private Dialog panel;

	private SocialShare(Context context, String apiKey) {
		this.context = context;
		this.apiKey = apiKey;
	}

	public static synchronized SocialShare getInstance(Context context, String apiKey) {
		if (instance == null || instance.context != context) {
			instance = new SocialShare(context, apiKey);
		}
		return instance;
	}

	public Dialog getPanel() {
		return panel;
	}

	public void show(View parent, final ShareContent content, UIWidgetStyle style, final IBaiduListener listener) {
		panel = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		View.OnClickListener click = new View.OnClickListener() {
			public void onClick(View view) {
				panel.dismiss();
				if ("cancel".equals(view.getTag())) {
					listener.onCancel();
				} else {
					new ShareContentEditDialog(context, content, String.valueOf(view.getTag()), listener).show();
				}
			}
		};
		panel.setContentView(SharePanels.create(context, style == UIWidgetStyle.IOSLIKE, click));
		panel.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		panel.getWindow().setGravity(Gravity.BOTTOM);
		panel.show();
	}
}
