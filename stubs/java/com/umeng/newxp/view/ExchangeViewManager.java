/*
 * Stand-in for the Umeng app-exchange SDK, an ad service that is not rebuilt here: it adds no ad
 * views.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.controller.ExchangeDataService;

public class ExchangeViewManager {
	public ExchangeViewManager(Context context, ExchangeDataService service) {
	}

	public void addView(ViewGroup parent, ListView listView) {
	}
}
