/*
 * Theme grid loaded from the server eight items per page and shown in rows of three, with a
 * built-in default theme first. Each page is added to a flat theme list, and the rows are rebuilt
 * from that list.
 */
package jalsavel.voiceprint.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalsavel.voiceprint.adapter.ThemeAdapter;

/**
 * 锁屏主题列表：每行三个位置，第一个位置是默认主题，其余是服务器上的主题
 */
public class KSThemeListView extends ServerListView {
	private final List themes = new ArrayList();

	public KSThemeListView(Context context, AttributeSet attrs) {
		super(context, attrs, "/app/voice/themelist.htm", 8);
		List[] lists = singleGroup();
		show(new ThemeAdapter(context, lists[0], lists[1]));
	}

	public final void initList() {
		refresh();
	}

	@Override
	final AsyncHttpResponseHandler answerTo(boolean loadMore) {
		// The loading dialog is shown before each request is sent.
		loadingDialog.show();
		return new ThemeResponseHandler(this, loadMore);
	}

	/**
	 * 把主题排成每行三个，第一行第一个是默认主题
	 */
	@Override
	final void fill(List items, boolean loadMore) {
		if (!loadMore) {
			themes.clear();
			themes.add("default");
		}
		themes.addAll(items);
		// Rows are rebuilt from the whole list every time. For example, the default plus 8 themes
		// makes 9 items in 3 full rows, and 8 more make 17 items in 6 rows, the last holding 2
		// themes with imgInfo3 null.
		rows.clear();
		for (int i = 0; i < themes.size(); i += 3) {
			Map row = new HashMap();
			row.put("imgInfo1", themes.get(i));
			row.put("imgInfo2", i + 1 < themes.size() ? themes.get(i + 1) : null);
			row.put("imgInfo3", i + 2 < themes.size() ? themes.get(i + 2) : null);
			rows.add(row);
		}
	}
}
