/*
 * Confirm callback for GdtAd's download dialog: confirming runs the ad's handleClick, cancelling
 * does nothing.
 */
package com.cmcm.adsdk.nativead;

import com.cmcm.adsdk.base.ClickCallback;

final class GdtClickCallback implements ClickCallback {
    final GdtAd ad;

    GdtClickCallback(GdtAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        ad.handleClick();
    }

}
