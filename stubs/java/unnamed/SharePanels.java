/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Builds the share panel of the chosen style; the panel classes are package-private here. */
public final class SharePanels {
	public static View create(Context context, boolean iosLike, View.OnClickListener listener) {
		return iosLike ? new IosLikeShareLayout(context, listener) : new DefaultShareLayout(context, listener);
	}
}
