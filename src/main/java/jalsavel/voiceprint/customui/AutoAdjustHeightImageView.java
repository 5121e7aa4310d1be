/*
 * ImageView whose height follows its width at the aspect ratio of its background bitmap; the size
 * is read once in the constructor and applied in onMeasure.
 */
package jalsavel.voiceprint.customui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自动高度的图片 （保持宽高比）
 */
public class AutoAdjustHeightImageView extends ImageView {
	private int imageWidth;
	private int imageHeight;

	public AutoAdjustHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Drawable bmpDraw = this.getBackground();
		if (bmpDraw != null) {
			// The background must be a BitmapDrawable, otherwise this cast throws.
			Bitmap bmp = ((BitmapDrawable) bmpDraw).getBitmap();
			imageWidth = bmp.getWidth();
			imageHeight = bmp.getHeight();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 没有背景图时没有宽高比，按普通图片测量
		if (imageWidth == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer arithmetic: a 400×300 bitmap in a 1080-pixel width gives 1080*300/400 = 810
		// pixels.
		setMeasuredDimension(width, width * imageHeight / imageWidth);
	}
}
