/*
 * Recommendation list loaded from the server ten items per page; a refresh replaces the rows, and
 * loading more appends to them.
 */
package jalsavel.voiceprint.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import jalsavel.voiceprint.adapter.RecommendAdapter;

/**
 * 应用推荐列表
 */
public class KSRecommendListView extends ServerListView {

	public KSRecommendListView(Context context, AttributeSet attrs) {
		super(context, attrs, "/app/voice/recommendlist.htm", 10);
		// The adapter is built over the base class's single group, so it shows whatever fill
		// writes into rows.
		List[] lists = singleGroup();
		show(new RecommendAdapter(context, lists[0], lists[1]));
	}

	@Override
	final AsyncHttpResponseHandler answerTo(boolean loadMore) {
		// Creates a new handler for each request, told whether that request loads more.
		return new RecommendResponseHandler(this, loadMore);
	}

	@Override
	final void fill(List items, boolean loadMore) {
		if (!loadMore) {
			rows.clear();
		}
		rows.addAll(items);
	}
}
