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

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
		this.context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(layoutId, container, false);
		return rootView;
	}

	/**
	 * 开关图片与选中状态一致
	 */
	protected final void applyChecked(CheckBox box, boolean checked) {
		box.setButtonDrawable(getResources().getDrawable(checked ? R.drawable.switch_on : R.drawable.switch_off));
	}
}
