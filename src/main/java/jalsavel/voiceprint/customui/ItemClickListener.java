/*
 * Handles taps anywhere on a RadioListDialog row. It reads the row's item map from the radio
 * button's tag, which RadioItemAdapter sets on each bind, records it as the dialog's selection and
 * calls onItemSelected. The dialog is then cancelled whether or not a radio button was found.
 */
package jalsavel.voiceprint.customui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.FileLogger;

final class ItemClickListener implements AdapterView.OnItemClickListener{
	
	final RadioListDialog dialog;
	private final List items;
	
	ItemClickListener(RadioListDialog dialog, List items) {
		this.dialog = dialog;
		this.items=items;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		FileLogger.info( "onItemClick - position:"+position);
		RadioButton radioButton = null;
		radioButton=(RadioButton)view.findViewById(R.id.diaItemRadio);
		
		// Also false when findViewById returns null, so such a row only closes the dialog.
		if (radioButton instanceof RadioButton) {
			dialog.selectedItem= (Map) radioButton.getTag();
			
			if(!radioButton.isChecked()){
				radioButton.setChecked(true);
			}
			dialog.onItemSelected(dialog.selectedItem);
		}
		dialog.cancel();
		
	}
	

}
