package com.obtatec.quarivan.business.views;

/**
 * Called when an item is removed.
 */
public interface OnRemoveListener {
    public void remove(int which);
}
