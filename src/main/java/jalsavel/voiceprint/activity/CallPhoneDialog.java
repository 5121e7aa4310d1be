/*
 * Confirmation dialog that ServiceLinkSpan opens for its phone link; confirming places the call
 * through the span's stored context, then runs MessageDialog's own confirm handling.
 */
package jalsavel.voiceprint.activity;

import android.content.Context;

import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.customui.MessageDialog;

/**
 * 跳转到外部应用的提示框
 */
final class CallPhoneDialog extends MessageDialog {
	final ServiceLinkSpan owner;
	CallPhoneDialog(ServiceLinkSpan owner,Context context, String title, String content) {
		super(context, title, content);
		this.owner  = owner;
	}

	@Override
	public final void onConfirm() {
		//拨打电话
		AndroidUtils.callPhone(owner.context, "400-000-0000");
		// The base confirm handling runs only after the call request has been made.
		super.onConfirm();
	}
}
