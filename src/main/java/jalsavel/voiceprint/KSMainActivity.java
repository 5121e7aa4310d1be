/*
 * Runs the app's main screen: a sliding left menu whose entries swap fragment pages into the
 * content frame, and a settings panel whose clicks store sound, screen and time-limit choices and
 * turn device admin on or off. When isMyLock is set and the recognition engine reports a
 * registered speaker, onResume opens the lock activity; onPause and onCreate set the flag again so
 * the next onResume repeats the check. Menu taps go through clickHandler, which records
 * currentMenuId and sets the left icon to the drawer or arrow image, then calls switchMenuItem.
 * Back presses, from the action bar or the key, use handleBackNavigation to return detail pages to
 * the main page. switchMenuItem sets the switching flag and ignores calls until onSwitchFinished
 * or a failed switch clears it.
 */
package jalsavel.voiceprint;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.melsatra.Engine.RecognitionEngine;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.activity.KSAboutUsActivity;
import jalsavel.voiceprint.activity.KSRecommendActivity;
import jalsavel.voiceprint.activity.KSSuggestActivity;
import jalsavel.voiceprint.activity.KSWebViewActivity;
import jalsavel.voiceprint.config.ShareConfig;
import jalsavel.voiceprint.customui.RadioListDialog;
import jalsavel.voiceprint.customui.ToastUtil;
import jalsavel.voiceprint.fragments.BaseFragment;
import jalsavel.voiceprint.fragments.LeftMenuFragment;
import jalsavel.voiceprint.fragments.MenuItem;
import jalsavel.voiceprint.fragments.RegisterFragment;
import jalsavel.voiceprint.listener.ShareListener;
import jalsavel.voiceprint.util.ActivityStack;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.HttpUtils;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.util.SoundPlayer;
import jalsavel.voiceprint.viewpager.KSLockActivity;
import jalsavel.voiceprint.viewpager.KSNewFeatureActivity;

import org.json.JSONObject;

/**
 * Extends the sliding-menu fragment activity, so getSlidingMenu, setBehindContentView and toggle
 * come from that base class.
 */
@SuppressLint({ "InlinedApi", "NewApi" })
public class KSMainActivity extends SlidingFragmentActivity {

	private TextView titleView;
	private String packageName;
	private String dataPath;
	private CheckBox soundBox;
	private CheckBox bscreenBox;
	private TextView timeLimitView;
	// Package-private and looked up lazily in settingClick; setSwitchChecked uses it without a
	// lookup, so a settings click on the uninstall row must have filled it first.
	CheckBox unBox;
	boolean switching;
	// Once a manual update check starts this turns true, and from then on checkUpdate skips every
	// request, automatic ones included, for this activity instance.
	boolean noUpdate;
	// Maps menu ids to MenuItem entries that carry the page fragment and its title; switchMenuItem
	// reads both.
	private PageFactory pageRegistry;
	// Static and so shared by all instances; true means the next onResume must ask the engine
	// whether a speaker is registered.
	public static boolean isMyLock;
	// Set when this activity starts the lock activity; nothing in this class clears it.
	public static boolean isLockShown;
	// Used by switchMenuItem to mark tabs; if it is null when the highlighted entry changes, the
	// exception is caught there, switching is reset and the page stays the same.
	LeftMenuFragment menuHighlighter;
	private ImageView leftIcon;
	private RadioListDialog timeLimitDialog;
	private Intent lockIntent;
	// Menu text view now drawn as selected; null until the first switch, which treats the
	// main_page entry as the old selection.
	private TextView currentMenuView;
	private boolean isReady = false;
	String title = "声纹主界面";
	// Time in milliseconds of the back press that showed the exit toast; 0 means no pending press.
	private long lastBackPressTime = 0;
	// Tracks the page on show: the main_* ids are top-level menu pages, the *PLay ids are detail
	// pages opened from a button, and back navigation returns those to the main page.
	private int currentMenuId = R.id.main_page;

	// Fills packageName and dataPath only when empty, and returns only the package name, so code
	// that needs dataPath must call this first, as onResume does. dataPath is the parent of the
	// files directory.
	private String getPackagePath() {
		if (CommonUtils.isEmpty(packageName))
			packageName = getClass().getPackage().getName();
		if (CommonUtils.isEmpty(dataPath))
			dataPath = getApplication().getFilesDir().getParent();
		return packageName;
	}

	// Builds a JSON string with the Wi-Fi MAC and a device id, which falls back from the telephony
	// id to the MAC and then to ANDROID_ID when each is empty. Any exception makes the method
	// return null.
	private static String getDeviceInfo(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();

			String mac = info.getMacAddress();
			json.put("mac", mac);
			String device_id = tm.getDeviceId();
			if (TextUtils.isEmpty(device_id))
				device_id = mac;
			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);

			return json.toString();
		} catch (Exception e) {
		}

		return null;
	}

	// Registers the activity with the stack and the application, clears page data, builds the
	// layout and sliding menu, and then starts the timed and network work.
	public void onCreate(Bundle savedInstanceState) {
		FileLogger.info("=============MainActivity===onCreate========");
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		ActivityStack.getInstance().addActivity(this);
		KSApplication app = (KSApplication) getApplication();
		app.setMainActivity(this);

		// hide screen keyboard at the beginning
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		pageRegistry = PageFactory.getInstance(this);
		// clear old data
		pageRegistry.clear();

		setContentView(R.layout.main_layout);
		titleView = (TextView) findViewById(R.id.actionbar_center);
		leftIcon = (ImageView) findViewById(R.id.actionbar_left);

		SlidingMenu sm = getSlidingMenu();
		setBehindContentView(R.layout.menu_left);
		sm.setSlidingEnabled(true);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.selector_mainshadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// Behind scroll scale 0 keeps the menu fixed while the content slides over it; the fade
		// degree dims the menu by a quarter.
		sm.setBehindScrollScale(0);
		sm.setFadeDegree(0.25f);
		FragmentManager fm = getSupportFragmentManager();
		// Fragment setup is posted to the menu view's queue, so it runs on the UI thread after
		// onCreate returns rather than during it.
		sm.post(new FragmentInitRunnable(this, fm));

		// Makes the first onResume test for a registered speaker.
		isMyLock = true;

		// The delayed runnable runs on the main thread five seconds after creation.
		new Handler().postDelayed(new MainInitRunnable(this), 5 * 1000);

		SoundPlayer player = SoundPlayer.getInstance();
		player.init(this);
		MobclickAgent.updateOnlineConfig(this);

		// The install report runs only while the stored isInstalled flag is false.
		boolean isInstalled = SettingPrefs.getBoolean(this, "isInstalled");
		FileLogger.info("计算安装量  isInstalled: " + isInstalled);
		if (!isInstalled) {
			InstallReportTask reportTask = new InstallReportTask(this);
			reportTask.execute();
		}

		// The warning dialog appears only when the network is down and the engine also failed to
		// prepare; catching Throwable keeps Errors from the engine call from ending onCreate.
		try {
			boolean oldNetwork = AndroidUtils.isNetworkAvailable(this);
			boolean engineOK = RecognitionEngine.prepareEngine(this);
			if (!oldNetwork && !engineOK) {

				String title = getString(R.string.comm_novoicetip);
				String message = getString(R.string.network_disconnect);
				String okString = getString(R.string.comm_yes);
				String cancelString = getString(R.string.comm_no);

				NetworkWarnDialog dlg = new NetworkWarnDialog(this, this,
						title, message, okString, cancelString);
			}

		} catch (Throwable e) {
			FileLogger.error("没有授权", e);
		}
		// The device info is only written to the log here.
		String deviceInfo = getDeviceInfo(this);
		FileLogger.info("设备识别信息  deviceInfo: " + deviceInfo);
	}

	// Re-arms the lock check so the next onResume tests for a registered speaker again.
	public void onPause() {
		super.onPause();
		FileLogger.info("==================onPause=========");
		MobclickAgent.onPause(this);
		isMyLock = true;
	}

	public void onResume() {
		super.onResume();
		FileLogger.info("==================onResume=========");
		MobclickAgent.onResume(this);

		// show the lock screen when a speaker is registered
		if (isMyLock) {
			// Called for its side effect of filling dataPath, which the engine call below needs.
			getPackagePath();
			FileLogger.info("  软件保护 packPath: " + packageName
					+ "  KSMainActivity.isMyLock " + isMyLock);
			boolean registered = RecognitionEngine.isSpeakerRegistered(dataPath);
			if (registered) {
				isLockShown = true;
				lockIntent = new Intent(this, KSLockActivity.class);
				// NEW_TASK starts the lock screen in its own task; the package name travels in the
				// packName extra.
				lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				lockIntent.putExtra("packName", getPackagePath());
				startActivity(lockIntent);
			}

			// Cleared whether or not the lock opened, so a second onResume without an onPause
			// between them does not launch it twice.
			isMyLock = false;
		}

	}

	// One click handler for the action bar and the menu entries. Example: tapping registerPLay
	// sets currentMenuId to registerPLay, shows the arrow icon and switches to the main_register
	// page; a later back press then returns to the main page.
	public void clickHandler(View view) {
		int tag = 0;
		int targetMenuId = R.id.main_page;
		FileLogger.info("主界面点击事件 view: " + view);
		tag = view.getId();
		FileLogger.info(" 注册  3333333: " + tag);
		switch (tag) {
		case R.id.actionbar_left:
			// While the register entry is selected and pinTouched is false, the left button opens
			// an exit dialog for the register page instead of navigating back.
			if (currentMenuView != null) {
				if (currentMenuView.getId() == R.id.main_register
						&& !RegisterFragment.pinTouched) {
					RegisterFragment rpage = (RegisterFragment) pageRegistry
							.getPage(R.id.main_register).fragment;
					ExitDialog dlg = new ExitDialog(this,
							this, this.getString(R.string.register_nofail),
							getString(R.string.register_nofailtip), rpage);
				} else {
					handleBackNavigation();
				}
			} else {
				handleBackNavigation();
			}
			return;
		// Sharing returns at once and does not change the page.
		case R.id.actionbar_right:
			showShareDialog();
			return;
		case R.id.main_page:
			currentMenuId = R.id.main_page;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			break;
		case R.id.main_register:
			currentMenuId = R.id.main_register;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			FileLogger.info(" 注册  1111: 2131165303");
			targetMenuId = R.id.main_register;
			break;
		case R.id.main_protect:
			currentMenuId = R.id.main_protect;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			targetMenuId = R.id.main_protect;
			break;
		case R.id.main_theme:
			currentMenuId = R.id.main_theme;
			targetMenuId = R.id.main_theme;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			break;
		case R.id.main_systemset:
			currentMenuId = R.id.main_systemset;
			targetMenuId = R.id.main_systemset;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			break;
		case R.id.main_help:
			currentMenuId = R.id.main_help;
			targetMenuId = R.id.main_help;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			break;
		case R.id.registerPLay:
			currentMenuId = R.id.registerPLay;
			leftIcon.setBackgroundResource(R.drawable.navigation_arrow);
			targetMenuId = R.id.main_register;
			break;
		case R.id.protectPLay:
			currentMenuId = R.id.protectPLay;
			leftIcon.setBackgroundResource(R.drawable.navigation_arrow);
			targetMenuId = R.id.main_protect;
			break;
		case R.id.themePLay:
			currentMenuId = R.id.themePLay;
			leftIcon.setBackgroundResource(R.drawable.navigation_arrow);
			targetMenuId = R.id.main_theme;
			break;
		case R.id.setmPLay:
			currentMenuId = R.id.setmPLay;
			leftIcon.setBackgroundResource(R.drawable.navigation_arrow);
			targetMenuId = R.id.main_systemset;
			break;
		case R.id.helpPLay:
			currentMenuId = R.id.helpPLay;
			leftIcon.setBackgroundResource(R.drawable.navigation_arrow);
			targetMenuId = R.id.main_help;
			break;
		// Unknown ids keep currentMenuId and switch to main_page, the default target.
		default:
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			break;
		}
		FileLogger.info(" 注册 2222222: " + targetMenuId);
		switchMenuItem(targetMenuId);
	}

	// The switching flag drops re-entrant or rapid repeat calls. It stays true until
	// onSwitchFinished clears it, or until a failed switch clears it, so until then every further
	// call returns at once without changing the page.
	public final void switchMenuItem(int menuId) {
		if (switching)
			return;

		try {

			switching = (true);
			// highlight the selected menu item
			TextView entryView = (TextView) findViewById(menuId);
			FileLogger.info(" 点击左侧菜单，跳转到相应的view: " + menuId + " item: "
					+ entryView);
			// Highlighting happens only when the id has a view and it differs from the current
			// one; with no view, the highlight is skipped but the page still changes.
			if (entryView != null && !entryView.equals(currentMenuView)) {
				if (currentMenuView == null)
					currentMenuView = (TextView) findViewById(R.id.main_page);
				int oldId = currentMenuView.getId();
				// Resetting the old entry's background and colour before styling the new one keeps
				// exactly one entry drawn as selected.
				currentMenuView.setBackgroundResource(0);
				currentMenuView.setTextColor(getResources().getColor(
						R.color.main_leftfont));
				menuHighlighter.setTabSelected(oldId, false);

				entryView.setTextColor(getResources().getColor(R.color.white));
				entryView.setBackgroundResource(R.drawable.main_leftsl);
				menuHighlighter.setTabSelected(menuId, true);
				currentMenuView = entryView;
			}

			// getPage must return an entry for menuId; a null entry throws, and the outer catch
			// resets switching.
			MenuItem item = pageRegistry.getPage(menuId);
			BaseFragment fragmentPage = item.fragment;

			FragmentManager fManager = getSupportFragmentManager();
			FileLogger.info(" 点击左侧菜单，跳转到相应的curContent : " + fragmentPage
					+ " fManager: " + fManager);
			// commit throws once the activity state has been saved, so the catch retries with
			// commitAllowingStateLoss, which accepts that the change may be lost on restore.
			try {
				fManager.beginTransaction()
						.replace(R.id.content_frame, fragmentPage).commit();
			} catch (Exception err) {
				FileLogger.error("点击左侧菜单 commit", err);
				try {
					fManager.beginTransaction()
							.replace(R.id.content_frame, fragmentPage)
							.commitAllowingStateLoss();
				} catch (Throwable err1) {
					FileLogger.error("点击左侧菜单 commitAllowingStateLoss", err1);
				}
			}
			// The runnable is posted 50 ms later, and the title comes from the same MenuItem as
			// the fragment.
			new Handler().postDelayed(new ShowContentRunnable(this), 50);
			titleView.setText(item.title);
		} catch (Throwable err) {
			// Resetting the flag on failure keeps later menu taps working.
			switching = false;
			FileLogger.error("点击左侧菜单，跳转到相应的view", err);
		}
	}

	// From main_page or any top-level page (the default case) this opens or closes the sliding
	// menu; from a detail id it resets currentMenuId and the icon and switches to the main page.
	// Example: themePLay goes to main_page.
	final void handleBackNavigation() {
		FileLogger.info(" 判断返回到那个界面1111: 2131165302");
		switch (currentMenuId) {
		case R.id.main_page:
			FileLogger.info(" 判断返回到那个界面2222: 2131165302");
			toggle();
			break;
		case R.id.registerPLay:
			currentMenuId = R.id.main_page;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			switchMenuItem(R.id.main_page);

			break;
		case R.id.protectPLay:
			currentMenuId = R.id.main_page;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			switchMenuItem(R.id.main_page);
			break;
		case R.id.themePLay:
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			currentMenuId = R.id.main_page;
			switchMenuItem(R.id.main_page);
			break;
		case R.id.setmPLay:
			currentMenuId = R.id.main_page;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			switchMenuItem(R.id.main_page);
			break;
		case R.id.helpPLay:
			currentMenuId = R.id.main_page;
			leftIcon.setBackgroundResource(R.drawable.navigation_menu);
			switchMenuItem(R.id.main_page);
			break;
		default:
			FileLogger.info(" 判断返回到那个界面33333: 2131165302");
			toggle();
			break;
		}
	}

	// checks for updates on behalf of helper classes
	static void autoCheckUpdate(KSMainActivity act) {
		// Always passes true as autoRefresh.
		act.checkUpdate(true);
	}

	// Posts the version name and type "voice" to the update endpoint; autoRefresh goes to the
	// response handler, and nothing is sent once noUpdate is true.
	final void checkUpdate(boolean autoRefresh) {
		FileLogger.info(" 检查更新  isNoUpadte 11111:  " + noUpdate);
		if (!noUpdate) {
			FileLogger.info(" 检查更新  isNoUpadte 2222:  " + noUpdate);
			RequestParams params = new RequestParams();
			params.put("v", getString(R.string.app_versionName));
			params.put("t", "voice");
			HttpUtils.post("/app/voice/checkupdateversion.htm", params,
					new UpdateCheckHandler(this, autoRefresh));
		}
	}

	// Builds the share text from ShareConfig and opens the share panel over the decor view; any
	// Throwable is logged so a share failure does not end the activity.
	private void showShareDialog() {
		try {
			FileLogger.info("系统设置===分享好友");
			ShareContent content = new ShareContent(
					getString(R.string.help_share), ShareConfig.getInstance()
							.getShareContent(), "http://www.company.example/");
			SocialShare social = SocialShare.getInstance(
					KSMainActivity.this, ShareConfig.getInstance()
							.getApiKey());
			social.show(getWindow().getDecorView(), content,
					SocialShare.UIWidgetStyle.DEFAULT, new ShareListener(this));
		} catch (Throwable err) {
			FileLogger.error("分享好友", err);
		}
	}

	// finish switching your menu
	static void onSwitchFinished(KSMainActivity act) {
		act.switching = false;
	}

	// Sets the checked state and the matching on or off drawable together, so the image always
	// follows the state.
	public final void setSwitchChecked(boolean checked) {
		unBox.setChecked(checked);
		if (checked)
			unBox.setButtonDrawable(this.getResources().getDrawable(
					R.drawable.switch_on));
		else
			unBox.setButtonDrawable(this.getResources().getDrawable(
					R.drawable.switch_off));
	}

	// One click handler for the settings panel; each case looks up its views lazily because they
	// live in a fragment page.
	public void settingClick(View v) {
		int clickId = v.getId();
		boolean unNetwork = false;
		switch (clickId) {
		case R.id.helpUpdates:
			// A manual check runs only with a network; afterwards noUpdate blocks every later
			// check.
			if (!AndroidUtils.isNetworkAvailable(this)) {
				unNetwork = true;
				ToastUtil.showNetworkError(this);
			}
			if (!unNetwork) {
				checkUpdate(false);
				noUpdate = true;
			}
			break;
		case R.id.helpRecommend:
			FileLogger.info("系统设置===应用推荐");
			AndroidUtils.startActivity(this, null, KSRecommendActivity.class);
			break;
		case R.id.helpShare:
			FileLogger.info("系统设置===分享好友");
			showShareDialog();
			break;
		case R.id.helpOpinion:
			FileLogger.info("系统设置===反馈意见");
			AndroidUtils
					.startActivityWithData(this, null, KSSuggestActivity.class);
			break;
		case R.id.helpNewFeature:
			FileLogger.info("系统设置===新版特性");
			AndroidUtils.startActivity(this, null, KSNewFeatureActivity.class);
			break;
		case R.id.helpAbuout:
			FileLogger.info("系统设置===关于我们");
			AndroidUtils.startActivity(this, null, KSAboutUsActivity.class);
			break;
		case R.id.helpKSurl:
			Map<String, String> data = new HashMap<String, String>();
			data.put("title", getString(R.string.help_ksurl));
			data.put("url", "http://www.company.example/");
			AndroidUtils.startActivity(this, data, KSWebViewActivity.class);
			break;
		// A row tap flips the box itself, while a box tap was already flipped by the CheckBox;
		// either way the box's current state is then saved. Example: a row tap on an unchecked box
		// checks it and stores true under "sound".
		case R.id.soundBox:
		case R.id.soundLay:
			if (clickId == R.id.soundLay) {
				if (soundBox == null) {
					soundBox = (CheckBox) findViewById(R.id.soundBox);
				}
				boolean current = soundBox.isChecked();
				soundBox.setChecked(!current);
			}
			if (soundBox == null) {
				soundBox = (CheckBox) findViewById(R.id.soundBox);
			}
			SettingPrefs.putBoolean(this, "sound", soundBox.isChecked());
			break;
		case R.id.bscreenBox:
		case R.id.bscreenLay:
			// Same row-or-box logic as the sound setting, stored under "bscreen".
			if (clickId == R.id.bscreenLay) {
				if (bscreenBox == null) {
					bscreenBox = (CheckBox) findViewById(R.id.bscreenBox);
				}
				boolean current = bscreenBox.isChecked();
				bscreenBox.setChecked(!current);
			}

			if (bscreenBox == null) {
				bscreenBox = (CheckBox) findViewById(R.id.bscreenBox);
			}
			SettingPrefs.putBoolean(this, "bscreen", bscreenBox.isChecked());
			break;
		// Builds the dialog once and reuses it. The stored "tlimit" value, "60" when absent or
		// empty, picks the preselected entry; a stored value that matches no entry leaves the
		// selection null.
		case R.id.tLimit:
		case R.id.tlimitLay:
			FileLogger.info("系统设置===时间限制");
			if (timeLimitView == null)
				timeLimitView = (TextView) findViewById(R.id.tLimit);
			if (timeLimitDialog == null) {
				String timeLimit = SettingPrefs.getString(this, "tlimit", "60");
				if (CommonUtils.isEmpty(timeLimit))
					timeLimit = "60";

				List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
				Map<String, String> defaultChoice = null;
				Map<String, String> item = new HashMap<String, String>();
				item.put("text", getString(R.string.system_notime));
				item.put("value", "onTime");
				dataList.add(item);
				if (timeLimit.equals("onTime"))
					defaultChoice = item;

				// Each value equals its label number scaled by the unit string used: 300 pairs
				// with 5 under system_timem, 3600 with 1 under system_timeh.
				item = new HashMap<String, String>();
				item.put(
						"text",
						CommonUtils.formatPlaceholders(getString(R.string.system_times),
								CommonUtils.toStringSafe(30)));
				item.put("value", "30");
				dataList.add(item);
				if (timeLimit.equals("30"))
					defaultChoice = item;

				item = new HashMap<String, String>();
				item.put(
						"text",
						CommonUtils.formatPlaceholders(getString(R.string.system_timem),
								CommonUtils.toStringSafe(1)));
				item.put("value", "60");
				dataList.add(item);
				if (timeLimit.equals("60"))
					defaultChoice = item;

				item = new HashMap<String, String>();
				item.put(
						"text",
						CommonUtils.formatPlaceholders(getString(R.string.system_timem),
								CommonUtils.toStringSafe(5)));
				item.put("value", "300");
				dataList.add(item);
				if (timeLimit.equals("300"))
					defaultChoice = item;

				item = new HashMap<String, String>();
				item.put(
						"text",
						CommonUtils.formatPlaceholders(getString(R.string.system_timem),
								CommonUtils.toStringSafe(15)));
				item.put("value", "900");
				dataList.add(item);
				if (timeLimit.equals("900"))
					defaultChoice = item;

				item = new HashMap<String, String>();
				item.put(
						"text",
						CommonUtils.formatPlaceholders(getString(R.string.system_timem),
								CommonUtils.toStringSafe(30)));
				item.put("value", "1800");
				dataList.add(item);
				if (timeLimit.equals("1800"))
					defaultChoice = item;

				item = new HashMap<String, String>();
				item.put(
						"text",
						CommonUtils.formatPlaceholders(getString(R.string.system_timeh),
								CommonUtils.toStringSafe(1)));
				item.put("value", "3600");
				dataList.add(item);
				if (timeLimit.equals("3600"))
					defaultChoice = item;

				String title = getString(R.string.system_sltlimit);
				timeLimitDialog = new SavedChoiceDialog(this, this,
						timeLimitView, this, "tlimit");
				timeLimitDialog.setTip(title);
				timeLimitDialog.setItems(dataList);
				timeLimitDialog.setItems(dataList);
				timeLimitDialog.setSelected(defaultChoice);
			}
			timeLimitDialog.show();
			break;
		// An active admin is removed and the box unchecked at once; otherwise the system add-admin
		// screen opens, and request code 100 marks its result.
		case R.id.unBox:
		case R.id.unLay:
			if (unBox == null) {
				unBox = (CheckBox) findViewById(R.id.unBox);
			}
			ComponentName mDeviceAdmin = new ComponentName(this,
					KSDeviceAdminReceiver.class);
			DevicePolicyManager mDPM = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
			boolean isAdminActive = mDPM.isAdminActive(mDeviceAdmin);
			FileLogger.info("系统设置===防止卸载 isAdminActive:" + isAdminActive);

			if (isAdminActive) {
				mDPM.removeActiveAdmin(mDeviceAdmin);
				unBox.setChecked(false);
			} else {
				Intent intent = new Intent(
						DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
				intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
						mDeviceAdmin);
				startActivityForResult(intent, 100);
			}
			break;
		default:
			break;
		}
	}

	// While either sliding menu is open, keys get default handling; only the back key has custom
	// behaviour here.
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		SlidingMenu slidingMenu = getSlidingMenu();
		if (slidingMenu.isMenuShowing() || slidingMenu.isSecondaryMenuShowing()) {
			return super.onKeyUp(keyCode, event);
		}

		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			FileLogger.info(" 判断返回到那个界面onKeyUp: " + currentMenuId);
			switch (currentMenuId) {
			// Unlike the action bar path, this checks only that some entry is selected before
			// offering the register exit dialog.
			case R.id.registerPLay:
				if (currentMenuView != null
						&& !RegisterFragment.pinTouched) {
					RegisterFragment rpage = (RegisterFragment) pageRegistry
							.getPage(R.id.main_register).fragment;
					new ExitDialog(this, this,
							this.getString(R.string.register_nofail),
							getString(R.string.register_nofailtip), rpage);
				} else {
					handleBackNavigation();
				}
				return true;
			case R.id.protectPLay:
			case R.id.themePLay:
			case R.id.setmPLay:
			case R.id.helpPLay:
				handleBackNavigation();
				return true;
			default:
				// Exit needs two presses within 2000 ms. Example: with lastBackPressTime 0, a
				// press at 10000 shows the toast and stores 10000; a press at 11500 (1500 apart)
				// exits; one at 13000 (3000 apart) shows the toast again.
				long curTime = System.currentTimeMillis();
				KSApplication app = (KSApplication) getApplication();
				boolean running = app.isServiceRunning();
				if (curTime - lastBackPressTime > 2000 && !running) {
					ToastUtil.showBottom(this,
							getString(R.string.comm_logout));
					lastBackPressTime = curTime;
					return true;
				} else {
					if (!running) {
						// Stops the timer and cleans up the share configuration before finish and
						// killProcess, because nothing runs after the process ends.
						CommonUtils.cancelTimer();
						ShareConfig.getInstance().cleanup();
						finish();
						Process.killProcess(Process.myPid());
						System.exit(10);
					} else {
						// While the service runs the app never exits here; the pending press is
						// cleared and the key goes to the base class.
						lastBackPressTime = 0;
					}
				}
				break;
			}
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

}
