/*
 * Runnable that calls ThemeActivity.adjustListMargin; onCreate posts it to the list view.
 */
package com.obtatec.amiweathertheme;

class AdjustMarginTask implements Runnable {
    final ThemeActivity activity;
    
    AdjustMarginTask(ThemeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.adjustListMargin();
    }
}
