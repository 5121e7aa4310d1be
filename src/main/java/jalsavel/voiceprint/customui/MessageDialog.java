/*
 * Builds and shows an AlertDialog as soon as either constructor runs. Button clicks go through the
 * listener classes to onConfirm and onCancel, which subclasses can override. In this class all
 * four public methods simply cancel the dialog.
 */
package jalsavel.voiceprint.customui;

import android.app.AlertDialog;
import android.content.Context;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;

/**
 * 弹出信息提示框
 *
 */
public class MessageDialog {
	
	private AlertDialog dialog;
	public MessageDialog(Context context,String title,String msg){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		// Button labels come from string resources; the second constructor takes them from the
		// caller instead.
		builder.setPositiveButton(context.getResources().getString(R.string.comm_confirm),new PositiveClickListener(this));//点击按钮时，自动将dialog消失掉
		builder.setNegativeButton(context.getResources().getString(R.string.comm_cancle),new NegativeClickListener(this));
		dialog=builder.show();
	}
	
	public MessageDialog(Context context,String title,String msg,String yesText,String noText){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(yesText,new SecondPositiveClickListener(this));//点击按钮时，自动将dialog消失掉
		// An empty or missing noText leaves the dialog with only the confirm button.
		if (CommonUtils.isNotEmpty(noText)) {
			builder.setNegativeButton(noText,new SecondNegativeClickListener(this));
		}
		dialog=builder.show();
	}

	
	
	public void onConfirm(){
		dialog.cancel();
	}

	public void onCancel(){
		dialog.cancel();
	}

	public void  dismiss(){
		dialog.cancel();
	}
	
	public void close(){
		dialog.cancel();
	}
}
