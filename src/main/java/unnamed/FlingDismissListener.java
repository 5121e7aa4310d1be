/*
 * Listens for flings inside the share content edit dialog and closes the keyboard through the
 * dialog's input method manager. Every fling is reported as consumed.
 */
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
    public final boolean onFling(final MotionEvent start, final MotionEvent end, final float velocityX, final float velocityY) {
        // A fast downward fling hides the soft keyboard
        if (end.getY() - start.getY() > 100.0f
                && Math.abs(velocityY) > 200.0f) {
            // The window token comes from the edit view. For example, a move from y 300 to 450
            // (150 > 100) at velocityY -250 qualifies, since only the speed's magnitude is
            // checked.
            ShareContentEditDialog.getInputMethodManager(this.dialog).hideSoftInputFromWindow(ShareContentEditDialog.getEditView(this.dialog).getApplicationWindowToken(),
                    0);
            return true;
        }
        return true;
    }
}
