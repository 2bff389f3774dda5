/*
 * Smooth-scrolls the indicator so the given tab sits centered, then clears the indicator's
 * pendingScroll.
 */
package com.umeng.newxp.view.handler.umwall.tab;

import android.view.View;

class TabScrollRunnable implements Runnable {

	final View tabView;
	final TabPageIndicator indicator;

	TabScrollRunnable(TabPageIndicator indicator, View tabView) {
		this.indicator = indicator;
		this.tabView = tabView;
	}

	@Override
	public void run() {
		// A tab at left 500 and width 100 in a 400-wide indicator gives 500 - 150 = 350.
		final int scrollPos = tabView.getLeft()
				- (indicator.getWidth() - tabView.getWidth())
				/ 2;
		indicator.smoothScrollTo(scrollPos, 0);
		indicator.pendingScroll = null;
	}

}
