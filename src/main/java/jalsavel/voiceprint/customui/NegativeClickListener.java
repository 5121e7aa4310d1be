/*
 * Routes the negative button of MessageDialog's first constructor to its overridable onCancel.
 */
package jalsavel.voiceprint.customui;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener{
	
	final MessageDialog dialog;
	
	NegativeClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog,int which){
		 this.dialog.onCancel();
    }
}
