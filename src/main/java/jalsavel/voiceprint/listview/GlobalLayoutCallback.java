/*
 * Reads the header content's height once the first global layout has measured it and stores it in
 * headerHeight, the threshold XListView uses to start a refresh and to size the header while
 * refreshing.
 */
package jalsavel.voiceprint.listview;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	GlobalLayoutCallback(XListView xListView) {
		this.listView = xListView;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout() {
		listView.headerHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
