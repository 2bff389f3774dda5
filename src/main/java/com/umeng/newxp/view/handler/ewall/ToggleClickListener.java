/*
 * Turns search mode off in the owning activity when the bound view is clicked.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	
	final EWallActivity owner;
	
	ToggleClickListener(EWallActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.setSearchMode(false);
	}		
};
