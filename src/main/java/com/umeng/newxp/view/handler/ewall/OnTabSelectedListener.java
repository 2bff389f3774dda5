/*
 * Callback that TabPageIndicator stores and TabClickListener calls with the tab's index.
 */
package com.umeng.newxp.view.handler.ewall;

public interface OnTabSelectedListener {
    /**
     * Called when the tab that is already selected is clicked again.
     */
    void onTabSelected(int position);
}
