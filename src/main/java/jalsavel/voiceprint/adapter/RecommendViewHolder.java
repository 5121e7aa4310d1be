/*
 * Holds the icon, name, description and action button of one recommendation row, so getChildView
 * can reuse them.
 */
package jalsavel.voiceprint.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class RecommendViewHolder {
	
	   ImageView icon;
	   TextView name;
	   TextView description;
	   Button actionButton;
	
    RecommendViewHolder(RecommendAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final RecommendAdapter adapter;
   
}
