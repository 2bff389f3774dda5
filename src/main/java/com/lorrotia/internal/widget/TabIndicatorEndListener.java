/*
 * Attached by animateIndicatorRight to the bar's right-edge animator. Whether the animation ends
 * or is cancelled, it moves the bar's top back to indicatorTop, undoing the shift applied by
 * onPageScrolled.
 */
package com.lorrotia.internal.widget;

import android.animation.Animator;

class TabIndicatorEndListener implements Animator.AnimatorListener {
	final TabIndicatorLayout tabLayout;

	TabIndicatorEndListener(TabIndicatorLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	@Override
	public void onAnimationCancel(Animator animation) {

		tabLayout.indicator.setTop(tabLayout.indicatorTop);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		tabLayout.indicator.setTop(tabLayout.indicatorTop);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

}
