/*
 * After a swipe dismiss, removes the dismissed rows from the fragment's itemList, pushes the new
 * list to the adapter, and switches to the empty view and normal bottom buttons once nothing is
 * left.
 */
package com.taobao.munion.ewall.ui.fragments;

import android.widget.AbsListView;

import com.taobao.munion.widget.swipe.ListViewDismissCallback;

/***
 * 滑动删除item监听回调
 *
 */
class ItemDismissListener implements ListViewDismissCallback{
	final FavListCommonFragment fragment;
	ItemDismissListener(FavListCommonFragment f){
		this.fragment = f;
	}
	@Override
	public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
		// Each removal shifts later indexes down, so positions must arrive highest first;
		// out-of-range positions are skipped, and the selection is cleared on every pass.
		for (int position : reverseSortedPositions) {
			if(fragment.itemList != null && fragment.itemList.size() > 0){
				if(fragment.itemList.size() > position){
					fragment.itemList.remove(position);
				}
				fragment.selectedPositions.clear();
				fragment.onItemsChanged();
			}
		}
		// 更新删除以后的item数据
		fragment.adapter.setData(fragment.itemList);
		if(fragment.itemList != null && fragment.itemList.size() <= 0){
			// 如果当前的数据已经被删完了
			fragment.showEmptyView();
			// 底部按钮重新变回去
			fragment.setBottomButtonState(FavListCommonFragment.BottomButtonState.normal);
		}
	}
}
