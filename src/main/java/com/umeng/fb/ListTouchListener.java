/*
 * Drives the pull-down header of the conversation list from raw touches, sharing touchStartY,
 * headerHeight and the header view with ConversationActivity. A touch down records the start Y, a
 * move sets the header's top padding from the drag distance, and a release either hides the header
 * again or snaps it to its original padding. It always returns false, so the ListView still
 * handles scrolling.
 */
package com.umeng.fb;

import android.view.MotionEvent;
import android.view.View;

/**
 * 展示回复列表的ListView Touch事件监听器。
 * 
 */
class ListTouchListener implements View.OnTouchListener {
	final ConversationActivity activity;

	ListTouchListener(ConversationActivity activity) {
		this.activity = activity;
	}

	private void updateHeaderPadding(MotionEvent event) {
		int historySize = event.getHistorySize();

		// Only the historical samples of a move event are used, and only while the first row is
		// visible.
		for (int h = 0; h < historySize; ++h) {
			if (this.activity.listView.getFirstVisiblePosition() == 0) {
				int historicalY = (int) event.getHistoricalY(h);
				// The padding is the drag distance minus the header height, divided by 1.7. For
				// example, a start of 100, a Y of 280 and a height of 60 give (280-100-60)/1.7 =
				// 70.
				int padding = (int) ((historicalY - this.activity.touchStartY - this.activity.headerHeight) / 1.7);
				this.activity.headerView.setVisibility(View.VISIBLE);
				this.activity.headerView.setPadding(
						this.activity.headerView.getPaddingLeft(), padding,
						this.activity.headerView.getPaddingRight(),
						this.activity.headerView.getPaddingBottom());
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The adapter returned by the list includes the header in its count, so fewer than two
		// items means no reply rows and no header handling.
		if (this.activity.listView.getAdapter().getCount() >= 2)
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.activity.touchStartY = (int) event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				updateHeaderPadding(event);
				break;
			case MotionEvent.ACTION_UP:
				// On release, a header pulled less than 20 pixels past its height is hidden;
				// setSelection(1) moves to the first row after the header.
				if (this.activity.listView.getFirstVisiblePosition() == 0)
					if ((this.activity.headerView.getBottom() < 20 + this.activity.headerHeight)
							&& (this.activity.headerView.getTop() <= 0)) {
						this.activity.listView.setSelection(1);
						this.activity.headerView.setVisibility(View.GONE);
						this.activity.headerView
								.setPadding(this.activity.headerView
										.getPaddingLeft(), -this.activity.headerHeight,
										this.activity.headerView
												.getPaddingRight(),
										this.activity.headerView
												.getPaddingBottom());
					} else {
						this.activity.headerView.setVisibility(View.VISIBLE);
						this.activity.headerView
								.setPadding(this.activity.headerView
										.getPaddingLeft(),
										this.activity.originalPaddingTop,
										this.activity.headerView
												.getPaddingRight(),
										this.activity.headerView
												.getPaddingBottom());
					}
			}
		return false;
	}
}
