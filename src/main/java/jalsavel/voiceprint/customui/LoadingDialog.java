/*
 * Wraps a spinner ProgressDialog that neither the back key nor an outside touch can close, so
 * callers must call dismiss() themselves.
 */
package jalsavel.voiceprint.customui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 遮罩 层
 */
public final class LoadingDialog {
	private ProgressDialog dialog;

	public LoadingDialog(Context context, CharSequence tip) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(tip);
		dialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER); // 设置等待样式
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}

	public final void show() {
		dialog.show();
	}

	public final void setMessage(CharSequence message) {
		dialog.setMessage(message);
	}

	public final void dismiss() {
		dialog.dismiss();
	}

}
