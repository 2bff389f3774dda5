/*
 * Applies a target visibility to an AmigoAbsActionBarView when its show or hide animation
 * completes. A single instance is reused, with setEndVisibility choosing the target before each
 * animation.
 */
package com.lorrotia.internal.widget;

import android.animation.Animator;

public class ActionBarVisibilityListener implements Animator.AnimatorListener {
	int visibilityOnEnd;
	final AmigoAbsActionBarView actionBarView;
	private boolean cancelled;

	protected ActionBarVisibilityListener(AmigoAbsActionBarView actionBarView2) {
		actionBarView = actionBarView2;
		cancelled = false;
	}

	public ActionBarVisibilityListener setEndVisibility(int vis) {
		visibilityOnEnd = vis;
		return this;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// A cancelled run skips the end work; onAnimationStart clears the flag for the next run.
		cancelled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (!cancelled) {
			actionBarView.visibilityAnim = null;
			actionBarView.setVisibility(visibilityOnEnd);
			// The menu view only follows the bar's visibility when a split view is present.
			if (actionBarView.splitView != null && actionBarView.menuView != null)
				actionBarView.menuView.setVisibility(visibilityOnEnd);
			if (actionBarView.rememberVisibility) {
				// A value of 0 is View.VISIBLE, so this records whether the bar ended up shown.
				actionBarView.visibleAfterAnim = visibilityOnEnd == 0;
			}

		}

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {
		// The bar is made visible at the start so a fade-out can be seen, and the animator is
		// stored so callers can cancel it.
		actionBarView.setVisibility(0);
		actionBarView.visibilityAnim = animation;
		cancelled = false;

	}

}
