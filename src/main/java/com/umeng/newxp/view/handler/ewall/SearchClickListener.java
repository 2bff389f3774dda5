/*
 * Forwards a click on the bound view to the owning activity's handleBack.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final EWallActivity owner;

	SearchClickListener(EWallActivity _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View v) {
		owner.handleBack();
	}
}
