/*
 * Handles taps on a TabView by moving the indicator's ViewPager to the tab's index. On a tap on
 * the already-current tab, it also calls the reselect listener if one is set.
 */
package com.umeng.newxp.view.handler.umwall.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final TabPageIndicator indicator;

	TabClickListener(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onClick(View v) {
		TabView tabView = (TabView) v;
		// Read before setCurrentItem so that a reselect can be detected.
		final int oldSelected = indicator.viewPager.getCurrentItem();
		final int newSelected = tabView.getIndex();
		indicator.viewPager.setCurrentItem(newSelected);
		if (oldSelected == newSelected && indicator.reselectListener != null) {
			indicator.reselectListener.onTabReselected(newSelected);
		}
	}
}
