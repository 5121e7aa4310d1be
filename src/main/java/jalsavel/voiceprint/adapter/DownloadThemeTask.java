/*
 * Downloads one theme background image off the UI thread and records it as the chosen theme.
 * ThemeAdapter.startDownload creates and executes the task. doInBackground looks for the file in
 * the image directory, calls ThemeAdapter.downloadImage only when the file is absent, and stores
 * the file name under the "themebg" preference. onPostExecute then runs on the UI thread, hides
 * the slot's progress bar and shows the tip view only when the work failed.
 */
package jalsavel.voiceprint.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.FileUtils;
import jalsavel.voiceprint.util.SettingPrefs;

final class DownloadThemeTask extends AsyncTask {

	DownloadThemeTask(final ThemeAdapter adapter, final String url, final String fileName, 
			final ProgressBar progressBar, final TextView tipView) {
		super();
		
		this.adapter = adapter;
		this.url = url;
		this.fileName = fileName;
		this.progressBar = progressBar;
		this.tipView = tipView;
	}
	
	final ThemeAdapter adapter;
	private final String url;
	private final String fileName;
	private final ProgressBar progressBar;
	private final TextView tipView;
	
	/**
	 * Returns true when the file already exists or has just been written, and false on any
	 * throwable. The preference is written only on those two success paths, so a failed download
	 * leaves the stored theme unchanged.
	 */
	private Boolean downloadInBackground() {
         
    	 try {
	    	 String imgUrl = CommonUtils.toUrl(url);
	    	 String imageDir = FileUtils.getImageDir();
	    	 File file = new File(imageDir + fileName);
	    	 if (file.exists()) {
	    		 SettingPrefs.putString(adapter.context, "themebg", fileName);
	    		 return true;
	    	 }
	    	 
    		 ThemeAdapter.downloadImage(imgUrl, imageDir, fileName);
		       
        	 SettingPrefs.putString(adapter.context, "themebg", fileName);
        	 
    	 } catch (Throwable e) {
            FileLogger.error("下载图片出错", e);
            return false;
         }
         
         return true;
      }
      
      @Override
      protected final Object doInBackground(Object... params) {
         return downloadInBackground();
      }
      
     
      @Override
      protected final void onPostExecute(Object object) {
         	 super.onPostExecute(object);
         	 progressBar.setVisibility(View.GONE);
         	 Boolean success = (Boolean)object;
         	 if (success) {
         		tipView.setVisibility(View.GONE);
	         } else {
	        	tipView.setVisibility(View.VISIBLE);
	         }
      }
}
