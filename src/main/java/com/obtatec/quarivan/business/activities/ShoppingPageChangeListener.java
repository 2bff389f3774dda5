/*
 * On page selection, maps the pager position to an index id through the day's index list. It then
 * titles the action bar from titleResIds, stores the id as the current type and reports it. The
 * scroll callbacks do nothing.
 */
package com.obtatec.quarivan.business.activities;

import android.support.v4.view.ViewPager;

class ShoppingPageChangeListener implements ViewPager.OnPageChangeListener {

	final ShoppingFragmentActivity activity;

	ShoppingPageChangeListener(ShoppingFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		int indexId = (Integer) activity.dayData.getIndexIndexes().get(position);
		activity.mActionBar
				.setTitle(ShoppingFragmentActivity.titleResIds[indexId]);
		activity.type = indexId;
		activity.reportPageEvent(indexId);
	}
}
