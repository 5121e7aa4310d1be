/*
 * Caches the four child views of one protected-app row, so getChildView skips repeated
 * findViewById lookups on recycled rows.
 */
package jalsavel.voiceprint.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ProtectViewHolder {


	CheckBox checkBox;
	ImageView icon;
	TextView name;
	TextView tip;
	
    ProtectViewHolder(ProtectAppAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final ProtectAppAdapter adapter;
}
