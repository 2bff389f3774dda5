/*
 * Implements ao with all three callbacks empty, so page events are ignored. It holds a reference
 * to the owning EwallSearchPanel.
 */
package com.umeng.newxp.view.handler.ewall;

import android.support.v4.view.ao;

class EwallPageChangeListener implements ao {
    final EwallSearchPanel owner;

    EwallPageChangeListener(EwallSearchPanel aOwner) {
        owner = aOwner;
    }

    @Override
    public void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void c(int position) {
    }

    @Override
    public void d(int value) {
    }
}
