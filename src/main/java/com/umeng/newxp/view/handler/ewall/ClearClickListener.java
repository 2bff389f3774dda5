/*
 * Clears search results on click by removing every view from the result container and hiding the
 * error view.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	
	final EWallActivity owner;
	
	ClearClickListener(EWallActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.resultContainer.removeAllViews();
		owner.errorView.setVisibility(View.GONE);
	}		
};
