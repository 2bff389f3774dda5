/*
 * Callbacks a pager sends as pages scroll, become selected, or change scroll state.
 */
package com.obtatec.amiweatherlock.view;

public interface OnPageChangeListener {

    public abstract void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public abstract void onPageSelected(int position);

    public abstract void onPageScrollStateChanged(int state);
}
