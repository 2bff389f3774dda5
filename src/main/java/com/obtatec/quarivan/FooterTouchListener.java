/*
 * Watches touches on one city page's list so that a statistics event is logged once per scroll
 * down. When a move brings a fixed row into the last visible position, it logs
 * ChannelStatKeys.exKey and clears hintPending. Any non-move action seen while row 0 is the last
 * visible one re-arms the flag. It returns false so that the list still handles the touch itself.
 */
package com.obtatec.quarivan;

import android.view.MotionEvent;
import android.view.View;

import com.obtatec.quarivan.business.views.FooterListView;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;

class FooterTouchListener implements View.OnTouchListener {
	final SourcePaperHost owner;
	final FooterListView footerList;
	final SourcePaperAdapter pageAdapter;
	private boolean hintPending;

	FooterTouchListener(SourcePaperHost owner, FooterListView footerList, SourcePaperAdapter fragment) {
		this.owner = owner;
		this.footerList = footerList;
		this.pageAdapter = fragment;
		hintPending = true;
	}

	@Override
	public boolean onTouch(final View item, final MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			// For example, with 4 rows the event fires when index 2 is the last visible row, and
			// with 3 rows it fires at index 1. Other row counts never fire.
			if (hintPending && ((footerList.getLastVisiblePosition() == 2 && pageAdapter.getCount() == 4)
								|| (footerList.getLastVisiblePosition() == 1 && pageAdapter.getCount() == 3))) {
				Logger.onEventSimple(owner.mContext, ChannelStatKeys.exKey);
				hintPending = false;
			}
			break;
		default:
			if (footerList.getLastVisiblePosition() == 0) {
				hintPending = true;
			}
			break;
		}
		return false;
	}

}
