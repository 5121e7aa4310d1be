/*
 * Shows a two-page lock screen, a voice page and a password page, in a ViewPager, either as this
 * activity's own content or inside the LockOverlayManager window. A non-empty packName intent
 * extra picks the first mode and also registers LockCloseReceiver, so both its broadcast and the
 * back key lead to exitToHome. exitToHome kills that package's background processes, hides the
 * overlay, starts the home screen and finishes. In packName mode, finish and onDestroy unregister
 * the receiver.
 */
package jalsavel.voiceprint.viewpager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.customui.LockOverlayManager;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;

@SuppressLint("NewApi")
public class KSLockActivity3 extends Activity{
	private ViewPager viewPager;
	private ActivityManager activityManager;
	private String packName;
	
	//处理Home广播
	//使用广播接收器处理home逻辑
	private BroadcastReceiver closeReceiver=new LockCloseReceiver(this);

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// The window is configured before any content is set, because requestWindowFeature fails
		// once content exists. FLAG_SHOW_WHEN_LOCKED and FLAG_DISMISS_KEYGUARD let this screen
		// appear over the keyguard.
		super.onCreate(savedInstanceState);
		//设置Activity无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//锁屏时显示
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		//解除键盘锁
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		
		activityManager=(ActivityManager)getSystemService(ACTIVITY_SERVICE);
		packName=getIntent().getStringExtra("packName");
		if(CommonUtils.isNotEmpty(packName)){ //外部其他程序打开一个悬浮于其上的界面
			this.setContentView(R.layout.viewpager_lock);
			viewPager=(ViewPager) findViewById(R.id.pager);
			
			//注册接收关闭系统窗口广播(如,Home键等)
			IntentFilter filter=new IntentFilter();
			// The system broadcasts ACTION_CLOSE_SYSTEM_DIALOGS on Home or recent apps, which
			// never reach onKeyDown.
			filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			registerReceiver(closeReceiver,filter);
		}else{ //无包名时以悬浮窗口显示界面
			// In overlay mode the layout is inflated without a parent and never set as content;
			// the overlay manager takes the view.
			View view = View.inflate(this,R.layout.viewpager_lock,null);
			viewPager=(ViewPager) view.findViewById(R.id.pager);
			
			LockOverlayManager manager = LockOverlayManager.getInstance(this);
			manager.setView(view);
			manager.show();
		}
		
		// Page order matters: index 0 is the voice page, and index 1 is the password page that
		// keyboardButton switches to.
		List<View> views = new ArrayList<View>();
		View voiceView = getLayoutInflater().inflate(R.layout.lock_voice,null);
		View keyboardView = getLayoutInflater().inflate(R.layout.lock_password, null);
		views.add(voiceView);
		views.add(keyboardView);
		viewPager.setAdapter(new LockPagerAdapter3(this,views));
		
	}

	public void clickHandler(View v) { 
		switch(v.getId()){
		case R.id.voiceButton:{
			CommonUtils.isNotEmpty(packName);
			LockOverlayManager.getInstance(this).hide();
			this.finish();
			break;
		}
		case R.id.keyboardButton:{
			viewPager.setCurrentItem(1);
			break;
		}
		}
	}	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// status starts true, so a back press without packName is reported as handled and the lock
		// screen stays up.
		boolean status = true;
		//判读具体按键
		switch (event.getKeyCode()) {
			//返回键处理点
			case KeyEvent.KEYCODE_BACK: {
				if(CommonUtils.isNotEmpty(packName)){ //非系统锁屏启动的才进行处理
					exitToHome();
					status = super.onKeyDown(keyCode, event);
				}
				break;
			}
			default: {
				status = super.onKeyDown(keyCode, event);
				break;
			}
		}
		return status;
	}

	final void exitToHome() {
		//结束后台应用程序集
		if(AndroidUtils.sdkVersion<=7){
			// restartPackage is used for SDK 7 and below; killBackgroundProcesses, added in API
			// level 8, is used otherwise.
			activityManager.restartPackage(packName);
		}else{
			activityManager.killBackgroundProcesses(packName);
		}
		
		//从悬浮窗口移除界面
		LockOverlayManager manager = LockOverlayManager.getInstance(this);
		manager.hide();
		
		
		//回到程序平台
		Intent i= new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK with CLEAR_TOP starts the launcher in its own task; finish then removes this
		// screen.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	@Override
	public void finish() {
		try{
			boolean isEmpty=CommonUtils.isNotEmpty(packName);
			if(isEmpty){ //当程序不是锁定开机时
				unregisterReceiver(closeReceiver);
			}
		}catch(Exception e){}
		super.finish();
	}	

	@Override
	protected void onDestroy() {
		// 未经 finish 销毁时（如配置变化、系统回收）也注销广播接收器
		try{
			// If finish has already unregistered the receiver, this call throws
			// IllegalArgumentException, and the catch absorbs it.
			if(CommonUtils.isNotEmpty(packName)){
				unregisterReceiver(closeReceiver);
			}
		}catch(Exception e){}
		super.onDestroy();
	}
	
}
