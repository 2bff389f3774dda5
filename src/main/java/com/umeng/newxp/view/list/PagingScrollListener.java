/*
 * Scroll listener for an IconListView that shows a loading footer and requests the next page once
 * scrolling stops near the end of the list. onScroll records whether the whole list already fits
 * on screen; in that case onScrollStateChanged does nothing.
 */
package com.umeng.newxp.view.list;

import android.view.View;
import android.widget.AbsListView;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.c.AdConstants;

public class PagingScrollListener implements AbsListView.OnScrollListener {

	final com.umeng.newxp.view.iconlist.IconListView holder;
	private boolean allVisible;

	public PagingScrollListener(com.umeng.newxp.view.iconlist.IconListView holder) {
		this.holder = holder;
		allVisible = false;
	}

	// 所有条目都已显示时不再翻页
	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// For example, first item 0 with 8 of 8 items visible means everything fits, so no paging
		// happens.
		if (firstVisibleItem == 0 && visibleItemCount == totalItemCount) {
			allVisible = true;
		} else {
			allVisible = false;
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		if (!allVisible) {
			if (holder.footerView.getVisibility() != View.VISIBLE) {
				holder.footerProgress.setVisibility(View.VISIBLE);// 显示缓冲动画
				holder.footerProgress.startAnimation(holder.footerAnimation);
				holder.footerView.setVisibility(View.VISIBLE);
				holder.footerView.setClickable(false);
			}

			// 接近列表底部并停止滚动时请求下一页
			if (Math.abs(holder.listView.getLastVisiblePosition() - holder.listView.getCount()) <= 2) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					UfpLogger.info(AdConstants.LOG_TAG, "requesting next page...");
					holder.loadNextPage();
				}

			}
		}
	}

}
