/*
 * Forward button for the WapActivity web view; ignored when there is no later page in history.
 */
package com.umeng.newxp.view.common;

import android.view.View;

class WapForwardListener implements View.OnClickListener {

	final WapActivity activity;

	WapForwardListener(WapActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}

}
