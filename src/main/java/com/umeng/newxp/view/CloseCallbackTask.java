/*
 * Clears the owner's promoters first, then calls the close callback, if one is set, with the
 * owner's stored close argument.
 */
package com.umeng.newxp.view;

class CloseCallbackTask implements Runnable {
    final PromoterView owner;

    CloseCallbackTask(PromoterView owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.clearPromoters();
        if (owner.closeCallback != null) {
            owner.closeCallback.onClose(owner.closeArgument);
        }
    }
}
