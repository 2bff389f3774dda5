/*
 * Request for the wall that, after the base preparation, takes its tag from the shared
 * PromoterFragment.
 */
package com.umeng.newxp.view.handler.umwall;

import com.umeng.newxp.b.AdConfig;

class WallRequest extends AdConfig {

	final UMWall wall;

	WallRequest(UMWall wall, String appId) {
		super(appId);
		this.wall = wall;
	}

	@Override
	protected void prepare() {
		super.prepare();
		tag = UMWall.promoterFragment.tag;
	}

}
