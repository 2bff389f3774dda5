package com.obtatec.quarivan.business.views;

/**
 * Told by DragSortListView when a dragged row is dropped; positions count the adapter's rows.
 */
public interface ItemMoveListener {
    void onItemMoved(int fromPosition, int toPosition);
}
