/*
 * Serves pages from a caller-supplied fragment list: position n returns the nth fragment, and the
 * page count is the list size.
 */
package jalsavel.voiceprint.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

/**
 * ViewPager展示具体界面直接返回Fragment
 */
final class FragmentListAdapter extends FragmentPagerAdapter implements IconPagerAdapter  {

	private List<Fragment> fragments;

	public FragmentListAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments=fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	
	@Override
	public int getIconResId(int index) {
		// IconPagerAdapter needs an icon id per page; 0 is returned for every index, so no page
		// supplies an icon.
		return 0;
	}

}
