/*
 * Runnable that sets the pager's scroll state to 0 and then calls populate, in that order.
 */
package com.obtatec.amiweatherlock.view;

class PagerPopulateTask implements Runnable {
    final ViewPager pager;

    PagerPopulateTask( ViewPager viewpager ) {
        pager = viewpager;
    }

    @Override
    public void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
