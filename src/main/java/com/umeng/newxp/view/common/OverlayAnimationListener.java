/*
 * Ends the loading overlay when its animation finishes; start and repeat events do nothing.
 */
package com.umeng.newxp.view.common;

import android.view.animation.Animation;

class OverlayAnimationListener implements Animation.AnimationListener {

	final LoadingOverlay overlay;

	OverlayAnimationListener(LoadingOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// hide checks the shown flag, so this has no effect if the overlay was already hidden.
		overlay.hide();
	}
}
