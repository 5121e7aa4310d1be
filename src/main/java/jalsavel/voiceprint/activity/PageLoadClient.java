/*
 * WebViewClient for KSWebViewActivity that shows the loading string as the title while a page
 * loads. When the page finishes, it restores the given title and dismisses the activity's loading
 * dialog if one exists.
 */
package jalsavel.voiceprint.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jalsavel.shengwensuo.R;

//页面加载回调
final class PageLoadClient extends  WebViewClient {
	final KSWebViewActivity activity;
	private final String title;

	PageLoadClient(KSWebViewActivity activity,String title){
		this.activity = activity;
		this.title = title;
	}
	//loading end
	@SuppressLint("NewApi")
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.setActionBarTitle(title);
		if(activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
		}
	}
	
	//loading start
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		//设置标题
		activity.setActionBarTitle(activity.getString(R.string.process_loading));
	}
}
