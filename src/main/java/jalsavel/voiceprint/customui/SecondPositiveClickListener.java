/*
 * Routes the positive button of MessageDialog's second constructor to its overridable onConfirm.
 */
package jalsavel.voiceprint.customui;

import android.content.DialogInterface;

final class SecondPositiveClickListener implements DialogInterface.OnClickListener{
	
	final MessageDialog dialog;
	
	SecondPositiveClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog,int which){
		this.dialog.onConfirm();
    }
}
