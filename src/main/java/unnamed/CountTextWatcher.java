package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.baidu.cloudsdk.social.share.ui.ShareContentEditDialog;

/**
 * Recolours the dialog's count view on every change, based on the whole text parsed as an integer.
 */
public final class CountTextWatcher implements TextWatcher {
    final ShareContentEditDialog dialog;
    
    public CountTextWatcher(final ShareContentEditDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void afterTextChanged(final Editable s) {
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        int value;
        try {
            // Empty text, non-digits or values outside int range throw and fall back to -1, which
            // takes the red branch.
            value = Integer.valueOf(s.toString());
        } catch (NumberFormatException ex) {
            Log.e(ShareContentEditDialog.getLogTag(), "NumberFormatException");
            ex.printStackTrace();
            value = -1;
        }
        // Red at 10 or less (also when the text is not a number), grey otherwise
        if (value <= 10) {
            ShareContentEditDialog.getCountView(this.dialog).setTextColor(Color.RED);
            return;
        }
        ShareContentEditDialog.getCountView(this.dialog).setTextColor(Color.parseColor("#a9a9a9"));
    }
}
