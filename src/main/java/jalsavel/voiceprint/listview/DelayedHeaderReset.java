/*
 * Posted one second after finishDelayed, this puts an XListView's header and footer back to state
 * 0, ends any refresh or load-more still running and stamps the header with the current time.
 */
package jalsavel.voiceprint.listview;

import jalsavel.voiceprint.util.CommonUtils;

final class DelayedHeaderReset implements Runnable {
    final XListView listView;

    DelayedHeaderReset(XListView xListView) {
        this.listView = xListView;
    }

    @Override
    public final void run() {
        listView.header.setState(0);
        listView.footer.setState(0);

        listView.finishRefresh();
        listView.finishLoadMore();
        listView.setHeaderTime(CommonUtils.nowTime());
    }
}
