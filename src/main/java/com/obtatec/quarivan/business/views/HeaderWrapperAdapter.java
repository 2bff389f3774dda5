/*
 * Wraps another ListAdapter so that every row the list shows sits inside a WrapperItemView
 * container. All data queries go straight to the wrapped adapter, and a WrapperDataObserver
 * registered on it forwards its change events. getView reuses or creates the container, lets the
 * wrapped adapter fill its single child, then passes the container to the list's adjustItemView.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

class HeaderWrapperAdapter extends BaseAdapter {
    final DragSortListView listView;
    private ListAdapter wrappedAdapter;

    public HeaderWrapperAdapter(DragSortListView listView, ListAdapter adapter) {
        this.listView = listView;
        wrappedAdapter = adapter;
        // Registered once, at construction, so the wrapper follows the wrapped adapter's data
        // changes for as long as it lives.
        wrappedAdapter.registerDataSetObserver(new WrapperDataObserver(this,
                listView));
    }
    public ListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        WrapperItemView wrapper = null;

        if ((v != null) && (v instanceof WrapperItemView)) {
            wrapper = (WrapperItemView) v;

            // A recycled container keeps its one child at index 0, and that child is offered to
            // the wrapped adapter for reuse.
            View oldChild = wrapper.getChildAt(0);

            View newChild = wrappedAdapter.getView(position, oldChild, listView);

            // If the wrapped adapter returned a different view, the old child is removed first, so
            // the container never holds more than one child.
            if (newChild != oldChild) {
                if (oldChild != null) {
                    wrapper.removeViewAt(0);
                }

                wrapper.addView(newChild);
            }
        }

        // otherwise make a new wrapper
        if (wrapper == null) {
            View child = wrappedAdapter.getView(position, null, listView);

            wrapper = new WrapperItemView(listView.getContext());

            wrapper.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            wrapper.addView(child);
        }

        // Adapter positions exclude headers, so adding getHeaderViewsCount converts to the list's
        // own position; for example, item 2 with one header becomes 3.
        listView.adjustItemView(position + listView.getHeaderViewsCount(),
                wrapper, true);

        return wrapper;
    }

    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrappedAdapter.isEnabled(position);
    }

}
