/*
 * No-op implementation of SupportPageChangeListener, so a subclass can override only the callbacks
 * it needs.
 */
package com.obtatec.amiweatherlock.view;

public class EmptyPageChangeListener implements SupportPageChangeListener {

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
