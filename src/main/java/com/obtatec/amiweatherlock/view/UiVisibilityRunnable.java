/*
 * When run, reapplies hideSystemUi to the lock screen's pager, reached through the
 * UnlockCallback's activity field.
 */
package com.obtatec.amiweatherlock.view;

class UiVisibilityRunnable implements Runnable {
    
    final UnlockCallback pageView;

    UiVisibilityRunnable(UnlockCallback view) {
        pageView = view;
    }

    @Override
    public void run() {
        pageView.activity.hideSystemUi(pageView.activity.viewPager);
    }
    
}
