package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.cloudsdk.social.share.ui.ShareContentEditDialog;

public final class FlingDismissListener extends GestureDetector.SimpleOnGestureListener {
    final ShareContentEditDialog dialog;
    
    public FlingDismissListener(final ShareContentEditDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
        // A fast downward fling hides the soft keyboard
        if (motionEvent2.getY() - motionEvent.getY() > 100.0f
                && Math.abs(velocityY) > 200.0f) {
            ShareContentEditDialog.c(this.dialog).hideSoftInputFromWindow(ShareContentEditDialog.b(this.dialog).getApplicationWindowToken(),
                    0);
            return true;
        }
        // Every fling is reported as consumed, whether or not the keyboard was hidden.
        return true;
    }
}
