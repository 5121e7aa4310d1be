/*
 * Pull-to-refresh header: an inflated container that starts at height 0 and whose height follows
 * the pull, with a hint that follows a state from 0 to 2.
 */
package jalsavel.voiceprint.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalsavel.shengwensuo.R;

/**
 * 下拉刷新头：状态 0 下拉刷新，1 松开刷新，2 正在刷新；可见高度随下拉变化
 */
public final class XListViewHeader extends LinearLayout {
	private final View container;
	private final TextView hintView;
	private int state;

	public XListViewHeader(Context context) {
		super(context);
		container = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		// Height 0 keeps the header collapsed until setVisibleHeight gives it a height.
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
	}

	public final void setState(int state) {
		this.state = state;
		// Unknown states show the pull hint but are still stored as given.
		hintView.setText(state == 2 ? "正在刷新…" : state == 1 ? "松开刷新" : "下拉刷新");
	}

	public final int getState() {
		return state;
	}

	public final void setVisibleHeight(int height) {
		LayoutParams params = (LayoutParams) container.getLayoutParams();
		// Negative heights clamp to 0, so pulling back past the start just collapses the header.
		params.height = Math.max(height, 0);
		container.setLayoutParams(params);
	}

	public final int getVisibleHeight() {
		// Returns the height set here, not a measured one.
		return container.getLayoutParams().height;
	}
}
