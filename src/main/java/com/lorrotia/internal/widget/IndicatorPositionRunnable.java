/*
 * Stretches one edge of a TabIndicatorLayout's bar to follow a page drag. It is posted from
 * onPageScrolled with the page index and scroll fraction, and reads and sets the layout's
 * direction flags.
 */
package com.lorrotia.internal.widget;

import android.util.Log;
import android.view.View;

class IndicatorPositionRunnable implements Runnable {
	final TabIndicatorLayout tabLayout;
	final int index;
	final float percent;

	IndicatorPositionRunnable(TabIndicatorLayout tabLayout, int index,
			float percent) {
		this.tabLayout = tabLayout;
		this.index = index;
		this.percent = percent;
	}

	@Override
	public void run() {
		final View anchor = tabLayout.tabContainer.getChildAt(index);
		final int width = anchor.getWidth();
		Log.d("TabIndicator", "setIndicatorPosition  mCurrentIndex = "
				+ tabLayout.mCurrentIndex + "   index = " + index);
		// index equal to mCurrentIndex means the next page is coming in, so the drag goes right. A
		// lower index means the previous page is showing, so it goes left. A direction is only
		// taken when the opposite flag is clear, and a higher index is ignored.
		if (tabLayout.mCurrentIndex == index) {
			if (tabLayout.mToLeft) {
				return;
			}
			tabLayout.mToRight = true;
		} else if (tabLayout.mCurrentIndex > index) {
			if (tabLayout.mToRight) {
				return;
			}
			tabLayout.mToLeft = true;
		} else {
			return;
		}
		Log.d("TabIndicator", "percent = " + percent);
		if (percent > 0.0f) {
			if (tabLayout.mToRight) {
				// For example, a tab at 0..200 with percent 0.5 and inset 12 gives right = 200 +
				// 100 - 12 = 288. Left-going drags move the left edge the same way from the tab at
				// index.
				int dis = (int) (width * percent);
				int right = anchor.getRight() + dis - tabLayout.indicatorInset;
				tabLayout.indicator.setRight(right);
			} else if (tabLayout.mToLeft) {
				int dis = (int) (width * percent);
				int left = anchor.getLeft() + dis + tabLayout.indicatorInset;
				tabLayout.indicator.setLeft(left);
			}
		} else {
			// A fraction of 0 means the page has settled, so the flags reset and the bar snaps to
			// the tab's inset bounds.
			tabLayout.mToRight = false;
			tabLayout.mToLeft = false;
			int left = anchor.getLeft() + tabLayout.indicatorInset;
			int right = anchor.getRight() - tabLayout.indicatorInset;
			tabLayout.indicator.setLeft(left);
			tabLayout.indicator.setRight(right);
		}


	}

}
