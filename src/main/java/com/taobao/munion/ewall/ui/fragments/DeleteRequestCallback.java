/*
 * Handles the reply to a delete request made from FavListCommonFragment. Either way it hides the
 * loading indicator and shows a toast; on success it also removes the deleted rows from the list
 * view.
 */
package com.taobao.munion.ewall.ui.fragments;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.net.ErrorResult;
import com.taobao.munion.net.FragmentApiCallback;

class DeleteRequestCallback extends FragmentApiCallback {
	final FavListCommonFragment fragment;
	public DeleteRequestCallback(FavListCommonFragment f, Fragment fragment2) {
		super(fragment2);
		this.fragment = f;
	}

	@Override
	public void onResponse(int id, ApiResponse response) {
		fragment.dismissLoading();
		
		// The list view may already be null, and then row removal is skipped; deletePositions must
		// still hold the rows the request was sent for.
		if(fragment.listView != null){
			fragment.listView.closeMenu();
			fragment.listView.removeItems(fragment.deletePositions);
		}
		Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onUrlResponse(int id, ErrorResult error) {
		fragment.dismissLoading();
		Toast.makeText(fragment.getActivity(), "删除请求失败", Toast.LENGTH_SHORT).show();
	};
}
