/*
 * When an animation ends, starts a follow-up on the share icon: a 600 ms pulse that shrinks from
 * 1.8x to normal size around its centre while fading from 40% to full opacity.
 */
package com.obtatec.quarivan.business.views;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

class PulseAnimationListener implements Animation.AnimationListener {
    final WeatherblockView owner;

    PulseAnimationListener(WeatherblockView view) {
        owner = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Passing true makes the set share one interpolator, so the decelerating curve applies to
        // both the scale and the fade.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation pa = new ScaleAnimation(1.8f, 1.0f, 1.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animationSet.addAnimation(pa);

        AlphaAnimation aa = new AlphaAnimation(0.4f, 1.0f);
        animationSet.addAnimation(aa);

        animationSet.setDuration(600);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // With fillAfter false, the icon returns to its normal state when the pulse ends.
        animationSet.setFillAfter(false);

        owner.shareIcon.startAnimation(animationSet);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
