/*
 * Uncaught-exception handler that logs the crash, starts a thread to show an error message, waits
 * three seconds and then kills its own process.
 */
package jalsavel.voiceprint.util;

import android.content.Context;
import android.os.Process;

/**
 * 未捕获异常处理：记录日志，提示用户后结束进程
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	final Context context;

	public CrashHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		FileLogger.error("程序崩溃", ex);
		new ErrorToastThread(this).start();
		try {
			// The pause gives the message thread time to show before the process ends; an
			// interrupt just cuts the pause short.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		Process.killProcess(Process.myPid());
	}
}
