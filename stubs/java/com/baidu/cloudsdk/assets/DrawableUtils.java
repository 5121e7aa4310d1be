/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class DrawableUtils {
	/** A picture from the app's assets, or null when there is none. */
	public static Drawable getDrawable(Context context, String assetFileName) {
		try {
			InputStream in = context.getAssets().open(assetFileName);
			try {
				return Drawable.createFromStream(in, assetFileName);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/** A size given for a 720 pixel wide screen, scaled to this screen's width. */
	public static int fix720px(Context context, int px) {
		return px * context.getResources().getDisplayMetrics().widthPixels / 720;
	}
}
