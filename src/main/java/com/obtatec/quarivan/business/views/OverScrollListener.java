/*
 * Adjusts the over-scroll limit of a SpecialOverScrollAmigoListView from the scroll state it
 * records: flings get no over-scroll, and touch drags get overScrollPx.
 */
package com.obtatec.quarivan.business.views;

import android.widget.AbsListView;

class OverScrollListener implements AbsListView.OnScrollListener
{
	final SpecialOverScrollAmigoListView listView;

	OverScrollListener(SpecialOverScrollAmigoListView specialOverScrollAmigoListView)
	{
		listView = specialOverScrollAmigoListView;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (listView.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
		{
		    // Reads the state stored by onScrollStateChanged, so the limit drops to 0 for the rest
		    // of a fling.
		    listView.maxScrollAmount = 0;
		}
		else
		{
		    listView.maxScrollAmount = listView.overScrollPx;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	    listView.scrollState = scrollState;
		if (listView.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
		{
		    listView.maxScrollAmount = listView.overScrollPx;
		}
	}
}
