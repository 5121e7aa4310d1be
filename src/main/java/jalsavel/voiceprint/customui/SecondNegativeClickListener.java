/*
 * Routes the optional negative button of MessageDialog's second constructor to its overridable
 * onCancel.
 */
package jalsavel.voiceprint.customui;

import android.content.DialogInterface;

final class SecondNegativeClickListener implements DialogInterface.OnClickListener{
	
	final MessageDialog dialog;
	
	SecondNegativeClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog,int which){
		this.dialog.onCancel();
    }
}
