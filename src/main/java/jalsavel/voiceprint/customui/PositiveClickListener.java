/*
 * Routes the positive button of MessageDialog's first constructor to its overridable onConfirm.
 */
package jalsavel.voiceprint.customui;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener{
	
	final MessageDialog dialog;
	
	PositiveClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog,int which){
		this.dialog.onConfirm();
    }
}
