/*
 * Caches one row's text and radio views; RadioItemAdapter keeps it as the row view's tag.
 */
package jalsavel.voiceprint.customui;

import android.widget.RadioButton;
import android.widget.TextView;

final class RadioItemHolder{
	
	final RadioListDialog dialog;
	
	RadioItemHolder(RadioListDialog dialog) {
		this.dialog = dialog;
	}

	public TextView textView;
	public RadioButton radioButton;
}
