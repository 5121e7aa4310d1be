/*
 * Starts a refresh 100 ms after XListView.refresh: the listener is called only if no refresh is
 * already running, then the header is shown in state 2 and animated.
 */
package jalsavel.voiceprint.listview;

final class DelayedRefreshTask implements Runnable {
	final XListView listView;

	DelayedRefreshTask(XListView xListView) {
		this.listView = xListView;
	}

	@Override
	public final void run() {
		if (listView.refreshListener != null && !listView.refreshing) {
			listView.refreshing = true;
			listView.refreshListener.onRefresh();
		}
		if (listView.header.getState() != 2) {
			listView.header.setState(2);
			// With refreshing true, smoothScrollHeader animates only a header taller than
			// headerHeight, so the extra 5 pixels make it slide back to exactly headerHeight.
			listView.header.setVisibleHeight(listView.headerHeight + 5);
			listView.smoothScrollHeader();
		}
	}
}
