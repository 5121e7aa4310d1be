/*
 * Fragment that inflates one layout; its id travels in the arguments bundle, so the fragment can
 * be rebuilt through the no-argument constructor.
 */
package jalsavel.voiceprint.viewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalsavel.voiceprint.util.FileLogger;

@SuppressLint("ValidFragment")
public final class LayoutFragment extends Fragment {
	private int layoutResId;
	
	public LayoutFragment(){
		super();
	}
	
	public LayoutFragment(int layoutResId) {
		super();
		this.layoutResId = layoutResId;
		// 布局 id 存入参数，系统用空构造器重建本页时仍可取回
		Bundle args = new Bundle();
		args.putInt("layoutResId", layoutResId);
		setArguments(args);
	}
	@SuppressLint("InlinedApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		if (getArguments() != null) {
			// Arguments override the field. With neither set, the id stays 0, inflation throws,
			// and after logging null is returned, so no view shows.
			layoutResId = getArguments().getInt("layoutResId");
		}
		try{
			view = inflater.inflate(layoutResId, null);
		}catch(Exception e){
			FileLogger.error("新版特性出错", e);
		}
		return view;
	}
}
