/*
 * Handles clicks on a row's radio button directly, as the radio consumes the click before the
 * list's item listener sees it. It records the tagged item map as the dialog's selection, calls
 * onItemSelected and then cancels the dialog. The dialog is reached through the adapter that
 * attached this listener.
 */
package jalsavel.voiceprint.customui;

import android.view.View;
import android.widget.RadioButton;

import java.util.List;
import java.util.Map;

final class RadioClickListener implements View.OnClickListener{
	
	final RadioItemAdapter adapter;
	private final List items;
	
	RadioClickListener(RadioItemAdapter radioItemAdapter, List items) {
		this.adapter = radioItemAdapter;
		this.items=items;
	}

	@SuppressWarnings("unchecked")
	public final void onClick(View v) {
		
		final RadioListDialog dialog=this.adapter.dialog;
		
		RadioButton radioButton = null;
		if (v instanceof RadioButton) {
			radioButton = (RadioButton) v;
			dialog.selectedItem= (Map) radioButton.getTag();
			
			// Checked explicitly so the button shows the new choice before the dialog closes.
			if(!radioButton.isChecked()){
				radioButton.setChecked(true);
			}
			
			dialog.onItemSelected(dialog.selectedItem);
		}
		dialog.cancel();
	}
}
