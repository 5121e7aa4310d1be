package jalsavel.voiceprint.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalsavel.voiceprint.adapter.ThemeAdapter;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.HttpUtils;

/**
 * 锁屏主题列表：每行三个位置，第一个位置是默认主题，其余是服务器上的主题，可分页加载
 */
public class KSThemeListView extends XListView implements RefreshListener {
	private final List themes = new ArrayList();
	private final List rows = new ArrayList();
	private final ThemeAdapter adapter;
	private int page = 1;
	private boolean more;

	public KSThemeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPullRefreshEnabled(true);
		enableLoadMore();
		List groups = new ArrayList();
		groups.add("themes");
		List children = new ArrayList();
		children.add(rows);
		adapter = new ThemeAdapter(context, groups, children);
		setAdapter(adapter);
		expandGroup(0);
		setRefreshListener(this);
	}

	public final void initList() {
		refresh();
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
		if (handleNoNetwork(context)) {
			finishDelayed();
			return;
		}
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.put("page", String.valueOf(pageNo));
		params.put("pageSize", "8");
		HttpUtils.post("/app/voice/themelist.htm", params, new ThemeResponseHandler(this, loadMore));
	}

	/**
	 * 把返回的主题排成每行三个，第一行第一个是默认主题
	 */
	final void handleResult(Map result, boolean loadMore) {
		if (!loadMore) {
			themes.clear();
			themes.add("default");
		}
		page = CommonUtils.toInt(result.get("page"));
		more = CommonUtils.toBoolean(result.get("hasMore"));
		List list = (List) result.get("list");
		if (list != null) {
			themes.addAll(list);
		}
		rows.clear();
		for (int i = 0; i < themes.size(); i += 3) {
			Map row = new HashMap();
			row.put("imgInfo1", themes.get(i));
			row.put("imgInfo2", i + 1 < themes.size() ? themes.get(i + 1) : null);
			row.put("imgInfo3", i + 2 < themes.size() ? themes.get(i + 2) : null);
			rows.add(row);
		}
		adapter.notifyDataSetChanged();
		updateDataState(!rows.isEmpty());
	}

	final boolean hasMore() {
		return more;
	}
}
