/*
 * Dialog base that keeps the context and calls the init() hook from its constructor, so overrides
 * run before any subclass field initializers.
 */
package jalsavel.voiceprint.customui;

import android.app.Dialog;
import android.content.Context;

/**
 * 扩展自Dialog,基础基础类,一些公用的方法都可以放这里
 */
public class BaseDialog  extends Dialog{
	protected Context context;

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
		init();
	}
	
	
	protected void init(){
		
	}
	
	
}
