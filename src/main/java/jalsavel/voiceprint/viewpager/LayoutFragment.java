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
	}
	@SuppressLint("InlinedApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		try{
			view = inflater.inflate(layoutResId, null);
		}catch(Exception e){
			FileLogger.error("新版特性出错", e);
		}
		return view;
	}
}
