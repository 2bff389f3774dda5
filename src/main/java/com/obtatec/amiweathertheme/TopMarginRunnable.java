/*
 * Posted to the list view from onCreate so the list's top margin is adjusted once layout has run.
 */
package com.obtatec.amiweathertheme;

class TopMarginRunnable implements Runnable {
    
    final ThemeActivity activity;
    
    TopMarginRunnable (ThemeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.adjustListTopMargin();
    }
};
