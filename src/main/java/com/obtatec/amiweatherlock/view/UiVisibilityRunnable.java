/*
 * When run, reapplies hideSystemUi to the lock screen's pager, reached through the
 * UnlockCallback's hostActivity field.
 */
package com.obtatec.amiweatherlock.view;

class UiVisibilityRunnable implements Runnable {
    
    final UnlockCallback pageView;

    UiVisibilityRunnable(UnlockCallback view) {
        pageView = view;
    }

    @Override
    public void run() {
        pageView.hostActivity.hideSystemUi(pageView.hostActivity.viewPager);
    }
    
}
