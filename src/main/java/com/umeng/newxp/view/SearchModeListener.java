/*
 * Copies each new state reported by the widget into the owning SearchFragment's mode field, which
 * SearchClickListener reads later.
 */
package com.umeng.newxp.view;

class SearchModeListener implements com.umeng.newxp.view.widget.StateChangeListener {
    final SearchFragment owner;

    SearchModeListener(SearchFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onStateChanged(int paramInt) {
        owner.mode = paramInt;
    }
}
