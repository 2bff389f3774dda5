/*
 * Abstract holder for one row's title, subtitle, value, icon, delete, edit and drag-handle views,
 * tied to ManageCityActivity. All view fields start null.
 */
package com.obtatec.quarivan.business.activities;

import android.widget.ImageView;
import android.widget.TextView;

abstract class BaseViewHolder {
	final ManageCityActivity activity;

	TextView titleView;
	TextView subtitleView;
	TextView valueView;
	ImageView iconView;
	ImageView deleteIcon;
	ImageView editIcon;
	ImageView dragHandle;

	BaseViewHolder(ManageCityActivity activity) {
		this.activity = activity;
	}
}
