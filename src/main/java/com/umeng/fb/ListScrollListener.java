/*
 * Keeps the most recent scroll state from the list in a field that onScroll reads.
 */
package com.umeng.fb;

import android.widget.AbsListView;

/**
 * 展示回复列表的ListView滚动事件监听器，目前仅记录滚动状态。
 * 
 */
class ListScrollListener implements AbsListView.OnScrollListener {
	private int scrollState;
	final ConversationActivity activity;

	ListScrollListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollState == 2) {}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The field starts at 0, the idle state, until the list reports a change.
		this.scrollState = scrollState;
	}
}
