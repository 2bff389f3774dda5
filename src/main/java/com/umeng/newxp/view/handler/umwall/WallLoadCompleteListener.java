/*
 * Handles the wall's first load: on success it builds the shared PromoterFragment from the
 * request, fills the tab item list and shows it, and on failure it reveals the error view.
 */
package com.umeng.newxp.view.handler.umwall;

import com.umeng.newxp.controller.ListResultCallback;
import android.text.TextUtils;
import android.view.View;

import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.service.PromoterStore;

import java.util.ArrayList;
import java.util.List;

class WallLoadCompleteListener implements ListResultCallback {

	final UMWall wall;

	final AdConfig request;

	WallLoadCompleteListener(UMWall wall, AdConfig request) {
		this.wall = wall;
		this.request = request;
	}

	@Override
	public void onResult(int type, List datas) {
		// Type 1 is the only result treated as success; any other value shows the error view.
		if (type == 1) {
			UMWall.promoterFragment = new PromoterFragment();
			UMWall.promoterFragment.appKey = request.appKey;
			UMWall.promoterFragment.slotId = request.slotId;
			ListSyncMode mode = request.getListSyncMode();
			if (mode != null) {
				mode.setMode(1);
			}
			UMWall.promoterFragment.syncMode = mode;
			UMWall.promoterFragment.tag = request.tag;
			UMWall.promoterFragment.sessionId = request.sessionId;
			UMWall.promoterFragment.displayMode = request.displayMode;
			UMWall.promoterFragment.module = request.getModule();
			UMWall.promoterFragment.layoutType = request.layoutType;
			this.wall.viewController.setRequestFactory(UMWall.promoterFragment);

			// The items are keyed by slotId when it is set, and by appKey otherwise.
			String city = TextUtils.isEmpty(request.slotId) ? request.appKey : request.slotId;
			List items = PromoterStore.getInstance(wall, city).query(PromoterStore.DEFAULT_FILTER);
			// Assumes at least one item, and records the first tab's id as already loaded.
			wall.loadedIds.add(((TabItem) items.get(0)).id);
			UMWall.wallItems = new ArrayList();
			UMWall.wallItems.addAll(items);
			wall.showItems(items);
		} else {
			wall.errorView.setVisibility(View.VISIBLE);
		}
		// Runs on both paths, so the loading indicator is hidden once any result arrives.
		wall.loadingView.setVisibility(View.GONE);
	}
}
