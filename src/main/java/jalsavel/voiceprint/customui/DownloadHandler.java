/*
 * Receives AppDownloadTask's result on the Looper that task was constructed on and updates the
 * same notification id: message 0 turns it into a tap-to-install notification and opens the
 * installer at once, and message 1 shows the failure text. Other codes are ignored.
 */
package jalsavel.voiceprint.customui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class DownloadHandler  extends Handler {
	final AppDownloadTask downloader;
	DownloadHandler(AppDownloadTask downloader) {
		this.downloader = downloader;
	}

	public final void handleMessage(Message message){
		switch (message.what) {
		case 0:
			// Uses downloadFile as it stands after download(), which may already be the name taken
			// from Content-Disposition.
			Uri uri = Uri.fromFile(downloader.downloadFile);
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setDataAndType(uri,"application/vnd.android.package-archive");
		    // Needed to start an activity from a context that may not be an Activity.
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    intent.setAction(Intent.ACTION_VIEW);

			// Replaces the task's pending intent, so tapping the notification opens the installer
			// instead of KSMainActivity.
			downloader.pendingIntent = PendingIntent.getActivity(downloader.context, 0, intent, 0);
			// Set on the old object before withInfo, which copies defaults; that order is what
			// makes the completion sound play.
			downloader.notification.defaults = Notification.DEFAULT_SOUND;
			downloader.notification = AppDownloadTask.withInfo(downloader.context, downloader.notification, downloader.fileName, "下载完成,点击安装！",downloader.pendingIntent);
			downloader.notificationManager.notify(downloader.notificationId, downloader.notification);
            downloader.context.startActivity(intent);
           
			break;
		case 1:
			// Keeps the constructor's pending intent, which opens KSMainActivity.
			downloader.notification = AppDownloadTask.withInfo(downloader.context, downloader.notification, downloader.fileName, "下载失败,点击重新下载！",downloader.pendingIntent);
			downloader.notificationManager.notify(downloader.notificationId, downloader.notification);
			break;
		default:
			break;
		}
    }
}
