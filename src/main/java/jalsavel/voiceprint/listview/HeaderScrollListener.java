/*
 * Callback that is told whether a list has scrolled away from its top.
 */
package jalsavel.voiceprint.listview;

/**
 * 列表是否离开顶部
 */
public interface HeaderScrollListener {
	void onScrolledAwayFromTop(boolean away);
}
