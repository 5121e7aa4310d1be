/*
 * Shows the activity's content, then ends the page switch, in that order.
 */
package jalsavel.voiceprint;

/**
 * 页面切换后显示内容并结束切换状态
 */
final class ShowContentRunnable implements Runnable {
	final KSMainActivity activity;

	ShowContentRunnable(KSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.showContent();
		KSMainActivity.onSwitchFinished(activity);
	}
}
