/*
 * Forwards every click to owner.refresh(). The clicked view is ignored, so one instance can serve
 * several views.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

/**
 * Search item click listener for  e wall search panel
 */
class EwallRefreshClickListener implements View.OnClickListener {
    final EwallSearchPanel owner;

    EwallRefreshClickListener(EwallSearchPanel aOwner) {
        owner = aOwner;
    }

    @Override
    public void onClick(View v) {
        owner.refresh();
    }
}
