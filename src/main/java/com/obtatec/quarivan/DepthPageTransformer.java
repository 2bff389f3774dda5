/*
 * Animates ViewPager pages by their scroll offset. The page leaving to the left fades, shrinks
 * about its center and is shifted against the scroll. A page coming in from the right only fades.
 */
package com.obtatec.quarivan;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obtatec.framework.log.Logger;

public class DepthPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();

		Logger.verbose("cng", "position----------------------------------- = "+position);
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);

		} else if (position <= 0) { // [-1,0]
			// At position -0.5 the page has alpha 0.5 and scale 0.5, and it is shifted right by
			// half its width.
			view.setAlpha(1 + position);
			view.setTranslationX(-position * pageWidth);
			view.setPivotX(pageWidth / 2.0F);
			view.setPivotY(view.getHeight() / 2.0F);
			final float scale = 1 + position;
			view.setScaleX(scale);
			view.setScaleY(scale);
		} else if (position <= 1) { // (0,1]
			view.setAlpha(1 - position);
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}

	}

}
