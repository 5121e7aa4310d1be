/*
 * Shows a full-screen lock that is unlocked either by tapping the stored four-digit password on
 * five shuffled digit buttons or by voiceprint verification through a RecognitionEngine that
 * reports back through the EngineListener callbacks. With a "packName" extra the lock is the
 * activity's own content and listens for ACTION_CLOSE_SYSTEM_DIALOGS; without it the same layout
 * is shown through LockOverlayManager. A one-second timer task refreshes the clock. The password
 * buffer and the recording flag are shared by the button, touch and engine paths. On success,
 * onUnlockSuccess stores per-package unlock markers, disables the keyguard and finishes.
 */
package jalsavel.voiceprint.viewpager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import com.melsatra.Engine.EngineListener;
import com.melsatra.Engine.RecognitionEngine;
import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.MainHandler;
import jalsavel.voiceprint.customui.LockOverlayManager;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.FileUtils;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.util.SoundPlayer;

@SuppressLint("NewApi")
public class KSLockActivity extends Activity implements EngineListener {
	
	ViewPager pager;//ViewPager对象  
	TextView voiceHintText,timeText,dateText,weekText;
	private Button firstDigitButton, secondDigitButton, thirdDigitButton, fourthDigitButton, fifthDigitButton;
	ImageView voiceButton;
	private RecognitionEngine voiceEngine=null;
	private String password,packName;
	/**
	 * Digits tapped so far; emptied after a wrong four-digit attempt or when it grows past four
	 * characters.
	 */
	private StringBuilder passwordInput;
	/**
	 * Set true when startVoiceRegistration starts a task; only stopRecording sets it back to
	 * false.
	 */
	boolean recording;
	private TimerTask clockTask;
	/**
	 * Static, so the decoded theme image outlives one activity instance; onCreate recycles the
	 * previous bitmap before decoding a new one.
	 */
	private static Bitmap themeBitmap=null;
	private View themeView;
	private ActivityManager activityManager;
	private MainHandler voiceHandler;
	Handler messageHandler=new Handler(new LockMessageHandler(this));
	ImageView voiceTrackView,voiceWasherView;
	private Animation washerAnimation;
	
	// 按音量等级（1-9）生成放大动画，其他等级不缩放
	static AnimationSet createScaleAnimation(int level, int duration) {
		float scaleY = 1.2F;
		AnimationSet set = new AnimationSet(true);
		float scaleX;
		switch (level) {
		case 1:
			scaleX = 1.2F;
			break;
		case 2:
			scaleX = 1.4F;
			scaleY = 1.4F;
			break;
		case 3:
			scaleX = 1.6F;
			scaleY = 1.6F;
			break;
		case 4:
			scaleX = 1.8F;
			scaleY = 1.8F;
			break;
		case 5:
			scaleX = 2.0F;
			scaleY = 2.0F;
			break;
		case 6:
			scaleX = 2.2F;
			scaleY = 2.2F;
			break;
		case 7:
			scaleX = 2.4F;
			scaleY = 2.4F;
			break;
		case 8:
			scaleX = 2.6F;
			scaleY = 2.6F;
			break;
		case 9:
			scaleX = 2.8F;
			scaleY = 2.8F;
			break;
		default:
			scaleY = 1.0F;
			scaleX = 1.0F;
			break;
		}
		// The animation grows a further 0.2 from the level's start scale around the view centre;
		// for example level 3 goes from 1.6 to 1.8, while level 0 or anything above 9 goes from
		// 1.0 to 1.2.
		ScaleAnimation animation = new ScaleAnimation(scaleX, scaleX + 0.2F, scaleY, 0.2F + scaleY,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(duration);
		set.addAnimation(animation);
		return set;
	}
	
	// 错误提示动画：标记闪动后缩小
	static AnimationSet createErrorAnimation() {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation animation = new ScaleAnimation(1.2F, 0.8F, 1.2F, 0.8F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(300);
		// Two repeats make three 300 ms passes, about 900 ms of pulsing.
		animation.setRepeatCount(2);
		set.addAnimation(animation);
		return set;
	}

	// 输错密码后的暂停结束，重新显示数字按钮
	final void onDelayFinished() {
		setButtonsVisibility(View.VISIBLE);
	}

	final void onTimerTick() {
		updateClock();
	}

	final void finishUnlock() {
		finish();
	}

	// 停止本界面开始的录音，以便可以再次说话
	final void stopRecording() {
		if (voiceEngine != null && voiceEngine.isListening()) {
			voiceEngine.stopTask();
		}
		recording = false;
	}

	private void onPasswordDigit(View digitButton) {
		voiceHintText.setText("");
		if (digitButton instanceof TextView) {
			// A buffer already longer than four characters counts as a wrong entry and starts
			// over.
			if (passwordInput.length() > 4) {
				voiceHintText.setText(getString(R.string.error_pwd));
				passwordInput.setLength(0);
			} else {
				String digit = CommonUtils.toStringSafe(((TextView)digitButton).getText());
				passwordInput.append(digit);
				int keyCount = passwordInput.length();
				FileLogger.info(" 设置选择的密码 key:  "+keyCount);
				// The comparison runs as soon as four digits are in, so only a four-character
				// stored password can match from the buttons.
				if (keyCount >= 4) {
					String pwd = passwordInput.toString();
					FileLogger.info(" 设置选择的密码 pwd");
					if (pwd!=null && pwd.equals(password)) {
						onUnlockSuccess();
					} else {
						voiceHintText.setText(getString(R.string.error_pwd));
						FileLogger.info("  密码错误!");
						passwordInput.setLength(0);
						// The buttons stay hidden until onDelayFinished shows them again, which
						// blocks rapid retries.
						setButtonsVisibility(View.GONE);
						new DelayTask(this).execute();
					}
				}
			}
		}
	}
	
	// 刷新时间、日期和星期显示
	final void updateClock() {
		try {
			new Date();
			String time = CommonUtils.formatNow("HH:mm");
			String day = CommonUtils.formatNow("MM月dd日");
			String week = "星期";
			// 1 maps to 日 (Sunday) and 2 to 7 map to 一 through 六; any other value leaves only the
			// 星期 prefix.
			switch (CommonUtils.getDayOfWeek()) {
			case 1:
				week = "星期" + "日";
				break;
			case 2:
				week = "星期" + "一";
				break;
			case 3:
				week = "星期" + "二";
				break;
			case 4:
				week = "星期" + "三";
				break;
			case 5:
				week = "星期" + "四";
				break;
			case 6:
				week = "星期" + "五";
				break;
			case 7:
				week = "星期" + "六";
				break;
			default:
				break;
			}
			timeText.setText(time);
			dateText.setText(day);
			weekText.setText(week);
		} catch (Exception e) {
			FileLogger.error("解锁界面-时间设置错误", e);
		}
	}
	
	final void setButtonsVisibility(int visibility) {
		firstDigitButton.setVisibility(visibility);
		secondDigitButton.setVisibility(visibility);
		thirdDigitButton.setVisibility(visibility);
		fourthDigitButton.setVisibility(visibility);
		fifthDigitButton.setVisibility(visibility);
	}
	
	/**
	 * The engine is created lazily once and then kept until onDestroy shuts it down. Its run loop
	 * starts on its own thread after initialize and prepare.
	 */
	final RecognitionEngine getVoiceEngine() {
		if (this.voiceEngine == null) {
			this.voiceEngine = new RecognitionEngine(this, this);
			this.voiceEngine.setEngineType(1);
			this.voiceEngine.initialize();
			this.voiceEngine.prepare();
			new Thread(this.voiceEngine).start();
		}
		return this.voiceEngine;
	}
	
	private void setupDigitButtons() {
		try {
			List<String> digits = new ArrayList<>();
			for (int i = 0; i <= 9; i++) {
				digits.add(i+"");
			}
			FileLogger.info("  设置密码文字视图");
			Set<String> selectedDigits = new HashSet<String>();
			// Each distinct password digit is taken out of the pool and put in the set, so a
			// repeated digit such as the 1s in "1123" yields one button.
			for (int i = 0; i < password.length(); i++) {
				String digit = String.valueOf(password.charAt(i));
				selectedDigits.add(digit);
				digits.remove(digit);
			}
			// This tops the set up to five with random digits from the remaining pool; for "1123"
			// the set is {1,2,3}, so two of the other seven digits are added.
			int randomCount = 5 - selectedDigits.size();
			for (int i = 0; i < randomCount; i++) {
				int randomIndex = (int)(Math.random()*(digits.size()));
				selectedDigits.add(digits.remove(randomIndex));
			}
			List<String> buttonDigits = new ArrayList<String>();
			for (String s : selectedDigits) {
				buttonDigits.add(s);
			}
			FileLogger.info("  设置密码文字视图  buttonDigits: "+buttonDigits);
			// HashSet order is not random, so the shuffle is what moves the password digits to
			// unpredictable button positions.
			Collections.shuffle(buttonDigits);
			firstDigitButton.setText(buttonDigits.get(0));
			secondDigitButton.setText(buttonDigits.get(1));
			thirdDigitButton.setText(buttonDigits.get(2));
			fourthDigitButton.setText(buttonDigits.get(3));
			fifthDigitButton.setText(buttonDigits.get(4));
		} catch (Exception e) {
			FileLogger.error("解锁界面-密码设置错误", e);
		}
	}
	
	private void onUnlockSuccess() {
		FileLogger.info( " 本次解锁成功，添加成功标识  1111 packName: "+packName);
		try {
			// Keys are built from the package name, for example "pkg_time" holds the unlock time
			// and "pkg_flag" holds true.
			if(CommonUtils.isNotEmpty(packName)) {
				String key=packName+"_time";
				String packNameSFlag=packName+"_flag";
				FileLogger.info( " 本次解锁成功，添加成功标识 2222 packName: "+packName+"  :"+CommonUtils.nowTime());
				SettingPrefs.putString(this, key, CommonUtils.nowTime());
				SettingPrefs.putBoolean(this, packNameSFlag, true);
			}
			try {
				KeyguardManager keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
				// This is wrapped in its own catch so that a failing keyguard call still lets the
				// views be cleared and the activity finish.
				keyguardManager.newKeyguardLock("MainActivity").disableKeyguard();
			} catch (Throwable e) {
				FileLogger.error("去除系统锁屏", e);
			}
			if(pager!=null) {
				pager.post(new ClearViewsRunnable(this));
			}
		}catch(Throwable e) {
			FileLogger.error("验证成功", e);
		}
		// This is reached even when a step above threw, so a successful unlock always closes the
		// lock screen.
		finish();
		if(KSMainActivity.isLockShown) {
			KSMainActivity.isLockShown=false;
			KSMainActivity.isMyLock=false;
		}
	}
	
	final void returnToHome() {
		if(clockTask!=null) {
			clockTask.cancel();
			clockTask=null;
		}
		// The pager is nulled here, which is why onUnlockSuccess checks it before posting.
		pager.removeAllViews();
		pager = null;
		// At SDK level 7 or below the locked package is restarted; on later levels only its
		// background processes are killed.
		if (AndroidUtils.sdkVersion <= 7) {
			activityManager.restartPackage(packName);
		} else {
			activityManager.killBackgroundProcesses(packName);
		}
		LockOverlayManager.getInstance(this).hide();
		// The home intent sends the user to the launcher instead of back into the locked app.
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homeIntent);
		finish();
	}
	
	final void startVoiceRegistration() {
		try {
			FileLogger.info(" 开始注册声纹 ============:  ");
			getVoiceEngine();
			voiceTrackView.setVisibility(View.VISIBLE);
			voiceWasherView.setVisibility(View.VISIBLE);
			voiceWasherView.startAnimation(washerAnimation);
			voiceHandler.setLockActivity(this);
			// If the engine is listening and this screen is recording, a press stops it. If this
			// screen is not recording, a new task starts. An unregistered engine only gets the
			// error reset.
			if (getVoiceEngine().isRegistered()) {
				if (getVoiceEngine().isListening() && recording) {
					resetVoiceViews();
				} else if(!recording){
					recording = true;
					SoundPlayer.getInstance().playSound("recordbegin", false);
					// The name passed to startTask comes from preferences and falls back to a
					// string resource.
					String voiceName = SettingPrefs.getString(this, "voicesuName", this.getString(R.string.comm_voiceName1));
					voiceEngine.startTask(0, voiceName);
				}
			} else {
				resetVoiceViews();
			}
		} catch (Throwable e) {
			FileLogger.error("开始注册声纹", e);
		}
	}
	
	final void resetVoiceViews() {
		// The task is stopped but the recording flag is not cleared here; only stopRecording
		// clears it.
		if (recording) {
			if (voiceEngine != null && voiceEngine.isListening()) {
				voiceEngine.stopTask();
			}
		}
		// The view changes are posted to the views, so this can be called from engine callbacks as
		// well as from the UI thread.
		voiceTrackView.post(new ErrorAnimationRunnable(this));
		voiceWasherView.post(new HideViewRunnable(this));
		voiceHintText.post(new HideSecondViewRunnable(this));
	}
	
	private void hideVoiceTrack() {
		voiceTrackView.post(new LockVoiceBackgroundRunnable(this));
	}
	
	@Override
	public final void onRecordStart() {
		FileLogger.info("开始录音..................................");
		voiceButton.post(new ResetBackgroundRunnable(this));
	}
	
	@Override
	public final void onVolumeChanged(int volume) {
		FileLogger.info(" 解锁 录音音量 1111:"+volume);
		// Integer division turns the raw volume into a scale level; for example 4600 gives 3, and
		// 15000 or more gives a level above 9, which createScaleAnimation treats as no
		// enlargement.
		int rmsLevel = volume / 1500;
		FileLogger.info("解锁 录音音量 22222:"+rmsLevel);
		// The level goes through the shared MainHandler, whose lock activity is set in
		// startVoiceRegistration.
		voiceHandler.sendMessage(voiceHandler.obtainMessage(202, rmsLevel));
	}
	
	public final void onRmsChanged(Object level) {
		int rmsLevel = CommonUtils.toInt(level);
		FileLogger.info("录音音量  onRmsChanged :"+rmsLevel);
		// Level 0 hides both voice indicators; any other level shows them and pulses the track for
		// 500 ms.
		if (rmsLevel == 0) {
			voiceTrackView.setVisibility(View.GONE);
			voiceWasherView.setVisibility(View.GONE);
		} else {
			voiceWasherView.setVisibility(View.VISIBLE);
			voiceWasherView.startAnimation(washerAnimation);
			voiceTrackView.setVisibility(View.VISIBLE);
			AnimationSet set = createScaleAnimation(rmsLevel, 500);
			voiceTrackView.setBackgroundResource(R.drawable.voice_track);
			voiceTrackView.startAnimation(set);
			set.startNow();
		}
	}
	
	@Override
	public final void onRecordEnd(boolean result) {
		FileLogger.info("结束录音...................");
		// A failed recording shows an error text at once and runs RecordStopTask after one second;
		// a successful one plays the end sound and resets the views.
		if (!result) {
			hideVoiceTrack();
			voiceHintText.post(new VoiceErrorTextRunnable(this));
			voiceHandler.postDelayed(new RecordStopTask(this), 1000);
		} else {
			SoundPlayer.getInstance().playVoiceprint("recordend");
			resetVoiceViews();
		}
	}
	
	@Override
	public final void onTrainStart() {
		FileLogger.info("开始训练...................");
	}
	
	@Override
	public final void onTrainEnd(int result) {
		FileLogger.info("结束训练...................");
		if (result == 24) {
			FileLogger.info("训练成功...................");
		}
	}
	
	@Override
	public final void onVerifyStart() {
		FileLogger.info("声纹验证开始...");
		
	}
	
	@Override
	public final void onTrainStep(int len) {
		FileLogger.info("训练步骤到第 "+len+" 次了");
	}
	
	public void clickHandler(View viewParam) {
		FileLogger.info("clickHandler 界面单击事件 view: "+viewParam);
		switch (viewParam.getId()) {
		case R.id.button1:
			FileLogger.info("====button1");
			onPasswordDigit(viewParam);
			break;
		case R.id.button2:
			FileLogger.info("====button2");
			onPasswordDigit(viewParam);
			break;
		case R.id.button3:
			FileLogger.info("====button3");
			onPasswordDigit(viewParam);
			break;
		case R.id.button4:
			FileLogger.info("====button4");
			onPasswordDigit(viewParam);
			break;
		case R.id.button5:
			FileLogger.info("====button5");
			onPasswordDigit(viewParam);
			break;
		}
	}
	
	@Override
	public final void onRecordError() {
		FileLogger.info("录音异常...................");
		hideVoiceTrack();
		voiceHintText.post(new RecordStopRunnable(this));
		// The retry step runs 500 ms after the error text is posted.
		voiceHandler.postDelayed(new RecordStopRetryRunnable(this), 500);
	}
	
	@Override
	public final void onVerifyResult(int result) {
		// Result 7 is the only value treated as a successful verification.
		if (result == 7) {
			FileLogger.info("验证成功...................");
			onUnlockSuccess();
			SoundPlayer.getInstance().playVoiceprint("registersuccess");
		} else {
			FileLogger.info("验证失败...................");
			hideVoiceTrack();
			voiceHintText.post(new ErrorTextRunnable(this));
		}
		// This runs after both success and failure, 500 ms later.
		voiceHandler.postDelayed(new ErrorTextUpdateRunnable(this), 500);
	}
	 
	@Override
	public void finish() {
		try {
			if(clockTask!=null) {
				clockTask.cancel();
				clockTask=null;
			}
			// The receiver is registered only when packName is set, so it is unregistered only in
			// that case; exceptions are ignored, so a second call from onDestroy does no harm.
			if(CommonUtils.isNotEmpty(packName)) {
				unregisterReceiver(closeDialogReceiver);
			}
		} catch (Exception e) {
		}
		super.finish();
	}
	
	/**
	 * This receives ACTION_CLOSE_SYSTEM_DIALOGS while the lock guards a named package.
	 */
	private BroadcastReceiver closeDialogReceiver=new LockScreenReceiver(this);
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		passwordInput = new StringBuilder();
		voiceHandler=MainHandler.getInstance();
		// Creating the engine here starts its thread before the user first touches the voice
		// button.
		getVoiceEngine();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		activityManager=(ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		Intent intent= getIntent();
		packName = intent.getStringExtra("packName");// 包名
		// With a package name the lock is this activity's content; otherwise it is drawn through
		// LockOverlayManager, which returnToHome hides again.
		if(CommonUtils.isNotEmpty(packName)) {
			setContentView(R.layout.viewpager_lock);
			pager=(ViewPager)findViewById(R.id.pager);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			registerReceiver(closeDialogReceiver, filter);
		}else{
			View rootView = View.inflate(this, R.layout.viewpager_lock, null);
			pager=(ViewPager)rootView.findViewById(R.id.pager);
			LockOverlayManager kso = LockOverlayManager.getInstance(this);
			kso.setView(rootView);
			kso.show();
		}

		
		ArrayList<View> pageViews = new ArrayList<View>();
		
		LayoutInflater mLi = getLayoutInflater();
		View view = mLi.inflate(R.layout.lock_voice, null);
		voiceButton=(ImageView)view.findViewById(R.id.voiceButton);
		themeView=view.findViewById(R.id.theme);
		voiceHintText=(TextView)view.findViewById(R.id.voeceEText);
		String themebg=SettingPrefs.getString(this, "themebg","");
		
		voiceTrackView=(ImageView)view.findViewById(R.id.voiceTrack);
		voiceWasherView=(ImageView)view.findViewById(R.id.voiceWasher);
		washerAnimation=AnimationUtils.loadAnimation(this,R.anim.tween);
		// Without a stored password the default is "0000".
		password = SettingPrefs.getString(this, "voicepwd","0000");
		FileLogger.info( "  密码已加载");
		if(CommonUtils.isEmpty(themebg) || "default".equals(themebg)) {
			themeView.setBackgroundResource(R.drawable.theme1);
		}else {
			String themeDirectory=FileUtils.getImageDir()+themebg;
			File themeImg= new File(themeDirectory);
			if(themeImg.exists()) {
				try {
					// The previous bitmap is recycled before the new decode so that two
					// full-screen images are not held at once.
					if(themeBitmap!=null && !themeBitmap.isRecycled()) {
						themeBitmap.recycle();
						themeBitmap=null;
						System.gc();
					}
				}catch(Exception e) {
					
				}

				themeBitmap = AndroidUtils.decodeBitmapFile(themeDirectory);

				if(themeBitmap!=null && !themeBitmap.isRecycled()) {
					themeView.setBackgroundDrawable(new BitmapDrawable(themeBitmap));
				}else {
					themeView.setBackgroundResource(R.drawable.theme1);
				}
			}else {
				themeView.setBackgroundResource(R.drawable.theme1);
			}
		}

		pageViews.add(view);

		// The adapter gets a single page, the voice lock view.
		pager.setAdapter(new LockPagerAdapter(this,pageViews));//设置适配器  

		
		timeText=(TextView)view.findViewById(R.id.time);
		dateText=(TextView)view.findViewById(R.id.day);
		weekText=(TextView)view.findViewById(R.id.week);
		
		firstDigitButton = (Button)view.findViewById(R.id.button1);
		secondDigitButton = (Button)view.findViewById(R.id.button2);
		thirdDigitButton = (Button)view.findViewById(R.id.button3);
		fourthDigitButton = (Button)view.findViewById(R.id.button4);
		fifthDigitButton = (Button)view.findViewById(R.id.button5);
		// The task starts at once and repeats every 1000 ms; it is cancelled in finish and
		// returnToHome.
		if(clockTask==null) {
			clockTask=new LockTimerTask(this);
			CommonUtils.getTimer().schedule(clockTask, 0, 1000);
		}
		// This must run after the password is loaded and the five buttons are bound, because it
		// reads the one and writes to the others.
		setupDigitButtons();
		VoiceButtonTouchListener voiceListener=new VoiceButtonTouchListener(this);
		voiceButton.setOnTouchListener(voiceListener);
		
		// With the "bscreen" preference on, listening starts as soon as the lock appears, without
		// a touch.
		boolean bscreen=SettingPrefs.getBoolean(this,"bscreen");
		if(bscreen) {
			try {
				voiceButton.setBackgroundResource(R.drawable.lock_reul);
				if(!getVoiceEngine().isRegistered()){
					voiceHintText.setText(getString(R.string.comm_novoice));
				}
				if (getVoiceEngine().isListening()) {
					resetVoiceViews();
				} else {
					voiceHintText.setText("");
					startVoiceRegistration();
				}
			} catch (Exception e) {
				FileLogger.error("亮屏立即说密码", e);
				resetVoiceViews();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back leaves through returnToHome only when a package is locked; for the overlay lock the
		// key is consumed and nothing happens.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(CommonUtils.isNotEmpty(packName)) {
				returnToHome();
				flag = super.onKeyDown(keyCode, event);
			}
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The static flag is cleared whenever the lock leaves the foreground, not only on unlock.
		KSMainActivity.isLockShown=false;
	}

	@Override
	protected void onDestroy() {
		if (voiceEngine != null) {
			// The engine is shut down here and not in finish, so its thread lives as long as this
			// instance.
			voiceEngine.shutdown();
		}
		// Destroyed without finish (a configuration change, the system reclaiming it): the
		// receiver is unregistered here too.
		try {
			if(CommonUtils.isNotEmpty(packName)) {
				unregisterReceiver(closeDialogReceiver);
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
