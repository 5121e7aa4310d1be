/*
 * Application that installs a process-wide crash handler and sets up the shared image loader on
 * start. It also keeps a reference to the main activity for other parts, such as the device-admin
 * receiver.
 */
package jalsavel.voiceprint;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CrashHandler;

/**
 * 应用入口：设置崩溃处理和图片加载器，并记住主界面
 */
public class KSApplication extends Application {

	private KSMainActivity mainActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		// Installed first, so a failure in the image loader setup below already reaches
		// CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(AndroidUtils.defaultImageOptions()).build());
	}

	/**
	 * Null until set; callers have to check for null, as the device-admin receiver does.
	 */
	public final void setMainActivity(KSMainActivity activity) {
		this.mainActivity = activity;
	}

	public final KSMainActivity getMainActivity() {
		return mainActivity;
	}

	/**
	 * 锁屏服务是否正在运行
	 */
	public final boolean isServiceRunning() {
		return KSService.running;
	}
}
