/*
 * Sleeps 600 ms off the UI thread, then calls the activity's onDelayFinished on the UI thread.
 */
package jalsavel.voiceprint.viewpager;

import android.os.AsyncTask;

final class DelayTask extends AsyncTask {
	final KSLockActivity activity;
	
	DelayTask(KSLockActivity activity){
		this.activity = activity;
	}
	private static byte[] pauseBriefly() {
		try {
			// An interrupted sleep is ignored, so the callback may come sooner.
			Thread.sleep(600);
		} catch (Exception e) {
		}
		return null;
	}
	protected final Object doInBackground(Object[] params) {
		return pauseBriefly();
	}
	protected final void onPostExecute(Object result) {
		super.onPostExecute((byte[]) result);
		activity.onDelayFinished();
	}
}
