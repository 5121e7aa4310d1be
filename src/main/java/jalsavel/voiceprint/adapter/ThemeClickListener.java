/*
 * Forwards each click on a theme slot layout to ThemeAdapter.selectTheme with the clicked view.
 */
package jalsavel.voiceprint.adapter;

import android.view.View;

final class ThemeClickListener implements View.OnClickListener {
	
	final ThemeAdapter adapter;
	
	ThemeClickListener(ThemeAdapter adapter) {
		this.adapter = adapter;
	}	
	
	@Override
	public final void onClick(View v) {
		adapter.selectTheme(v);
	}

}
