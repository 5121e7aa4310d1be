package jalsavel.voiceprint.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jalsavel.voiceprint.adapter.ExpandableBaseAdapter;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.HttpUtils;

/**
 * 从服务器分页加载的列表：下拉刷新取第一页，上拉加载下一页；列表只有一组，组头不显示
 */
abstract class ServerListView extends XListView implements RefreshListener {
	/** The adapter's single group of rows. */
	protected final List rows = new ArrayList();
	private final String path;
	private final int pageSize;
	private ExpandableBaseAdapter adapter;
	/**
	 * Pages start at 1; onLoadMore asks for the page after the last one the server reported.
	 */
	private int page = 1;
	private boolean more;

	ServerListView(Context context, AttributeSet attrs, String path, int pageSize) {
		super(context, attrs);
		this.path = path;
		this.pageSize = pageSize;
		setPullRefreshEnabled(true);
		enableLoadMore();
		setRefreshListener(this);
	}

	/** The groups and the children of a list with the single group of rows. */
	protected final List[] singleGroup() {
		List groups = new ArrayList();
		groups.add("rows");
		List children = new ArrayList();
		// rows itself is the adapter's only child list, so fill changes what is shown once
		// notifyDataSetChanged runs.
		children.add(rows);
		return new List[] { groups, children };
	}

	protected final void show(ExpandableBaseAdapter adapter) {
		this.adapter = adapter;
		setAdapter(adapter);
		expandGroup(0);
	}

	@Override
	public void onRefresh() {
		request(1, false);
	}

	@Override
	public void onLoadMore() {
		request(page + 1, true);
	}

	private void request(int pageNo, boolean loadMore) {
		// With no network, no request is made and the pull state is finished instead.
		if (handleNoNetwork(context)) {
			finishDelayed();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("page", String.valueOf(pageNo));
		params.put("pageSize", String.valueOf(pageSize));
		HttpUtils.post(path, params, answerTo(loadMore));
	}

	/** The handler that reads the answer and calls handleResult. */
	abstract AsyncHttpResponseHandler answerTo(boolean loadMore);

	/** Puts the items of a page into the rows, after the earlier pages when loading more. */
	abstract void fill(List items, boolean loadMore);

	final void handleResult(Map result, boolean loadMore) {
		// The page number is taken from the reply rather than the request, so the next load-more
		// follows the server's numbering.
		page = CommonUtils.toInt(result.get("page"));
		more = CommonUtils.toBoolean(result.get("hasMore"));
		List items = (List) result.get("list");
		// A missing "list" counts as an empty page; on a refresh, rows are then left empty.
		fill(items == null ? new ArrayList() : items, loadMore);
		adapter.notifyDataSetChanged();
		// Reports whether any rows remain after this page.
		updateDataState(!rows.isEmpty());
	}

	/**
	 * From the last reply; false before any reply has arrived.
	 */
	final boolean hasMore() {
		return more;
	}
}
