package jalsavel.voiceprint;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.melsatra.Engine.RecognitionEngine;

import java.util.List;

import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.viewpager.KSLockActivity;

/**
 * 后台服务：监听亮屏、通话和应用包变化，监控受保护的应用并弹出锁屏
 */
public class KSService extends Service {
	/**
	 * These statics are shared with helper classes and hold the values of the most recently
	 * created service.
	 */
	static Intent lockIntent;
	public static List<String> lockedPackages;
	static String selfPackage;
	static String dataDir;
	static ActivityManager activityManager;
	/**
	 * volatile, so a change is seen by other threads without locking.
	 */
	static volatile boolean running;

	String lastAction;
	ActionReceiver screenReceiver;
	TelephonyManager telephony;
	private CallStateListener callListener;
	private ProtectionMonitor protection;
	private Thread monitor;

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		selfPackage = getPackageName();
		// The app's data directory, the parent of files/, is where the engine checks for a
		// registered speaker.
		dataDir = getFilesDir().getParent();
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		lockIntent = new Intent(this, KSLockActivity.class);
		// An activity started from a service context needs NEW_TASK.
		lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Read from preferences only when the service is created.
		lockedPackages = CommonUtils.splitToList(SettingPrefs.getString(this, "packageName", ""));

		screenReceiver = new ActionReceiver(this);

		telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		callListener = new CallStateListener(this);
		telephony.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);

		protection = new ProtectionMonitor(this, getApplication());
		monitor = new Thread(protection);
		// As a daemon, the thread does not keep the process alive. onDestroy ends it through the
		// stopped flag and an interrupt.
		monitor.setDaemon(true);
		monitor.start();
	}

	/**
	 * 每次启动都注册接收器：ActionReceiver 注销接收器后再启动本服务；先注销，重复启动时不会注册两遍
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// Throws IllegalArgumentException when the receiver is not registered, which always
			// happens on the first start.
			unregisterReceiver(screenReceiver);
		} catch (IllegalArgumentException notRegistered) {
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
		registerReceiver(screenReceiver, filter);
		IntentFilter packageFilter = new IntentFilter();
		packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		packageFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
		// Package broadcasts carry a package: data uri and only match a filter with that scheme,
		// so they need their own filter. A single unregister removes both registrations.
		packageFilter.addDataScheme("package");
		registerReceiver(screenReceiver, packageFilter);
		// After the service is killed, the system recreates it and calls this again, possibly with
		// a null intent.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		// The flag and the interrupt together end the monitor whether it is looping or blocked.
		protection.stopped = true;
		monitor.interrupt();
		telephony.listen(callListener, PhoneStateListener.LISTEN_NONE);
		try {
			unregisterReceiver(screenReceiver);
		} catch (IllegalArgumentException alreadyGone) {
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 本应用自身从不被软件保护锁住
	 */
	static boolean isPackageUnlocked(KSService service, String packName) {
		// Only this app's own package counts as unlocked.
		return selfPackage.equals(packName);
	}

	/**
	 * 锁屏开关打开、已注册声纹且没有来电时，以浮层方式显示锁屏
	 */
	static void handleLockState(KSService service, boolean incomingCall) {
		// During an incoming call, the lock is never shown.
		if (!incomingCall && SettingPrefs.getBoolean(service, "theme")
				&& RecognitionEngine.isSpeakerRegistered(dataDir)) {
			lockIntent.putExtra("packName", "");
			service.startActivity(lockIntent);
		}
	}
}
