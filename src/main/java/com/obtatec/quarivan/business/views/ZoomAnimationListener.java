/*
 * When an animation ends, chains a scale animation on the share icon that shrinks from 1.2x to
 * normal size around its centre; ZoomEndListener handles the end of that animation.
 */
package com.obtatec.quarivan.business.views;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class ZoomAnimationListener implements Animation.AnimationListener {
    final WeatherblockView owner;

    ZoomAnimationListener(WeatherblockView weatherBlock) {
        this.owner = weatherBlock;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A repeat count of 1 plays the 500 ms shrink twice, about one second in total, before
        // ZoomEndListener fires.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setDuration(500);
        scaleAnimation
                .setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setAnimationListener(new ZoomEndListener(this));
        owner.shareIcon.startAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
