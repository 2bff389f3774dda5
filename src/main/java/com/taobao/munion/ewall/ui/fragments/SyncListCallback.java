/*
 * Handles one page of the not-yet-synced favourites list: the result array is turned into FavItems
 * and handed to FavSyncFragment, and failures go to onListLoadFailed.
 */
package com.taobao.munion.ewall.ui.fragments;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;

import com.taobao.munion.data.FavItem;
import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.net.ErrorResult;
import com.taobao.munion.net.FragmentApiCallback;

class SyncListCallback extends FragmentApiCallback {
	final FavSyncFragment fragment3;
	public SyncListCallback(FavSyncFragment f, Fragment fragment2) {
		super(fragment2);
		this.fragment3 = f;
	}

	@Override
	public void onResponse(int id, ApiResponse response) {
		
		fragment3.onListLoaded();
		JSONArray jsonArray = null;
		// If result is missing or not a JSONArray, the exception is only printed and null is
		// passed on to FavItem.fromJsonArray.
		try {
			jsonArray = (JSONArray) response.getObject("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList fromServers = FavItem.fromJsonArray(jsonArray);
		
		fragment3.setListData(FavListCommonFragment.ListViewState.notSyncList, fromServers);
		
		// A currentPage below 1 means the first page, so the paging scroll listener is attached
		// only then, not on every later page.
		if (fragment3.currentPage < 1 && fragment3.listView != null) {
			fragment3.listView.setScrollCallback(new ListScrollListener(this));
		}
		
	}

	@Override
	public void onUrlResponse(int id, ErrorResult error) {
		fragment3.onListLoadFailed();
	};

}
