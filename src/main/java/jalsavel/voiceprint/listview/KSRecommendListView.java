package jalsavel.voiceprint.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jalsavel.voiceprint.adapter.RecommendAdapter;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.HttpUtils;

/**
 * 应用推荐列表，可分页加载
 */
public class KSRecommendListView extends XListView implements RefreshListener {
	private final List apps = new ArrayList();
	private final RecommendAdapter adapter;
	private int page = 1;
	private boolean more;

	public KSRecommendListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPullRefreshEnabled(true);
		enableLoadMore();
		List groups = new ArrayList();
		groups.add("apps");
		List children = new ArrayList();
		children.add(apps);
		adapter = new RecommendAdapter(context, groups, children);
		setAdapter(adapter);
		expandGroup(0);
		setRefreshListener(this);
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
		RequestParams params = new RequestParams();
		params.put("page", String.valueOf(pageNo));
		params.put("pageSize", "10");
		HttpUtils.post("/app/voice/recommendlist.htm", params, new RecommendResponseHandler(this, loadMore));
	}

	final void handleResult(Map result, boolean loadMore) {
		if (!loadMore) {
			apps.clear();
		}
		page = CommonUtils.toInt(result.get("page"));
		more = CommonUtils.toBoolean(result.get("hasMore"));
		List list = (List) result.get("list");
		if (list != null) {
			apps.addAll(list);
		}
		adapter.notifyDataSetChanged();
		updateDataState(!apps.isEmpty());
	}

	final boolean hasMore() {
		return more;
	}
}
