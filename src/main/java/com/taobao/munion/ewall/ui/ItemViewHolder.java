/*
 * Holds the icon, text, check box and button views of one item row, with the ListAdapter2 that
 * owns it; view fields stay null until assigned.
 */
package com.taobao.munion.ewall.ui;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {

	final ListAdapter2 owner;
	ImageView icon;
	TextView titleText;
	TextView subtitleText;
	TextView countText;
	CheckBox checkBox;
	Button actionButton;

	ItemViewHolder(ListAdapter2 owner) {
		this.owner = owner;
	}
}
