/*
 * Click listener that passes any click on its view to UMDetail's performAction.
 */
package com.umeng.newxp.view;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {
	final UMDetail detail;

	DetailActionClickListener(UMDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		this.detail.performAction();
	}
}
