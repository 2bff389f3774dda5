/*
 * Forwards every click to owner.reload(false). The clicked view is ignored, so one instance can
 * serve several views.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.View;

/**
 * Search item click listener for  e wall search panel
 */
class EwallReloadClickListener implements View.OnClickListener {
    final EwallSearchPanel owner;

    EwallReloadClickListener(EwallSearchPanel aOwner) {
        owner = aOwner;
    }

    @Override
    public void onClick(View v) {
        owner.reload(false);
    }
}
