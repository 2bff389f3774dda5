/*
 * Closes the WebPageDialog when its close button is clicked, by cancelling it.
 */
package com.umeng.newxp.view.common;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {
	final WebPageDialog webPage;

	WebCloseClickListener(WebPageDialog webPage) {
		this.webPage = webPage;
	}

	@Override
	public void onClick(View v) {
		webPage.cancel();
	}
}
