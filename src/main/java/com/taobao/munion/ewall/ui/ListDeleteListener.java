/*
 * Swipe-dismiss callback that removes the dismissed rows from ListAdapter2's items. It then pushes
 * the list to the item adapter, and shows the empty view in normal state once nothing is left.
 */
package com.taobao.munion.ewall.ui;

import android.widget.AbsListView;

import com.taobao.munion.widget.swipe.DismissCallback;

class ListDeleteListener implements DismissCallback {
    final ListAdapter2 owner;

    ListDeleteListener(ListAdapter2 listAdapter2) {
        this.owner = listAdapter2;
    }

    @Override
    public void onDismiss(AbsListView absListView, int[] iArr) {
        for (int i2 : iArr) {
            if (this.owner.items != null && this.owner.items.size() > 0) {
                // A position past the end is skipped, but the selection is still cleared and the
                // list refreshed.
                if (this.owner.items.size() > i2) {
                    this.owner.items.remove(i2);
                }
                this.owner.selectedPositions.clear();
                ListAdapter2.updateList(this.owner);
            }
        }
        this.owner.itemAdapter.setItems(this.owner.items);
        // A null list skips this step, so the empty view is shown only for a list that exists and
        // is empty.
        if (this.owner.items != null && this.owner.items.size() <= 0) {
            this.owner.showEmptyView();
            this.owner.setItemState(ItemState.normal);
        }
    }
}
