/*
 * Groups the radio button, title view and summary view of one WallpaperAdapter row, together with
 * that adapter.
 */
package com.obtatec.amiweatherlock.view;

import android.widget.RadioButton;
import android.widget.TextView;

class ItemViewHolder {
    final WallpaperAdapter adapter;
	RadioButton radioButton;
    TextView summaryView;
    TextView titleView;
    
    ItemViewHolder(WallpaperAdapter adapter) {
    	this.adapter = adapter;
    }
}
