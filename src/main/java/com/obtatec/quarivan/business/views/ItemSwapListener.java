package com.obtatec.quarivan.business.views;

/**
 * Told by DragSortListView when a drag ends, after the move has been reported.
 */
public interface ItemSwapListener {
    void onDragFinished(int fromPosition, int toPosition);
}
