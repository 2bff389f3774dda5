/*
 * Runnable that, when run, has the owning ShoppingParentActivity recompute its top margin through
 * adjustTopMargin.
 */
package com.obtatec.quarivan.business.activities;

class ShoppingRefreshRunnable implements Runnable {

    final ShoppingParentActivity owner;

    ShoppingRefreshRunnable(final ShoppingParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustTopMargin();
    }

}
