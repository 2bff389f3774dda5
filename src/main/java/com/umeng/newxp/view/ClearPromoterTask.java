/*
 * Tells a request callback that no promoter is available by delivering a null promoter and then
 * signalling completion, in that order.
 */
package com.umeng.newxp.view;


class ClearPromoterTask implements Runnable {
    final PromoterView owner;
    final com.umeng.newxp.core.RequestCallback requestCallback;

    ClearPromoterTask(PromoterView owner, com.umeng.newxp.core.RequestCallback requestCallback) {
        this.owner = owner;
        this.requestCallback = requestCallback;
    }
    @Override
    public void run() {
        requestCallback.onPromoter(null);
        requestCallback.onComplete();
    }
}
