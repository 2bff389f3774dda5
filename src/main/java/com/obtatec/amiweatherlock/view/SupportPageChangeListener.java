/*
 * Declares the three callbacks of a paged view: scroll progress, page selection and scroll-state
 * change.
 */
package com.obtatec.amiweatherlock.view;

public interface SupportPageChangeListener extends android.support.v4.view.ViewPager.OnPageChangeListener {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public void onPageSelected(int position);

    public void onPageScrollStateChanged(int state);
}
