/*
 * Attached by animateIndicatorLeft to the bar's left-edge animator. Whether the animation ends or
 * is cancelled, it moves the bar's top back to indicatorTop, undoing the shift applied by
 * onPageScrolled.
 */
package com.lorrotia.internal.widget;

import android.animation.Animator;

class TabIndicatorStartListener implements Animator.AnimatorListener {
	final TabIndicatorLayout tabLayout;

	TabIndicatorStartListener(TabIndicatorLayout tabLayout) {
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
