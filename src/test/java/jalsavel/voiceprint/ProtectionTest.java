/*
 * Robolectric tests for app protection: the protect page on the main screen, KSService watching
 * the top task and starting KSLockActivity, its reactions to screen, call and package broadcasts,
 * the device-admin switch, and the crash handler. State passes through SettingPrefs keys (protect,
 * packageName, tlimit, theme, and per-package _time and _flag keys) and through shadows of the
 * package manager, activity manager, telephony and device policy services, which the helpers fill
 * in. The service tests use real sleeps and polling, because the service's monitor runs on its own
 * timing. The after-hook destroys any service a test left running.
 */
package jalsavel.voiceprint;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.CrashHandler;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.viewpager.KSLockActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by tests that start the service; a test that destroys it itself sets it back to null, so
	 * the after-hook skips it.
	 */
	private ServiceController<KSService> service;

	@After
	public void stopService() {
		if (service != null) {
			service.destroy();
		}
	}

	/**
	 * Adds a package to the shadow package manager; label sets nonLocalizedLabel and system
	 * decides whether FLAG_SYSTEM is set.
	 */
	private void install(String packageName, String label, boolean system) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	private static void click(KSMainActivity main, int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Makes one task with the given package as its top activity the only running task, which the
	 * service reads as the app in front.
	 */
	private void setTopApp(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/** The package name of the next lock screen started, or null when none was started. */
	private String nextLock() {
		Intent next;
		// Reading consumes the recorded intents, so a later call only sees starts made after this
		// one; intents that are not lock screens are skipped. A lock intent without a packName
		// extra also gives null.
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (KSLockActivity.class.getName().equals(next.getComponent().getClassName())) {
				return next.getStringExtra("packName");
			}
		}
		return null;
	}

	@Test
	public void protectionWithoutVoiceprintLeadsToRegistration() {
		KSMainActivity main = TestSupport.launchMain();
		click(main, R.id.main_protect);
		// With no speaker registered, turning protection on shows a dialog; its positive button
		// opens the registration page and leaves "protect" false.
		click(main, R.id.checkBox);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(SettingPrefs.getBoolean(main, "protect"));
		assertEquals("声纹注册", ((TextView) main.findViewById(R.id.actionbar_center)).getText().toString());
	}

	@Test
	public void protectionListsAppsAndSavesTicks() {
		install("com.example.bank", "Bank", false);
		install("com.android.settings", "Settings", true);
		install("com.android.hidden", "Hidden", true);
		// A registered speaker lets the checkbox turn protection on and start KSService at once.
		TestSupport.registerSpeaker(app, "pass_train");
		KSMainActivity main = TestSupport.launchMain();
		click(main, R.id.main_protect);
		click(main, R.id.checkBox);
		assertTrue(SettingPrefs.getBoolean(main, "protect"));
		assertEquals(KSService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		ExpandableListView list = (ExpandableListView) main.findViewById(R.id.listView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// The app list loads off the main thread, so the test polls with a limit of 10 until the
		// first group has children.
		TestSupport.waitFor("installed apps", 10, () -> adapter.getChildrenCount(0) > 0);
		List<String> names = new ArrayList<String>();
		int bank = -1;
		for (int i = 0; i < adapter.getChildrenCount(0); i++) {
			// Each child row is a Map with appName and packName entries; bank keeps the row index
			// of the non-system test package.
			Map row = (Map) adapter.getChild(0, i);
			names.add(String.valueOf(row.get("appName")));
			if ("com.example.bank".equals(row.get("packName"))) {
				bank = i;
			}
		}
		assertTrue(names.toString(), names.contains("Bank") && names.contains("Settings"));
		assertFalse(names.contains("Hidden"));
		// Builds the row view straight from the adapter with no view to reuse; ticking its
		// checkbox stores the package name followed by a comma, e.g. "com.example.bank,".
		View row = adapter.getChildView(0, bank, false, null, list);
		row.findViewById(R.id.checkBoxItem).performClick();
		assertEquals("com.example.bank,", SettingPrefs.getString(main, "packageName", ""));

		// the page keeps its list: a second visit loads the apps again instead of adding them twice
		int count = adapter.getChildrenCount(0);
		click(main, R.id.main_help);
		click(main, R.id.main_protect);
		// The count must come back to the same value; the pause and idle then let late loading
		// run, so a double add would show in the final assertion.
		TestSupport.waitFor("apps again", 10, () -> adapter.getChildrenCount(0) == count);
		pause(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count, adapter.getChildrenCount(0));
	}

	@Test
	public void serviceLocksTickedAppHonouringTheTimeLimit() {
		// Seeds what the service reads: protection on, one ticked package in comma-ended form, and
		// a limit of "60".
		SettingPrefs.putBoolean(app, "protect", true);
		SettingPrefs.putString(app, "packageName", "com.example.bank,");
		SettingPrefs.putString(app, "tlimit", "60");
		// no task on top yet: the monitor goes on watching
		ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// An empty task list first checks that the monitor keeps watching while nothing is on top.
		shadowOf(activities).setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
		service = Robolectric.buildService(KSService.class).create().startCommand(0, 1);
		pause(1500);
		setTopApp("com.example.bank");
		TestSupport.waitFor("bank locked", 5, () -> "com.example.bank".equals(nextLock()));

		// unlocked just now: stays open within the limit
		SettingPrefs.putString(app, "com.example.bank_time", CommonUtils.nowTime());
		SettingPrefs.putBoolean(app, "com.example.bank_flag", true);
		shadowOf(app).clearNextStartedActivities();
		pause(2500);
		assertNull(nextLock());

		// unlocked two minutes ago and left: locked again when it comes back
		SettingPrefs.putString(app, "com.example.bank_time",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 120000)));
		setTopApp("com.example.mail");
		TestSupport.waitFor("limit passed", 5, () -> !SettingPrefs.getBoolean(app, "com.example.bank_flag"));
		setTopApp("com.example.bank");
		TestSupport.waitFor("bank locked again", 5, () -> "com.example.bank".equals(nextLock()));

		// "verify every time": unlocked just now, yet locked again once it has left the top
		SettingPrefs.putString(app, "tlimit", "onTime");
		SettingPrefs.putString(app, "com.example.bank_time", CommonUtils.nowTime());
		SettingPrefs.putBoolean(app, "com.example.bank_flag", true);
		setTopApp("com.example.mail");
		TestSupport.waitFor("flag cleared", 5, () -> !SettingPrefs.getBoolean(app, "com.example.bank_flag"));

		// the service stopped: its monitor stops too
		service.destroy();
		service = null;
		// The 2 s pause gives the monitor time to stop before the bank is put on top; then 2.5 s
		// must pass with no lock started.
		pause(2000);
		setTopApp("com.example.bank");
		shadowOf(app).clearNextStartedActivities();
		pause(2500);
		assertNull(nextLock());
	}

	/**
	 * Sleeps on the test thread; an interrupt only ends the pause early.
	 */
	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	@Test
	public void screenAndCallEventsDriveTheLockScreen() {
		TestSupport.registerSpeaker(app, "pass_train");
		// With the theme switch on, screen-on starts the lock screen, whose packName is expected
		// to be the empty string.
		SettingPrefs.putBoolean(app, "theme", true);
		setTopApp("com.example.mail");
		service = Robolectric.buildService(KSService.class).create().startCommand(0, 1);
		shadowOf(app).clearNextStartedActivities();

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", nextLock());

		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// While the phone rings, screen-on starts no lock; going back to idle starts one after
		// idling, with no further broadcast.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextLock());

		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", nextLock());

		// another app force-stopped: the service is started again and keeps locking
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_RESTARTED, android.net.Uri.parse("package:com.example.mail")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(KSService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		service.startCommand(0, 2);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", nextLock());

		// with the lock-screen switch off and uninstall protection on, removing a package still locks
		SettingPrefs.putBoolean(app, "theme", false);
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
				.setActiveAdmin(new ComponentName(app, KSDeviceAdminReceiver.class));
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.example.bank")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", nextLock());
	}

	@Test
	public void deviceAdminUpdatesUninstallProtectionSwitch() {
		DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName admin = new ComponentName(app, KSDeviceAdminReceiver.class);
		// An admin active before launch makes unBox start checked on the settings page.
		shadowOf(dpm).setActiveAdmin(admin);
		KSMainActivity main = TestSupport.launchMain();
		click(main, R.id.setmPLay);
		CheckBox unBox = (CheckBox) main.findViewById(R.id.unBox);
		assertTrue(unBox.isChecked());
		// switched off in Android's settings before any tap on the switch
		dpm.removeActiveAdmin(admin);
		// The receiver is called directly after the admin is removed, and the checkbox must follow
		// the new state at once.
		new KSDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
		assertFalse(unBox.isChecked());

		// Tapping the row while the admin is off asks for it with ACTION_ADD_DEVICE_ADMIN through
		// startActivityForResult; granting is simulated by setting the admin and calling the
		// receiver.
		click(main, R.id.unLay);
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		shadowOf(dpm).setActiveAdmin(admin);
		new KSDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		assertTrue(unBox.isChecked());
		dpm.removeActiveAdmin(admin);
		new KSDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
		assertFalse(unBox.isChecked());

		// changed in Android's settings while another page is shown: the page shows the live state
		shadowOf(dpm).setActiveAdmin(admin);
		new KSDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		click(main, R.id.main_page);
		// No receiver call follows these changes, so the settings page must read the admin state
		// again each time it opens.
		dpm.removeActiveAdmin(admin);
		click(main, R.id.main_systemset);
		assertFalse(((CheckBox) main.findViewById(R.id.unBox)).isChecked());
		click(main, R.id.main_page);
		shadowOf(dpm).setActiveAdmin(admin);
		click(main, R.id.main_systemset);
		assertTrue(((CheckBox) main.findViewById(R.id.unBox)).isChecked());
	}

	@Test
	public void crashShowsTheCrashMessage() {
		// Clears earlier toasts so the wait can only match the toast from this crash.
		TestSupport.resetToasts();
		// Calls the handler directly on the test thread with a made-up exception; the toast is
		// polled for, with a limit of 5.
		new CrashHandler(app).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		TestSupport.waitFor("crash toast", 5,
				() -> app.getString(R.string.error_crash).equals(ShadowToast.getTextOfLatestToast()));
	}
}
