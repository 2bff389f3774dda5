/*
 * Handles the result of a header load. It passes the list through LargeGallery.filterData, then
 * either shows the header frame with a PromoterView in it or hides the frame when nothing is left.
 * In both cases it tells the wall that the header is done.
 */
package com.umeng.newxp.view.handler.umwall;

import com.umeng.newxp.controller.ListResultCallback;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.PromoterView;
import com.umeng.newxp.view.largeimage.LargeGallery;

import java.util.List;

class WallLoadListener implements ListResultCallback {

	final UMWall wall;

	final FrameLayout layout;

	final AdConfig request;

	final List items;

	WallLoadListener(UMWall wall, FrameLayout layout, AdConfig ro, List items) {
		this.wall = wall;
		this.layout = layout;
		this.request = ro;
		this.items = items;
	}

	@Override
	public void onResult(int type, List datas) {
		LargeGallery.filterData(datas);
		if (datas != null && datas.size() > 0) {
			layout.setVisibility(View.VISIBLE);
			request.getListSyncMode().setMode(10);
			(new PromoterView(wall, request)).attachTo(layout, 43, new String[0]);
		} else {
			layout.setVisibility(View.GONE);
		}
		wall.onHeaderLoaded(items);
	}
}
