/*
 * Serves KSLockActivity3's views: position n adds the nth view to the pager and returns that same
 * view as the page key, and destroy removes it again.
 */
package jalsavel.voiceprint.viewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 锁屏界面Adapter
 */
public final class LockPagerAdapter3 extends PagerAdapter{

	//界面列表
	private List<View> views;
	//所属Activity
	final KSLockActivity3 activity;

	public LockPagerAdapter3(KSLockActivity3 activity, List<View> views) {
		super();
		this.activity = activity;
		this.views = views;
	}
	
	/**
	 * 销毁position位置的界面
	 */
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}
	/**
	 * 获得当前界面数
	 */
	public int getCount() {
		return views.size();
	}

	/**
	 * 初始化position位置的界面
	 */
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		// The same object is the key, so isViewFromObject below is a plain identity check.
		return views.get(position);
	}
	/**
	 * 判断是否由对象生成界面
	 */
	public boolean isViewFromObject(View v, Object o) {
		return (v == o);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// null means nothing is restored; the views come back from the list held in memory.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
