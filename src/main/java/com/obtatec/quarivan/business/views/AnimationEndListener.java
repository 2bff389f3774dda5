/*
 * Calls startBlink(false) on its WeatherblockView when a watched animation finishes, so blinking
 * begins only once the animation has ended. Start and repeat events are ignored.
 */
package com.obtatec.quarivan.business.views;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener
{
	final WeatherblockView owner;

	AnimationEndListener(WeatherblockView weatherblockView)
	{
		owner = weatherblockView;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		owner.startBlink(false);
	}
}
