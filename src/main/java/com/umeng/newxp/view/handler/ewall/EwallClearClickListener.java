/*
 * On click, removes every child of the owner's search result container and then hides the result
 * view. It reads the panel fields directly, so they must be set before a click arrives.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

/**
 * Search item click listener for  e wall search panel
 */
class EwallClearClickListener implements View.OnClickListener {
    final EwallSearchPanel owner;

    EwallClearClickListener(EwallSearchPanel aOwner) {
        owner = aOwner;
    }

    @Override
    public void onClick(View v) {
        owner.searchResultContainer.removeAllViews();
        owner.searchResultView.setVisibility(View.GONE);
    }
}
