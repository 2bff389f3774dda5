/*
 * Scrolls the indicator so that one tab sits centered, then clears the indicator's
 * pending-runnable marker so it is not reposted on attach.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

class ScrollToTabRunnable implements Runnable {
	final TabPageIndicator indicator;
	final View tabView;
	ScrollToTabRunnable(TabPageIndicator indicator, View tabView) {
		this.indicator = indicator;
		this.tabView = tabView;
	}
	@Override
	public void run() {
		// Example: a tab at left 300 with width 100 in a 400-wide indicator gives 300 - 150 = 150,
		// which puts the tab's center at the view's center.
		final int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
		indicator.smoothScrollTo(scrollPos, 0);
		indicator.scrollRunnable = null;
	}
}
