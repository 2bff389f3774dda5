/*
 * Drives paging for FavSyncFragment: scroll events record the last visible row, and when scrolling
 * stops it saves the scroll offset and loads the next page if the bottom row is showing.
 */
package com.taobao.munion.ewall.ui.fragments;

import android.widget.AbsListView;

import com.taobao.munion.listener.ScrollCallback;

class ListScrollListener implements ScrollCallback{
	final SyncListCallback callback;
	ListScrollListener(SyncListCallback callback){
		this.callback = callback;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, firstVisibleItem 10 with 5 visible rows gives 14.
		callback.fragment3.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}
	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		if (callback.fragment3.adapter == null) {
			return;
		}
		// 0 is AbsListView.SCROLL_STATE_IDLE; the first visible position and its top offset are
		// stored in the fragment.
		if (scrollState == 0) {
	// 滚动状态变化是在停止的时候
			//获取当前滚动到了哪个位置
			callback.fragment3.scrollPosition = view.getFirstVisiblePosition();
			// 获得该Item到列表的距离
			callback.fragment3.scrollTop = view.getChildAt(0).getTop();

			int itemToLast = callback.fragment3.adapter
					.getCount() - 1;
			
			// isLoadingMore is set before loadPage, so later idle events do not request the same
			// page again while it loads.
			if (!callback.fragment3.noMoreData && !callback.fragment3.isLoadingMore
					&& callback.fragment3.lastVisibleItem == itemToLast) {
				// 已经滚动到了底部，而且当前没有在加载更多的状态
				callback.fragment3.isLoadingMore = true;
				// 加载下一页的内容
				callback.fragment3.loadPage(callback.fragment3.currentPage + 1);
			}
		}
	}
}
