package com.umeng.newxp.view.handler.ewall;

/**
 * Registered through setOnTabSelectedListener; TabClickListener fires it only on a repeated tap.
 */
public interface TabSelectListener {
    /**
     * Called when the tab of the current page is clicked again.
     * @param position index of the tab
     */
    void onTabSelected(int position);
}
