/*
 * Load-more footer: an inflated content view whose hint follows a state from 0 to 2 and whose
 * bottom margin grows as the list is pulled up. hide and show act on the content, not on the
 * footer itself.
 */
package jalsavel.voiceprint.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalsavel.shengwensuo.R;

/**
 * 加载更多脚：状态 0 查看更多，1 松开加载，2 正在加载；上拉时增加底部边距
 */
public final class XListViewFooter extends LinearLayout {
	private final View content;
	private final TextView hintView;
	private int state;

	public XListViewFooter(Context context) {
		super(context);
		content = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// findViewById searches the content added just above, so it has to come after addView.
		hintView = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
	}

	public final void setState(int state) {
		this.state = state;
		// Any state other than 1 or 2 shows the default hint but is still stored as given.
		hintView.setText(state == 2 ? "正在加载…" : state == 1 ? "松开加载更多" : "查看更多");
	}

	public final int getState() {
		return state;
	}

	public final void setBottomMargin(int margin) {
		LayoutParams params = (LayoutParams) content.getLayoutParams();
		// Negative margins clamp to 0, so -15 becomes 0.
		params.bottomMargin = Math.max(margin, 0);
		content.setLayoutParams(params);
	}

	public final int getBottomMargin() {
		return ((LayoutParams) content.getLayoutParams()).bottomMargin;
	}

	public final void hide() {
		content.setVisibility(View.GONE);
	}

	public final void show() {
		content.setVisibility(View.VISIBLE);
	}
}
