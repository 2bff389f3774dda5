/*
 * Implements all three ViewPager page-change callbacks as no-ops, so registering it makes scrolls
 * and page selections change nothing in the activity.
 */
package com.umeng.newxp.view.handler.ewall;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final EWallActivity owner;
	
	PageChangeListener(EWallActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int value) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int value) {
	}
};
