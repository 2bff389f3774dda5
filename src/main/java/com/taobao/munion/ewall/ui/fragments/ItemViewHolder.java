/*
 * Holds the views of one favourite row together with the fragment that owns the list.
 */
package com.taobao.munion.ewall.ui.fragments;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView extraView;
	Button actionButton;
	ImageView imageView;
	CheckBox checkBox;
	final FavListCommonFragment fragment;
	ItemViewHolder(FavListCommonFragment f) {
		this.fragment = f;
	}
}
