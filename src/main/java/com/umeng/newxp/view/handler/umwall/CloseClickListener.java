/*
 * Retry handler for the wall: a click hides the error view and starts loading the data again.
 */
package com.umeng.newxp.view.handler.umwall;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final UMWall wall;
	
	CloseClickListener(UMWall wall) {
		this.wall=wall;
	}

	@Override
	public void onClick(View arg0) {
		wall.errorView.setVisibility(View.GONE);
		wall.loadData();
	}
}
