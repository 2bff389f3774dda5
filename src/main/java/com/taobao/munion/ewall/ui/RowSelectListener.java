/*
 * Selection callback that records a chosen row in ListAdapter2 and then notifies it.
 */
package com.taobao.munion.ewall.ui;

import com.taobao.munion.listener.OnItemSelectListener;

class RowSelectListener implements OnItemSelectListener {
    final ListAdapter2 owner;

    RowSelectListener(ListAdapter2 listAdapter2) {
        this.owner = listAdapter2;
    }

    @Override
    public void onItemSelected(int i) {
        // Positions outside the list are ignored.
        if (this.owner.items != null && i < this.owner.items.size()) {
            this.owner.selectedPositions.add(Integer.valueOf(i));
            // selectedPositions keeps growing, while pendingPositions always holds only the latest
            // position.
            this.owner.pendingPositions.clear();
            this.owner.pendingPositions.add(Integer.valueOf(i));
            this.owner.onItemsSelected();
        }
    }
}
