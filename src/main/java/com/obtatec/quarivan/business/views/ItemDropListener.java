package com.obtatec.quarivan.business.views;

/**
 * Drop callback of DragSortListView (setDragStartListener): the row at fromIndex was dropped at
 * toIndex.
 */
public interface ItemDropListener {
    void onItemDropped(int fromIndex, int toIndex);
}
