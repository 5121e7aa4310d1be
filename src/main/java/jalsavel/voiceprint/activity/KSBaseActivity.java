/*
 * Base for the screens here. onCreate registers the activity in ActivityStack, fixes portrait
 * orientation and music volume keys, builds the shared loading dialog and reads the "data" extra
 * map. Only then does it call initActionBar, so subclasses set their layout before calling
 * super.onCreate. Pause and resume are reported to Umeng analytics.
 */
package jalsavel.voiceprint.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.util.ActivityStack;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.customui.LoadingDialog;

/**
 * 基类,所有的activity都继承自该类
 */
public class KSBaseActivity extends Activity {
	//扩展对象
	protected Map extras;
	//弹出窗
	protected LoadingDialog loadingDialog;
	
	
	@SuppressLint("NewApi")
	protected void initActionBar() {
		try {
			// getActionBar exists from API 11 on, so the call is skipped on older versions; any
			// exception is ignored.
			if(AndroidUtils.sdkVersion >= 11){
				this.getActionBar().hide();
			}
		} catch (Exception ex) {
		}
	}
	
	protected final void setActionBarTitle(String value) {
		// If the current layout has no actionbar_center view, text is null and setText throws.
		TextView text = (TextView)this.findViewById(R.id.actionbar_center);
		text.setText(value);
	}
	
	/**
	 * 点击事件处理
	 * @param view
	 */
	public void clickHandler(View view) {
		// Both return buttons just finish; subclasses override this for their own buttons and fall
		// back here by default.
		switch (view.getId()) {
			case R.id.actionbar_left:
			case R.id.actionbar_leftreutn:{
				this.finish();//返回
			}break;
		}
	};
	
	@Override
	public void finish() {
		//去除变量
		this.extras = null;
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityStack.getInstance().addActivity(this);
		
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
				
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//初始化弹出窗
		loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.process_loading));
		//获取扩展对象
		extras = (Map) this.getIntent().getSerializableExtra("data");
		
		KSMainActivity.isMyLock = false;
		
		//初始化标题栏
		this.initActionBar();
	}
	
	
	@Override
    public void onPause() {
	       super.onPause();
	       // Paired with onPageStart in onResume under the same page name.
	       MobclickAgent.onPageEnd("SplashScreen");
	       MobclickAgent.onPause(this);//友盟
    }

	@Override 
	public void onResume() {
	   super.onResume();
	   MobclickAgent.onPageStart("SplashScreen");
	   MobclickAgent.onResume(this);//友盟
	}
	

}
