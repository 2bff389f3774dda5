/*
 * Watches the list adapter's data and stops an active drag whenever that data changes or is
 * invalidated.
 */
package com.obtatec.quarivan.business.views;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {
    final DragSortListView listView;

    ListDataObserver(DragSortListView listView) {
        this.listView = listView;
    }

    private void handleDataChange() {
        // Only drag state 4 triggers stopDragging; in any other state a data change is ignored.
        if (listView.dragState == 4) {
            listView.stopDragging();
        }
    }

    @Override
    public void onChanged() {
        handleDataChange();
    }

    @Override
    public void onInvalidated() {
        handleDataChange();
    }
}
