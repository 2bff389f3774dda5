/*
 * Turns a tab tap into a page change on the indicator's pager. The TabSelectListener fires only
 * when the tapped tab was already current, so a reselect is reported apart from an ordinary page
 * change.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;

	TabClickListener(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onClick(View view) {
		final TabView tabView = (TabView) view;
		final int oldSelected = indicator.viewPager.getCurrentItem();
		final int newSelected = tabView.getTabIndex();
		indicator.viewPager.setCurrentItem(newSelected);
		if (oldSelected == newSelected && indicator.tabSelectListener != null) {
			indicator.tabSelectListener.onTabSelected(newSelected);
		}
	}
}
