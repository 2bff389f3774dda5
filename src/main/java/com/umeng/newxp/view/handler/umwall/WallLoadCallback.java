/*
 * Handles the result of the wall's first load. On success (response 1), it records the request's
 * identity, loader and page settings in the static UMWall.wallState, which later wall requests
 * read. It then takes the list from PromoterHelper rather than from the result argument. It caches
 * that list statically and shows it. Any other response reveals the error view. In every case the
 * result view is hidden afterward.
 */
package com.umeng.newxp.view.handler.umwall;

import android.text.TextUtils;
import android.view.View;

import com.umeng.newxp.common.ImageParams;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.controller.PromoterHelper;
import com.umeng.newxp.controller.RequestParams;
import com.umeng.newxp.controller.WallLoader;

import java.util.ArrayList;
import java.util.List;

class WallLoadCallback implements ListResultCallback {

	final UMWall wall;
	
	final RequestParams request;

	WallLoadCallback(UMWall wall,RequestParams request) {
		this.wall=wall;
		this.request=request;
	}

	@Override
	public void onResult(int response, List d) {
		if (response == 1) {
			UMWall.wallState = new WallState();
			UMWall.wallState.appKey = request.appKey;
			UMWall.wallState.slotId = request.slotId;
			WallLoader loader=request.getLoader();
			if(loader!=null){
				// Marks the loader's source as 1 before it is stored in the shared state.
				loader.setLoadSource(1);
			}
			UMWall.wallState.loader = loader;
			UMWall.wallState.pageParams = request.pageParams;
			UMWall.wallState.filterTag = request.filterTag;
			UMWall.wallState.layoutType = request.layoutType;
			UMWall.wallState.entryParams = request.getEntryParams();
			UMWall.wallState.extras=request.extras;
			wall.wallView.setState(UMWall.wallState);
			// The helper is keyed by slotId, falling back to appKey when slotId is empty.
			List data = PromoterHelper
					.of(wall, TextUtils.isEmpty(request.slotId) ? request.appKey : request.slotId)
					.getList(PromoterHelper.DEFAULT_TYPE);
			// The list must be non-empty, since the first item's key is recorded as loaded.
			wall.loadedKeys.add(((ImageParams) data.get(0)).key);
			UMWall.cachedItems = new ArrayList();
			UMWall.cachedItems.addAll(data);
			wall.showItems(data);
		} else {
			wall.errorView.setVisibility(View.VISIBLE);
		}
		// Hidden for both outcomes, after either the items or the error view has been shown.
		wall.resultView.setVisibility(View.GONE);
	}
}
