/*
 * List adapter for RadioListDialog that inflates its own row layout and binds each item's "text"
 * value and radio state itself, replacing SimpleAdapter's from/to binding. Rows are recycled
 * through a RadioItemHolder kept in the view tag. Each radio button carries its current item map
 * as a tag, which the click listeners read to find the item that was picked.
 */
package jalsavel.voiceprint.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

final class RadioItemAdapter extends SimpleAdapter {
	
  final RadioListDialog dialog;
	
	private final List items;
	
	RadioItemAdapter(final RadioListDialog dialog, Context context, List<? extends Map<String, ?>> data,
			String[] from, int[] to,List items) {
		super(context, data, R.layout.dia_radiolist_item,from, to);
		this.dialog=dialog;
		this.items=items;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		RadioItemHolder itemHolder = null;
		if (convertView == null) {
			// Recycled views reuse their holder and listener, so the listener is attached only
			// once per inflated view.
			convertView = LayoutInflater.from(dialog.context).inflate(R.layout.dia_radiolist_item, null);
			itemHolder = new RadioItemHolder(dialog);
			itemHolder.textView = (TextView) convertView.findViewById(R.id.diaItemText);
			itemHolder.radioButton = (RadioButton) convertView.findViewById(R.id.diaItemRadio);
			convertView.setTag(itemHolder);
			itemHolder.radioButton.setOnClickListener(new RadioClickListener(this,items));
		} else {
			itemHolder = (RadioItemHolder) convertView.getTag();
		}

		@SuppressWarnings("unchecked")
		Map item = (Map) getItem(position);
		itemHolder.textView.setText(CommonUtils.toStringSafe(item.get("text")));
		// Reset on every bind so that a recycled row's listener reports the item now shown there.
		itemHolder.radioButton.setTag(item);
		
		FileLogger.info( "onItemClick - slItem:"+ (dialog).selectedItem+" item: "+item +" : "+item.equals((dialog).selectedItem));  
		// Maps are compared with equals, so a selection with the same entries as a row checks it:
		// {text=A} matches any row whose map is {text=A}. Every row is written in one of the two
		// branches so recycled rows drop a stale check.
		if(dialog.selectedItem!=null && dialog.selectedItem.equals(item)){
			 
			 itemHolder.radioButton.setChecked(true);
	
		}else{
			 itemHolder.radioButton.setChecked(false);
		}
		return convertView;
	}
}
