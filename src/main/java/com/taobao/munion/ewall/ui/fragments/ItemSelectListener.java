/*
 * Turns the selection of one row into a single-item delete: that row becomes the only entry in
 * deletePositions, and then the fragment sends the delete request.
 */
package com.taobao.munion.ewall.ui.fragments;

import com.taobao.munion.listener.ItemSelectCallback;

/***
 * item选中回调
 *
 */
class ItemSelectListener implements ItemSelectCallback{
	final FavListCommonFragment fragment;
	ItemSelectListener(FavListCommonFragment f){
		this.fragment = f;
	}
	@Override
	public void onItemSelected(int position) {
		// A null itemList or a position past its end is ignored.
		if(fragment.itemList != null && position < fragment.itemList.size()){
			fragment.selectedPositions.add(position);
			fragment.deletePositions.clear();
			fragment.deletePositions.add(position);
			fragment.requestDelete();
		}
	}
}
