/*
 * Reload button: reloads the current page in the WapActivity web view.
 */
package com.umeng.newxp.view.common;

import android.view.View;

class WapReloadListener implements View.OnClickListener {

	final WapActivity activity;

	WapReloadListener(WapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.reload();
	}

}
