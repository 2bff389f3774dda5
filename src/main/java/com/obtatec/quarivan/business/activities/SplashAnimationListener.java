package com.obtatec.quarivan.business.activities;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

    final SplashParentActivity owner;

    SplashAnimationListener(final SplashParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Do nothing
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end of the animation matters; it starts the loading animation.
        owner.startLoadingAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Do nothing
    }

}
