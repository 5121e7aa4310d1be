/*
 * An image view with a checked flag toggled by clicks. It draws a white frame with light grey
 * lines on three sides, then either a check mark in the bottom-right corner when checked or the
 * plus image when not. Both overlay images are loaded once from SocialShareConfig assets and
 * scaled with fix720px sizes. The frame rect is taken from the first draw and reused afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.social.share.SocialShareConfig;

public final class SelectableImageView extends ImageView {
    private boolean checked;
    /**
     * A 40×40 check mark, built only when the icon_select asset yields a drawable.
     */
    private Bitmap checkedBitmap;
    /**
     * A 126×156 plus image, built only when the image_plus asset yields a drawable.
     */
    private Bitmap plusBitmap;
    private Rect bounds;
    
    public SelectableImageView(final Context context) {
        super(context);
        final BitmapDrawable checkDrawable = (BitmapDrawable) DrawableUtils.getDrawable(context, SocialShareConfig.getInstance(context).getAssetFileName("icon_select"));
        // A null drawable leaves the bitmap null instead of calling getBitmap on it.
        if (checkDrawable != null) {
            this.checkedBitmap = Bitmap.createScaledBitmap(checkDrawable.getBitmap(),
                    DrawableUtils.fix720px(context, 40),
                    DrawableUtils.fix720px(context, 40),
                    true);
        }
        final BitmapDrawable plusDrawable = (BitmapDrawable) DrawableUtils.getDrawable(context, SocialShareConfig.getInstance(context).getAssetFileName("image_plus"));
        if (plusDrawable != null) {
            this.plusBitmap = Bitmap.createScaledBitmap(plusDrawable.getBitmap(),
                    DrawableUtils.fix720px(context, 126),
                    DrawableUtils.fix720px(context, 156),
                    true);
        }
    }
    
    public final void setChecked(final boolean checked) {
        // Redraws only on a real change, so setting the same value twice costs nothing.
        if (this.checked != checked) {
            this.checked = checked;
            this.invalidate();
        }
    }
    
    public final boolean isChecked() {
        return this.checked;
    }
    
    @SuppressLint("DrawAllocation")
    @Override
    protected final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Computed once from the first draw and kept for every later draw. For example, clip
        // 0,0,200,240 with padding 10 on each side gives 10,10,190,230.
        if (this.bounds == null) {
            final Rect clipBounds = canvas.getClipBounds();
            clipBounds.bottom -= this.getPaddingBottom();
            clipBounds.right -= this.getPaddingRight();
            clipBounds.left += this.getPaddingLeft();
            clipBounds.top += this.getPaddingTop();
            this.bounds = clipBounds;
        }
        // The paint is rebuilt on each draw; the lint suppression above permits this.
        final Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(this.bounds, paint);
        paint.setColor(Color.LTGRAY);
        // These lines are offset 2–3 px right of and below the frame's left, right and bottom
        // edges.
        canvas.drawLine(this.bounds.left + 2, this.bounds.top + 3, this.bounds.left + 2, this.bounds.bottom + 3, paint);
        canvas.drawLine(this.bounds.right + 2, this.bounds.top + 3, this.bounds.right + 2, this.bounds.bottom + 3, paint);
        canvas.drawLine(this.bounds.left + 3, this.bounds.bottom + 2, this.bounds.right + 3, this.bounds.bottom + 2, paint);
        if (this.checked) {
            // The bottom-right corner of the check mark meets the frame's bottom-right corner.
            canvas.drawBitmap(this.checkedBitmap, this.bounds.right - this.checkedBitmap.getWidth(),
                    this.bounds.bottom - this.checkedBitmap.getHeight(),
                    paint);
            return;
        }
        // The same rect serves as source and destination, so the part of the plus image at those
        // coordinates is drawn unscaled.
        canvas.drawBitmap(this.plusBitmap, this.bounds, this.bounds, null);
    }
    
    @Override
    public final boolean performClick() {
        // Toggles the checked state and returns true without calling super.performClick.
        this.setChecked(!this.checked);
        return true;
    }
    
    @Override
    public final void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }
}
