/*
 * Records a statistics action once each time the user drags a city list far enough that its second
 * row is the last visible one. The action is re-armed after a non-move event finds only the first
 * row visible. Returning false leaves the touch to the list's normal scrolling.
 */
package com.obtatec.quarivan;

import lorrotia.widget.AmigoListView;

import android.view.MotionEvent;
import android.view.View;

import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class PaperTouchListener implements View.OnTouchListener {
	final SourcePaperAdapter adapter;
	final AmigoListView listView;
	private boolean reportPending;

	PaperTouchListener(SourcePaperAdapter adapter, AmigoListView listView) {
		this.adapter = adapter;
		this.listView = listView;
		reportPending = true;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// reportPending keeps a long drag from recording more than once.
			if (reportPending && listView.getLastVisiblePosition() == 1) {
				StatTracker.trackEvent(adapter.mContext, ActionConstants.EXPONENT_KEY);
				reportPending = false;
			}
			break;
		default:
			if (listView.getLastVisiblePosition() == 0) {
				reportPending = true;
			}
		}
		return false;
	}

}
