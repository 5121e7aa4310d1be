/*
 * Dialog pinned to the top of the window that shows a recording level image. The caller supplies
 * the content view, which must contain a recordImg ImageView. setVolume maps a level to one of
 * seven images and does nothing while the dialog is hidden.
 */
package jalsavel.voiceprint.customui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

/**
 * 声纹验证时声音框
 */
public class VoiceVolumeDialog  extends BaseDialog{
	private View view;
	private ImageView volumeImage;
	public VoiceVolumeDialog(Context context,View iview) {
		super(context, R.style.voidceDialog);
		this.view=iview;
		getWindow().setGravity(Gravity.TOP);
		volumeImage=(ImageView)view.findViewById(R.id.recordImg);
		setContentView(view);
	}
	
	public final void setVolume(Object tempvolume) {
		 if(this.isShowing()) {
			 // CommonUtils.toInt accepts an Object, so callers may pass a number or text.
			 int volume=CommonUtils.toInt(tempvolume);
			 FileLogger.info( " 设置声纹音量 图片: "+(volumeImage!=null)+"  volume: "+volume);
			 if(volumeImage!=null) {
					int resId=0;
					FileLogger.info( " 设置声纹音量 图片: "+volumeImage+"  volume: "+volume);
					// Levels share images: 3 and 4 show volume4, 5 and 6 show volume6, 7 to 9 show
					// volume9, and any value outside 0 to 9, negatives included, shows volume10. A
					// level of 5 therefore shows voic_volume6.
					switch(volume) {
						case 0:
							resId=R.drawable.voic_volume0;
							break;
						case 1:
							resId=R.drawable.voic_volume1;
							break;
						case 2:
							resId=R.drawable.voic_volume2;
							break;
						case 3:
						case 4:
							resId=R.drawable.voic_volume4;
							break;
						case 5:
						case 6:
							resId=R.drawable.voic_volume6;
							break;
						case 7:
						case 8:
						case 9:
							resId=R.drawable.voic_volume9;
							break;
						default:
							resId=R.drawable.voic_volume10;
						break;
					}
					FileLogger.info( " 设置声纹音量 图片 22222 icon : "+resId+"  volume: "+volume);
					volumeImage.setImageDrawable(view.getResources().getDrawable(resId));
			 }
		 }
	 }
}
