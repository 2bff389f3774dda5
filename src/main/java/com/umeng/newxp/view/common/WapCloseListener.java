/*
 * Close button for WapActivity: finishes the activity whatever the web view's history holds.
 */
package com.umeng.newxp.view.common;

import android.view.View;

class WapCloseListener implements View.OnClickListener {

	final WapActivity activity;

	WapCloseListener(WapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
