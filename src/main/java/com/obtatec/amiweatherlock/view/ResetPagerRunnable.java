/*
 * When run, moves the pager to index 0 through its internal setter and then repopulates its pages.
 */
package com.obtatec.amiweatherlock.view;

class ResetPagerRunnable implements Runnable {

    final ViewPager pager;

    ResetPagerRunnable(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() { 
        pager.setCurrentItemInternal(0);
        pager.populate();
    }

}
