/*
 * Forwards only scroll-state changes. Each one posts a runnable on the pager's handler, 100 ms
 * later, that hands the state value to the pager listener's onPageChanged. Selection and scroll
 * offsets are ignored.
 */
package com.obtatec.amiweatherlock.view;

public class PageChangeListener implements SupportPageChangeListener{
    
    final NewViewPager pager;
    
    public PageChangeListener(NewViewPager pager){
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int pageState) {
        pager.mHandler.postDelayed(new PageSelectedRunnable(this, pageState), 100L);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
