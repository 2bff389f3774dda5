/*
 * Back button for the WapActivity web view; does nothing when there is no earlier page in history.
 */
package com.umeng.newxp.view.common;

import android.view.View;

class WapBackListener implements View.OnClickListener {

	final WapActivity activity;

	WapBackListener(WapActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
	}

}
