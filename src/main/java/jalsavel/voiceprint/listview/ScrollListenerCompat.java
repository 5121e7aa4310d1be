package jalsavel.voiceprint.listview;

import android.widget.AbsListView;

/**
 * Scroll listener type checked by XListView while its header or footer scrolls.
 */
public interface ScrollListenerCompat extends AbsListView.OnScrollListener {

}
