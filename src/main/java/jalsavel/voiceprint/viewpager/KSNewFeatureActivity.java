/*
 * Shows five intro pages, each a LayoutFragment over one layout, in a ViewPager whose circle
 * indicator follows the current page. A preference keyed by the app_versionName string records
 * that the intro was seen. On create, an existing key clears KSMainActivity.isMyLock. Pressing
 * start writes the key and launches KSMainActivity only the first time; it finishes every time.
 */
package jalsavel.voiceprint.viewpager;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.util.ActivityStack;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.SettingPrefs;

/**
 * 新特性功能的展现
 */
public class KSNewFeatureActivity extends FragmentActivity {

	private ViewPager viewPager;	
	private PageIndicator mIndicator;
	private FragmentListAdapter pagerAdapter;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强行竖屏
		AndroidUtils.setFullScreen(this);//设置Activity全屏
		ActivityStack.getInstance().addActivity(this);
		
		setContentView(R.layout.viewpager_newfeature);
		try {
			// getActionBar exists from API level 11; the catch covers it returning null when the
			// theme has no action bar.
			if(AndroidUtils.sdkVersion>=11){
				this.getActionBar().hide();
			}
		} catch (Exception e) {
		}
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new LayoutFragment(R.layout.newfeature1));
		fragments.add(new LayoutFragment(R.layout.newfeature2));
		fragments.add(new LayoutFragment(R.layout.newfeature3));
		fragments.add(new LayoutFragment(R.layout.newfeature4));
		// The layouts run newfeature1 to 4 and then newfeature6; list order is page order.
		fragments.add(new LayoutFragment(R.layout.newfeature6));
		pagerAdapter=new FragmentListAdapter(getSupportFragmentManager(),fragments);

		viewPager = (ViewPager)findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		
		mIndicator=(CirclePageIndicator)findViewById(R.id.indicator);		
		// CirclePageIndicator.setViewPager needs the pager to already have an adapter, hence this
		// order.
		mIndicator.setViewPager(viewPager);
		
		
		boolean isExistVersionName = SettingPrefs.contains(this,this.getString(R.string.app_versionName));
		if(isExistVersionName){
			KSMainActivity.isMyLock=false;
		}
	}
	
	public void clickHandler(View view) {
		switch(view.getId()){
			case R.id.start:{
				boolean isExistVersionName = SettingPrefs.contains(this,this.getString(R.string.app_versionName));
				// A missing key means first run: the key is stored as true before KSMainActivity
				// starts, so later presses skip this branch.
				if(!isExistVersionName){
					SettingPrefs.putBoolean(this, this.getString(R.string.app_versionName), true);
					AndroidUtils.startActivity(this, null, KSMainActivity.class);
				}
				this.finish();
				break;
			}
		}
	}
}
