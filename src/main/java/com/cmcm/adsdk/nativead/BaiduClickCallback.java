/*
 * Confirm callback for BaiduAd's download dialog: confirming runs the ad's handleClick, cancelling
 * does nothing.
 */
package com.cmcm.adsdk.nativead;

import com.cmcm.adsdk.base.ClickCallback;

final class BaiduClickCallback implements ClickCallback {
    final BaiduAd ad;

    BaiduClickCallback(BaiduAd ad) {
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
