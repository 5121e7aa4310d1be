/*
 * Web page screen driven by the "title" and "url" entries of the extras map. initActionBar loads
 * the url in a JavaScript-enabled WebView and installs PageLoadClient, which swaps the title while
 * a page loads. The return buttons and the back key both go through confirmExit, which asks first
 * only when the "ischat" entry is true.
 */
package jalsavel.voiceprint.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;

/**
 * 网页展示
 */
public class KSWebViewActivity extends KSBaseActivity {

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected final void initActionBar() {
		super.initActionBar();
		// extras must be non-null here, so the caller has to supply the "data" extra.
		final String title = CommonUtils.toStringSafe(extras.get("title"));
		String url = CommonUtils.toStringSafe(extras.get("url"));
		((ImageView) findViewById(R.id.actionbar_left)).setVisibility(View.GONE);//隐藏左上角个人中心
		((ImageView) findViewById(R.id.actionbar_leftreutn)).setVisibility(View.VISIBLE);
		findViewById(R.id.actionbar_right).setVisibility(View.GONE);
		this.setActionBarTitle(title);
		
		WebView webview = (WebView) this.findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(url);
		// 0 is View.SCROLLBARS_INSIDE_OVERLAY.
		webview.setScrollBarStyle(0);
		webview.setScrollbarFadingEnabled(true);
		webview.setWebViewClient(new PageLoadClient(this, title));
	}
	
	@Override
	public void clickHandler(View view) {
		switch (view.getId()) {
			// Here the return buttons ask before leaving instead of closing at once.
			case R.id.actionbar_left:
			case R.id.actionbar_leftreutn:{
				this.confirmExit();
			}break;
			default:super.clickHandler(view);break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.main_webview);
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * 提示退出
	 */
	private void confirmExit() {
		
		// For any page that is not a chat, the activity closes at once.
		if (CommonUtils.toBoolean(extras.get("ischat"))) {
			// The dialog is not kept in a field; confirming it calls finish on this activity.
			new ExitConfirmDialog(this,this, this.getString(R.string.comm_alert), this.getString(R.string.check_quitzixun));
		} else {
			this.finish();
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:{
				confirmExit();
				// Returning true consumes the key, so the default back handling does not also run.
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
}
