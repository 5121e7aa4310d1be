/*
 * Confirmation that KSWebViewActivity shows before leaving a chat page; confirming finishes that
 * activity, then runs MessageDialog's own confirm handling.
 */
package jalsavel.voiceprint.activity;

import android.content.Context;

import jalsavel.voiceprint.customui.MessageDialog;

/**
 * 退出确认
 */
final class ExitConfirmDialog  extends MessageDialog {
	final KSWebViewActivity activity;
	ExitConfirmDialog(KSWebViewActivity activity ,Context context, String title, String content) {
		super(context, title, content);
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		//关闭页面
		activity.finish();
		//关闭提示框
		super.onConfirm();
	}
}
