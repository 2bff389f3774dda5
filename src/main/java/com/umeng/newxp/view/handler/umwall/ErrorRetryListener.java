/*
 * Retry button handler: it hides the error view first and then asks the wall to load again.
 */
package com.umeng.newxp.view.handler.umwall;

import android.view.View;

class ErrorRetryListener implements View.OnClickListener {

	final UMWall wall;

	ErrorRetryListener(UMWall wall) {
		this.wall = wall;
	}

	@Override
	public void onClick(View v) {
		this.wall.errorView.setVisibility(View.GONE);
		this.wall.retry();
	}
}
