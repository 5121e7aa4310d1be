/*
 * Downloads a file over HTTP on a background thread into the external-storage download folder and
 * keeps a status-bar notification showing its progress. The constructor picks the target file and
 * posts a 0% notification. run() calls download(), which follows 301/302 redirects, may rename the
 * target from the Content-Disposition header, and updates the percentage in steps of about three
 * points. The outcome is sent as message 0 (success) or 1 (failure) to DownloadHandler, which
 * reads this object's package-private fields to build the final notification.
 */
package jalsavel.voiceprint.customui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.FileUtils;

public final class AppDownloadTask  extends Thread {

    /**
     * Stays null unless external storage was mounted at construction; download() replaces it when
     * the server supplies a usable file name.
     */
    File downloadFile = null;
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent pendingIntent = null;
	
	Context context;
	Integer notificationId;//程序通知ID
    String fileName;//下载文件名
    private String url;
	
	/**
	 * The handler is created while the constructor runs, so it binds to the constructing thread's
	 * Looper; construct the task on a thread that has one, and DownloadHandler then runs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler=new DownloadHandler(this);

	public AppDownloadTask(Context context,Integer notificationId,String fileName,String url){
		this.context=context;
		this.notificationId=notificationId;
		this.fileName=fileName;
		this.url=url;
		if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// The target is built from the caller's file name; the server's name may override it
			// later.
			downloadFile=FileUtils.createFile(Environment.getExternalStorageDirectory()+"/download/"+this.fileName);
		}
		notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		Intent intent = new Intent(this.context, KSMainActivity.class);
		// Flags 0: until the download succeeds, tapping the notification opens KSMainActivity.
		pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 0);
		//设置图标与标题
		notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText="正在下载";
		// Icon and ticker are set on the bare Notification first so that withInfo carries them
		// into the built one.
		notification = withInfo(this.context, notification, this.fileName, "正在下载，已完成0%", pendingIntent);
		notificationManager.notify(this.notificationId, notification);
	}
	
	// Rebuilds the notification with the given texts, keeping its icon, ticker and defaults.
	static Notification withInfo(Context context, Notification old, String title, String text, PendingIntent intent) {
		return new Notification.Builder(context).setSmallIcon(old.icon).setTicker(old.tickerText).setDefaults(old.defaults)
				.setContentTitle(title).setContentText(text).setContentIntent(intent).build();
	}

	/**
	 * Streams the response body into downloadFile and returns the number of bytes written;
	 * recurses once per redirect, and each level closes its own connection in finally.
	 */
	private long download(String url,File downloadFile) throws Exception {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fs=null;
		try{
			URL myURL = new URL(url);
			conn = (HttpURLConnection) myURL.openConnection();
			conn.setRequestProperty("User-Agent", "PacificHttpClient");
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(20 * 1000);
			// -1 when the server sends no length, which turns off percentage updates below.
			int allLength=conn.getContentLength();
			int code = conn.getResponseCode();
			
			// A 301/302 with a non-empty Location restarts the download at that address; with no
			// Location it falls through to the checks below.
			if(code==HttpURLConnection.HTTP_MOVED_TEMP||code==HttpURLConnection.HTTP_MOVED_PERM){//如果是重定向的话
				String redUrl= conn.getHeaderField("Location");
				if(CommonUtils.isNotEmpty(redUrl)){
					return download(redUrl,downloadFile);
				}
			}
			
			// Thrown here so that run() logs it and sends the failure message.
			if (code == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new Exception("fail!");
			} else if (code == HttpURLConnection.HTTP_OK) {
				String cd=conn.getHeaderField("Content-Disposition");
				if(CommonUtils.isNotEmpty(cd)){
					int index=cd.indexOf("filename=");
					// Requires "filename=" after position 0; for example "attachment;
					// filename=\"app.apk\"" gives app.apk once the quotes are removed.
					if(index>0){
						// getName() drops any directory part, so the new file stays directly in
						// the download folder.
						String fileNames=new File(cd.substring(index+"filename=".length()).replace("\"", "")).getName();
						if(CommonUtils.isNotEmpty(fileNames)&&!".".equals(fileNames)&&!"..".equals(fileNames)){
							this.fileName=fileNames;
							downloadFile=FileUtils.createFile(Environment.getExternalStorageDirectory()+"/download/"+fileNames);
							// The field is updated as well, so DownloadHandler's install intent
							// points at the renamed file; fileName also becomes the notification
							// title.
							this.downloadFile=downloadFile;
						}
					}
				}
			}
			is = conn.getInputStream();
			// false truncates any earlier file of the same name.
			fs = new FileOutputStream(downloadFile, false);
			byte[] buffer = new byte[4096];
			int byteRead = -1;
			long count=0L;
			int i=0;
			while ((byteRead = is.read(buffer)) > 0) {
				fs.write(buffer, 0, byteRead);
				count +=byteRead;
				// 长度未知（-1）时不显示进度百分比
				if(allLength>0&&(i==0||(int)(100*count/allLength)-3>i)){
					i+=3;
					notification = withInfo(this.context, notification, this.fileName, "正在下载，已完成"+(int)(count*100/allLength)+"%", pendingIntent);
					notificationManager.notify(this.notificationId, notification);
				}
				
			}
			// Counts bytes actually written, not the advertised length.
			return count;
		} finally {
			// The connection and both streams are released on success and on exception alike.
			if (conn != null) {
				conn.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fs != null) {
				fs.close();
			}
		}
	}
	

	@Override
	public final void run() {

		Message message=handler.obtainMessage();
		message.what=0;
		try{
            // From here on withInfo copies the app icon, so progress updates use it instead of the
            // system download icon.
            notification.icon=this.context.getApplicationInfo().icon;
            long count=download(url,downloadFile);//开始下载
			// An empty body sends no message, so the notification keeps its last progress text.
			if(count>0){
				handler.sendMessage(message);
			}
		}catch(Exception e){
			FileLogger.error("下载文件出错！",e);
			// The same Message is reused with what set to 1; it has not been sent yet at this
			// point.
			message.what=1;
			handler.sendMessage(message);
		}
	}

}
