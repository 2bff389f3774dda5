/*
 * Connects adapter data events to a ViewPager: both a change and an invalidation make the pager
 * call dataSetChanged.
 */
package com.obtatec.amiweatherlock.view;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {
	final ViewPager pager;

	PagerDataObserver(ViewPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void onChanged() {
		pager.dataSetChanged();
	}

	@Override
	public void onInvalidated() {
		pager.dataSetChanged();
	}
}
