/*
 * Passes each page selection to the activity's selectPage.
 */
package com.obtatec.amiweatherlock.view;

import android.support.v4.view.ViewPager;

class PageSelectListener extends ViewPager.SimpleOnPageChangeListener {
	final LockMainView activity;

	PageSelectListener(LockMainView activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int page) {

		activity.handlePagePosition(page);
	}
}
