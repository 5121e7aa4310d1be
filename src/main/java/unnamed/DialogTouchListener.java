/*
 * Forwards every touch on the view it is attached to to the dialog's gesture detector, and reports
 * the event as handled exactly when the detector does.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.cloudsdk.social.share.ui.ShareContentEditDialog;

public final class DialogTouchListener implements View.OnTouchListener {
    final ShareContentEditDialog dialog;
    
    public DialogTouchListener(final ShareContentEditDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return ShareContentEditDialog.getGestureDetector(this.dialog).onTouchEvent(motionEvent);
    }
}
