/*
 * Thread that shows the crash message toast with the handler's context; it prepares a Looper
 * because a toast needs one on its thread, and loop keeps the thread running so the toast is
 * displayed.
 */
package jalsavel.voiceprint.util;

import android.os.Looper;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.customui.ToastUtil;

/**
 * 错误处理线程
 */
final class ErrorToastThread extends Thread {
    /**
     * 创建错误线程处理对象
     */
    ErrorToastThread(CrashHandler handler) {
        super();
        this.crashHandler = handler;
    }

    /**
     * 弹出提示消息
     */
    public final void run() {
        Looper.prepare();
        ToastUtil.showBottom(crashHandler.context, crashHandler.context.getString(R.string.error_crash));
        Looper.loop();
    }

    final CrashHandler crashHandler;
}
