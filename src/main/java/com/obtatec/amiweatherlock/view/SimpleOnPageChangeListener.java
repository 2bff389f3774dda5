/*
 * No-op OnPageChangeListener; subclasses override only the callbacks they need and inherit empty
 * bodies for the rest.
 */
package com.obtatec.amiweatherlock.view;

public class SimpleOnPageChangeListener implements OnPageChangeListener {

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

}
