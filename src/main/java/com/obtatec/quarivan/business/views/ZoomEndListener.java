/*
 * When the repeated zoom animation ends, calls the weather block's startScaleAnimation on the
 * share icon with 0.6 and false, which ends the chain started by ZoomAnimationListener.
 */
package com.obtatec.quarivan.business.views;

import android.view.animation.Animation;

class ZoomEndListener implements Animation.AnimationListener {
    final ZoomAnimationListener owner;

    ZoomEndListener(ZoomAnimationListener listener) {
        this.owner = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.owner.startScaleAnimation(owner.owner.shareIcon, 0.6f, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
