/*
 * Runnable posted by DefaultActivity.postFinishTask. If WallpaperState.isUpdating is still set
 * when it runs, it starts DefaultActivity again from the service context. FLAG_ACTIVITY_NEW_TASK
 * lets startActivity be called from a context that is not an Activity.
 */
package com.obtatec.amiweatherlock.view;

import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.framework.WallpaperState;

class StartActivityTask implements Runnable {
    StartActivityTask() {
    }

    @Override
    public void run() {
        if (WallpaperState.isUpdating) {
            Context context = WallpaperState.getInstance().getServiceContext();
            Intent intent = new Intent(context, DefaultActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
