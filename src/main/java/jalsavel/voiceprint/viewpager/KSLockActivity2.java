/*
 * Shows a two-page lock built from fragments, with the voice layout on page 0 and the password
 * layout on page 1. The keyboard button switches to the password page, the voice button closes the
 * activity, and the back key is consumed.
 */
package jalsavel.voiceprint.viewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import jalsavel.shengwensuo.R;

public class KSLockActivity2 extends FragmentActivity {
	
	private ViewPager pager;//ViewPager对象  
	private FragmentListAdapter pagerAdapter;

	

	
	public void clickHandler(View view) {
		switch (view.getId()) {
		case R.id.voiceButton:
			finish();
			break;
		case R.id.keyboardButton:	//进入密码解锁界面
			// Page index 1 is the password fragment added second in onCreate.
			pager.setCurrentItem(1);
			break;
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		View rootView = View.inflate(this, R.layout.viewpager_lock, null);
		List<Fragment> fragments = new ArrayList<Fragment>();
		// The list order sets the page order, so the voice layout is the first page shown.
		fragments.add(new LayoutFragment(R.layout.lock_voice));
		fragments.add(new LayoutFragment(R.layout.lock_password));
		pagerAdapter=new FragmentListAdapter(getSupportFragmentManager(), fragments);

		pager=(ViewPager)rootView.findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		
		// The pages are fragments, which the fragment manager only finds in the activity's own
		// content, so the lock view is shown as the content rather than as an overlay.
		setContentView(rootView);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for back keeps the lock from being dismissed that way; other keys get
		// default handling.
		return (event.getKeyCode() == KeyEvent.KEYCODE_BACK) ? true : super.onKeyDown(keyCode, event); 
	}
}
