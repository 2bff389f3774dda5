/*
 * Runnable posted by scheduleTabSelection that calls animateToTab with the stored index, so the
 * bar moves after the selection changes have been applied.
 */
package com.lorrotia.internal.widget;

class TabSelectRunnable implements Runnable {
	final TabIndicatorLayout tabLayout;
	final int index;

	TabSelectRunnable(TabIndicatorLayout tabLayout, int index) {
		this.tabLayout = tabLayout;
		this.index = index;
	}

	@Override
	public void run() {
		tabLayout.animateToTab(index);
	}

}
