/*
 * Caches the views of a row's three theme slots plus each slot's theme map. The holder is the tag
 * of the row and of each slot layout, so selectTheme can reach a slot's views from the clicked
 * layout.
 */
package jalsavel.voiceprint.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;

final class ThemeViewHolder {

   View slot1Layout;
   ImageView slot1Image;
   TextView slot1Text;
   ImageView slot1Select;
   ProgressBar slot1Progress;
   Map slot1Info;
   
   View slot2Layout;
   ImageView slot2Image;
   TextView slot2Text;
   ImageView slot2Select;
   ProgressBar slot2Progress;
   Map slot2Info;
   
   View slot3Layout;
   ImageView slot3Image;
   TextView slot3Text;
   ImageView slot3Select;
   ProgressBar slot3Progress;
   Map slot3Info;
   
	final ThemeAdapter adapter;
	
	ThemeViewHolder(ThemeAdapter adapter) {
		this.adapter = adapter;
	}
}
