package jalsavel.voiceprint.customui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener{
	
	final MapResponseHandler dialog;
	
	CancelClickListener(MapResponseHandler dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v){
		dialog.cancel();
	}
}
