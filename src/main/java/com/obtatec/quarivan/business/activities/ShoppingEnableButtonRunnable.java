/*
 * Sets the owning activity's share button enabled again when this Runnable is run or posted.
 */
package com.obtatec.quarivan.business.activities;

class ShoppingEnableButtonRunnable implements Runnable {

    final ShoppingParentActivity owner;

    ShoppingEnableButtonRunnable(final ShoppingParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.shareButton.setEnabled(true);
    }

}
