/*
 * Makes a tap on the footer start load-more through triggerLoadMore, which ignores the tap while
 * the header or footer is in state 2.
 */
package jalsavel.voiceprint.listview;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
	final XListView listView;

	FooterClickListener(XListView xListView) {
		this.listView = xListView;
	}

	@Override
	public final void onClick(View view) {
		listView.triggerLoadMore();
	}
}
