package jalsavel.voiceprint.listview;

/**
 * ListView 刷新监听器
 */
public interface RefreshListener {

	/** 下拉刷新*/
    abstract void onRefresh();

    /**上拉加载更多*/
    abstract void onLoadMore();
}
