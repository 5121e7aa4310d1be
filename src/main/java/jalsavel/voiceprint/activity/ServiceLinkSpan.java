/*
 * Clickable span placed over the About screen's anchors, with the anchor href as its type. Type
 * "1" opens KSWebViewActivity on the service terms page under the base url, type "2" opens a
 * CallPhoneDialog, and any other type does nothing. Link text is drawn blue without an underline.
 */
package jalsavel.voiceprint.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.HttpUtils;

final class ServiceLinkSpan  extends ClickableSpan {


		/**
		 * Package-visible so CallPhoneDialog can place the call through it.
		 */
		Context context;
		/**
		 * 链接类型 "1"为服务条例 "2"为拨打电话
		 */
		private String  type ;
	
		ServiceLinkSpan(Context context,String type){
			this.context = context;
			this.type = type;
		}
		
	    @Override
	    public void onClick(View widget) {
	    	if("1".equals(type)){ 
	    		Map extras = new HashMap();
	    		extras.put("title", context.getString(R.string.title_ksservice));
	    		// These keys match what KSWebViewActivity reads in initActionBar.
	    		extras.put("url", HttpUtils.getBaseUrl()+"/service.html");
	    		//打开服务条例页面
	    		AndroidUtils.startActivity(context,extras,KSWebViewActivity.class);
	    	}else if("2".equals(type)){
	    		//拨打电话
	    		new CallPhoneDialog(this,context,context.getString(R.string.check_callphone),"400-000-0000");
	    	}
	     }

	     @Override
	     public void updateDrawState(TextPaint ds) {
	           // Replaces ClickableSpan's default link colour and underline.
	           ds.setColor(context.getResources().getColor(R.color.blue)) ;
	            ds.setUnderlineText(false);
	     }
	    
	}
