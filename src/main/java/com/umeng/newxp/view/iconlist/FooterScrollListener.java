/*
 * Scroll listener that tracks whether every row fits on screen. When they do not fit, it reveals
 * the loading footer and asks IconListController for the next page near the end.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;
import android.widget.AbsListView;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.c.AdConstants;

public class FooterScrollListener implements AbsListView.OnScrollListener {
	private boolean contentFits;
	final IconListController owner;

	public FooterScrollListener(IconListController enclosedClass) {
		owner = enclosedClass;
		contentFits = false;
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Content fits only when the first row is visible and every item is on screen.
		if (firstVisibleItem == 0 && visibleItemCount == totalItemCount) {
			contentFits = true;
		} else {
			contentFits = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (!contentFits) {
			if (owner.footerView.getVisibility() != View.VISIBLE) {
				owner.loadingIcon.setVisibility(View.VISIBLE);
				owner.loadingIcon.startAnimation(owner.loadingAnim);
				owner.footerView.setVisibility(View.VISIBLE);
				owner.footerView.setClickable(false);
			}

			// getCount includes the footer. With 30 items, an idle state and a last visible
			// position of 28 or more trigger loadNextPage.
			if (Math.abs(owner.listView.getLastVisiblePosition()
					- owner.listView.getCount()) <= 2
					&& scrollState == 0) { // near the end of the list and
											// scrolling has stopped
				UfpLogger.info(AdConstants.PACKAGE_NAME, "requesting next page...");
				owner.loadNextPage();
			}
		}
	}
}
