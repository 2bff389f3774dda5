/*
 * Passes each page selection to the activity's selectPage.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.monitor.PageSelectCallback;

class PageSelectListener implements PageSelectCallback {
	final LockMainView activity;

	PageSelectListener(LockMainView activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelect(int page) {

		activity.selectPage(page);
	}
}
