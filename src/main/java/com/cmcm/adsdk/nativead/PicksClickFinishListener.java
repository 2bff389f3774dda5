/*
 * Receives the end of a PicksAd click and, when the result is non-null, calls its goGp with the
 * loader's context.
 */
package com.cmcm.adsdk.nativead;

import com.picksinit.ClickAdFinishListener;
import com.picksinit.goGp;

final class PicksClickFinishListener implements ClickAdFinishListener {
    final PicksAd ad;

    PicksClickFinishListener(PicksAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onClickFinish(goGp go) {
        if (go != null) {
            go.goGp(this.ad.loader.context);
        }
    }

}
