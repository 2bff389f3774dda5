/*
 * Fades a TabIndicatorLayout in or out. One instance is reused by animateVisibility, with
 * setEndVisibility choosing the target before each animation.
 */
package com.lorrotia.internal.widget;

import android.animation.Animator;
import android.view.View;

public class TabLayoutVisibilityListener implements android.animation.Animator.AnimatorListener {
	private int endVisibility;
	final TabIndicatorLayout owner;
	private boolean cancelled;

	protected TabLayoutVisibilityListener(TabIndicatorLayout owner2) {
		owner = owner2;
		cancelled = false;
	}

	public TabLayoutVisibilityListener setEndVisibility(int vis) {
		endVisibility = vis;
		return this;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		cancelled = true;

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// A cancelled fade leaves the visibility alone; onAnimationStart clears the flag for the
		// next run.
		if (!cancelled) {
			owner.alphaAnimator = null;
			owner.setVisibility(endVisibility);
		}

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {

		// The layout is made visible at the start so a fade-out is seen, and the animator is
		// stored so a later call can cancel it.
		owner.setVisibility(View.VISIBLE);
		owner.alphaAnimator = animation;
		cancelled = false;
	}

}
