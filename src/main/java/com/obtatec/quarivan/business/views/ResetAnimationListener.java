/*
 * Animation listener that calls the weather block's refreshToday with false when the animation
 * ends; start and repeat events are ignored.
 */
package com.obtatec.quarivan.business.views;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
    final WeatherblockView owner;

    ResetAnimationListener(WeatherblockView view) {
        owner = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.refreshToday(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
