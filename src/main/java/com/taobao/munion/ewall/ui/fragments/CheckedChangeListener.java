/*
 * Mirrors a row checkbox into its FavItem and into the owning fragment's selectedPositions, so the
 * fragment can later act on the checked rows.
 */
package com.taobao.munion.ewall.ui.fragments;

import android.widget.CompoundButton;

import com.taobao.munion.data.FavItem;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	final FavListAdapter adapter;
	final FavItem item;
	final int position;
	/**
	 * The row position is captured when the listener is created and never changes afterwards.
	 */
	CheckedChangeListener(FavListAdapter a, FavItem i, int position){
		this.adapter = a;
		this.item = i;
		this.position = position;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		item.setChecked(isChecked);
		//投射到fragment
		if(isChecked){
			adapter.fragment.selectedPositions.add(position);
		}else{
			adapter.fragment.selectedPositions.remove(position);
		}
	}
}
