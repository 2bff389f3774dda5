/*
 * No-op implementation of PageChangeListener2, so a subclass can override only the callbacks it
 * needs.
 */
package com.obtatec.amiweatherlock.view;

public class EmptyPageChangeListener implements PageChangeListener2 {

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
