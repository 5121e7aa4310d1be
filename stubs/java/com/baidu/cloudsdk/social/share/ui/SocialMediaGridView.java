/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.social.share.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.social.share.SocialShareConfig;

/** One row of share targets; each target carries its media type as tag. */
public class SocialMediaGridView extends LinearLayout {
	public static class GridViewParams {
		public int mFixedHeight;
		public boolean mNeedTextShadow;
		public int mItemTextColor;
		public int mItemTextShadowColor;
		public int mPageIndicatorLayoutHeight;
		public String mCurrentPageIcon;
		public String mNonCurrentPageIcon;
	}

	public SocialMediaGridView(Context context, GridViewParams params, OnClickListener listener) {
		super(context);
		setOrientation(HORIZONTAL);
		setMinimumHeight(params.mFixedHeight);
		SocialShareConfig config = SocialShareConfig.getInstance(context);
		for (String media : config.getMediaTypes()) {
			TextView item = new TextView(context);
			item.setText(config.getString(media));
			item.setTextColor(params.mItemTextColor);
			if (params.mNeedTextShadow) {
				item.setShadowLayer(1.0f, 0.0f, 1.0f, params.mItemTextShadowColor);
			}
			Drawable icon = DrawableUtils.getDrawable(context, config.getAssetFileName(media));
			item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
			item.setGravity(Gravity.CENTER);
			item.setTag(media);
			item.setOnClickListener(listener);
			addView(item, new LayoutParams(0, params.mFixedHeight, 1));
		}
	}
}
