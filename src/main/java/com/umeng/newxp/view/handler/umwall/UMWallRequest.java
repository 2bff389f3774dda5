/*
 * Request parameters for the wall that, after the base preparation, take pageParams from the
 * shared UMWall.wallState.
 */
package com.umeng.newxp.view.handler.umwall;

import com.umeng.newxp.controller.RequestParams;

class UMWallRequest extends RequestParams {
	
	final UMWall wall;

	UMWallRequest(UMWall wall, String promoterArea) {
		super(promoterArea);
		this.wall=wall;
	}

	@Override
	protected void onPrepare() {
		// The base step runs first so the restored page parameters overwrite whatever it set;
		// wallState must be non-null at this point.
		super.onPrepare();
		bTR_restore();
	}

	private void bTR_restore() {
		pageParams = UMWall.wallState.pageParams;
	}
}
