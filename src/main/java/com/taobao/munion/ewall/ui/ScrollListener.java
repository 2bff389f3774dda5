/*
 * Scroll listener for the list owned by SyncListCallback's owner. It pages in more rows when the
 * list comes to rest with its last row visible. onScroll tracks the last visible index, and
 * onScrollStateChanged reads it later.
 */
package com.taobao.munion.ewall.ui;

import android.widget.AbsListView;

import com.taobao.munion.listener.ListScrollListener;

class ScrollListener implements ListScrollListener {
    final SyncListCallback owner;

    ScrollListener(SyncListCallback syncListCallback) {
        this.owner = syncListCallback;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // State 0 is AbsListView's idle state, so the checks run only once scrolling stops.
        if (this.owner.owner.listAdapter != null && i == 0) {
            // The first visible row and its top offset are saved, so the scroll position can be
            // restored later.
            this.owner.owner.savedPosition = this.owner.owner.listView.getFirstVisiblePosition();
            this.owner.owner.savedTop = absListView.getChildAt(0).getTop();
            // This is the index of the adapter's last row. With 20 rows it is 19.
            int count = this.owner.owner.listAdapter.getCount() - 1;
            // Load the next page once the last row is visible.
            if (!this.owner.owner.reachedEnd && !this.owner.owner.loadingMore && this.owner.owner.lastVisiblePosition == count) {
                // loadingMore is set before the request, so later idle events cannot start a
                // second load of the same page.
                this.owner.owner.loadingMore = true;
                this.owner.owner.loadPage(this.owner.owner.currentPage + 1);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // For example, with first visible row 10 and 5 rows visible, the last visible index is 14.
        this.owner.owner.lastVisiblePosition = (i + i2) - 1;
    }
}
