package com.obtatec.quarivan.business.views;

import android.database.DataSetObserver;

/**
 * Passes the wrapped adapter's changes on to HeaderWrapperAdapter, so the list sees them.
 */
class WrapperDataObserver extends DataSetObserver {
    final HeaderWrapperAdapter adapter;
    final DragSortListView listView;

    WrapperDataObserver(HeaderWrapperAdapter adapter, DragSortListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}
