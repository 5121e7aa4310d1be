/*
 * Dialog for an optional update. On confirm it starts the same download task as the forced-update
 * dialog, using the file name and link from the reply and the checking handler's activity, then
 * runs the base confirm step.
 */
package jalsavel.voiceprint;

import android.content.Context;

import jalsavel.voiceprint.customui.AppDownloadTask;
import jalsavel.voiceprint.customui.MessageDialog;

final class UpdateDialog extends MessageDialog {
	final UpdateCheckHandler owner;
	private final String fileName;
	private final String downloadUrl;
	UpdateDialog(UpdateCheckHandler _contrl, Context context,String title, String msg,String okBtLabel, String cancleBtLabel, String fileName, String downloadUrl) {
		super(context,title,msg,okBtLabel,cancleBtLabel);
		this.owner = _contrl;
		this.fileName = fileName;
		this.downloadUrl = downloadUrl;
	}
	
	@Override
	public void onConfirm() {
		AppDownloadTask appTask = new AppDownloadTask(owner.activity, 1, fileName, downloadUrl);
        appTask.start();
        super.onConfirm();
	}
}
