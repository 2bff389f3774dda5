package com.obtatec.amiweatherlock.view;

/**
 * No-op implementation, so subclasses override only the callbacks they need.
 */
public class SimpleOnPageChangeListener implements OnPageChangeListener {

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}

}
