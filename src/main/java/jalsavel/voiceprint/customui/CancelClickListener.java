/*
 * Click listener that cancels the RadioListDialog it was built with; that dialog attaches it to
 * its cancel button.
 */
package jalsavel.voiceprint.customui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener{
	
	final RadioListDialog dialog;
	
	CancelClickListener(RadioListDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v){
		dialog.cancel();
	}
}
