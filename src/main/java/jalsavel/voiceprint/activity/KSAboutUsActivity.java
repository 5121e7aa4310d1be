/*
 * About screen that shows the version string and a statement built from HTML whose two anchors
 * carry the hrefs "1" and "2" instead of URLs. The anchors' URLSpans are replaced by
 * ServiceLinkSpan instances keyed by those hrefs. A tap then opens the service terms page or the
 * call dialog rather than a browser. The layout is set before the base onCreate so that
 * initActionBar can find its views.
 */
package jalsavel.voiceprint.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.FileLogger;

/**
 * 客户端程序版本信息
 */
public class KSAboutUsActivity extends KSBaseActivity {
	
	
	@Override
	protected final void initActionBar() {
		super.initActionBar();
		try {
			//设置actionbar标题
			this.setActionBarTitle(this.getString(R.string.help_about));
			((ImageView) findViewById(R.id.actionbar_left)).setVisibility(View.GONE);//隐藏左上角个人中心
			((ImageView) findViewById(R.id.actionbar_leftreutn)).setVisibility(View.VISIBLE);
			findViewById(R.id.actionbar_right).setVisibility(View.GONE);
			//显示版本号
			TextView versionText = (TextView)findViewById(R.id.text2);
			versionText.setText("v "+this.getString(R.string.app_versionName));
			TextView contentTV = (TextView) findViewById(R.id.content);
			contentTV.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;《"+this.getString(R.string.app_name)+"》一款语音识别软件，保护个人隐私。此版本适用于android操作系统（建议使用2.1以上固件），对于在使用其他操作系统的设备上使用本软件，出现的任何问题，示例科技不承担责任。本软件的下载、安装和使用完全免费，示例科技不收取任何费用，下载、使用过程中产生的GPRS数据流量费用，由运营商收取。本软件的下载、安装及使用等受<a href='1'>《示例服务条例》</a>的约束。<br/>&nbsp;&nbsp;&nbsp;&nbsp;咨询热线：<a href='2'>400-000-0000</a>"));
			contentTV.setMovementMethod(LinkMovementMethod.getInstance());
			CharSequence text = contentTV.getText();
			if(text instanceof Spannable){
	        	int end = text.length();
	        	Spannable sp = (Spannable)contentTV.getText();
	        	// The anchor spans are collected before clearing, so their bounds can still be
	        	// read from sp.
	        	URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
	        	SpannableStringBuilder style=new SpannableStringBuilder(text);
	        	// Without clearing, the original URLSpans would stay on the copied text and also
	        	// handle taps.
	        	style.clearSpans();//should clear old spans
	        	for(URLSpan url : urls){
	        		final ServiceLinkSpan myURLSpan = new ServiceLinkSpan(this,url.getURL());
	        		// Each replacement covers the same start and end as the anchor it replaces,
	        		// and that anchor's href, "1" or "2", becomes the span's type.
	        		style.setSpan(myURLSpan,sp.getSpanStart(url),sp.getSpanEnd(url),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        	}
	        	contentTV.setText(style);
	        }
		} catch (Exception e) {
			FileLogger.error("个人中心-关于我们activity", e);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come first because the base onCreate calls initActionBar, which
		// looks up views in this layout.
		this.setContentView(R.layout.pc_aboutus);
		super.onCreate(savedInstanceState);
	}
	
}
