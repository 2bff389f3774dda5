/*
 * Decides from scroll events when to show the loading footer and fetch more. onScroll records
 * whether every row fits on screen. Only when they don't does onScrollStateChanged show the
 * animated icon with loading text. It requests the next page once scrolling goes idle near the
 * end.
 */
package com.umeng.newxp.view.promoterlist;

import android.view.View;
import android.widget.AbsListView;

import com.umeng.newxp.controller.PageController;
import com.umeng.newxp.res.StringIds;

/**
 * Custom OnScrollListener with callback to display footer for nearing end of list.
 */
class ScrollStateListener implements AbsListView.OnScrollListener {
	final FooterLoader footer;

	/**
	 * True only when the first visible row is 0 and the visible count equals the total.
	 */
	private boolean atTop;

	public ScrollStateListener(FooterLoader footer, PageController controller) {
		this.footer = footer;
		this.atTop = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if (firstVisibleItem == 0 && visibleItemCount == totalItemCount) { //all items fit on the screen
			atTop = true;
		} else {
			atTop = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (!atTop) {
			if (footer.loadingIcon.getVisibility() != View.VISIBLE) {
				footer.loadingIcon.setVisibility(View.VISIBLE);
				footer.loadingIcon.startAnimation(footer.listAd.slideInAnimation);
				footer.loadingText.setText(StringIds.loading(footer.listAd.context));
			}
			// getCount includes the footer. For example, with 20 rows and the last visible at 18,
			// the distance is 2, so the next page loads once scrolling is idle.
			if (Math.abs(footer.listAd.listView.getLastVisiblePosition() - footer.listAd.listView.getCount()) <= 2
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { //pre-fetch next
				footer.loadNextPage();
			}
		}
	}
}
