package com.obtatec.quarivan.business.activities;

import android.content.DialogInterface;

class SplashPositiveClickListener implements DialogInterface.OnClickListener {

    final SplashParentActivity owner;

    SplashPositiveClickListener(final SplashParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelled before agreed is set, since the timer itself launches main once agreed and
        // adLoaded are true.
        owner.cancelTimer();
        owner.agreed = true;
        owner.loadAd();
        owner.initPushSdk();
        owner.launchMain();

        // Nulled after dismissing so later checks see no dialog.
        if (owner.dialog != null) {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
    }

}
