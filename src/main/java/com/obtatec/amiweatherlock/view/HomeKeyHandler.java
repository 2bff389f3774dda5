/*
 * On the Home key, logs the SDK level, schedules DefaultActivity's delayed check and finishes the
 * activity. The recent-apps key is only logged and leaves the activity open.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Build;
import android.util.Log;

class HomeKeyHandler implements com.obtatec.framework.HomeKeyListener{

    final DefaultActivity activity;
    
    HomeKeyHandler(DefaultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onHomeKeyPressed() {
        Log.d("lock_cng", "onHomeKeyPressed " + Build.VERSION.SDK_INT);
        DefaultActivity.postFinishTask();
        activity.finish();
    }

    @Override
    public void onRecentAppsPressed() {
        Log.d("lock_cng", "onHomeKeyLongPressed " + Build.VERSION.SDK_INT);
    }
    
}
