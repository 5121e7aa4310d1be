/*
 * Base page that inflates layoutId once and reuses the same root view each time the page is shown.
 * It puts the view back into its last container when needed, and takes it out of the support
 * library's wrapper frame when the view is destroyed. Subclasses set layoutId before the view is
 * first created.
 */
package jalsavel.voiceprint.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import jalsavel.shengwensuo.R;

/**
 * 页面基类：加载 layoutId 布局，保存所在界面
 */
public class BaseFragment extends Fragment {
	protected int layoutId;
	protected View rootView;
	protected FragmentActivity activity;
	protected Context context;
	private ViewGroup container;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a FragmentActivity.
		this.activity = (FragmentActivity) activity;
		this.context = activity;
	}

	/**
	 * 页面只加载一次布局，之后每次显示都用同一个 view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Because rootView is kept, whatever its views hold survives switching away and back.
		if (rootView == null)
			rootView = inflater.inflate(layoutId, container, false);
		// The container is kept only when non-null, so a later call without one still knows where
		// the view belongs.
		if (container != null)
			this.container = container;
		return rootView;
	}

	/**
	 * 用同一个页面再 replace 时，support 库先移除它（清掉容器 id）再加回来，这时没有容器：放回上次的容器
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (view.getParent() == null && container != null)
			container.addView(view);
	}

	/**
	 * 留下的 view 从 support 库包在外面的框上取下，框也从容器上取下
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The parent here is the wrapper frame; the view and then the frame are detached so the
		// same view can be added again next time.
		ViewGroup frame = (ViewGroup) rootView.getParent();
		frame.removeView(rootView);
		if (frame.getParent() != null)
			((ViewGroup) frame.getParent()).removeView(frame);
	}

	/**
	 * 开关图片与选中状态一致
	 */
	protected final void applyChecked(CheckBox box, boolean checked) {
		// Only the picture changes; the box's checked state is left as it is.
		box.setButtonDrawable(getResources().getDrawable(checked ? R.drawable.switch_on : R.drawable.switch_off));
	}
}
