/*
 * Home-key listener for DefaultActivity. A home press posts the delayed restart task and finishes
 * the activity, and recent-apps presses are ignored.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.framework.HomeKeyListener;

class UnlockCallback implements HomeKeyListener {
    final DefaultActivity hostActivity;

    UnlockCallback( DefaultActivity activity ) {
        hostActivity = activity;
    }

    @Override
    public void onHomeKeyPressed() {
        DefaultActivity.postFinishTask();
        hostActivity.finish();
    }

    @Override
    public void onRecentAppsPressed() {
    }
}
