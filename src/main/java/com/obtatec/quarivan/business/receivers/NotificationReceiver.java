/*
 * Handles a notification tap by bringing the app back to the user. If ActivityStack reports a top
 * task, that task is moved to the front; otherwise the app starts fresh through the launcher's
 * splash screen.
 */
package com.obtatec.quarivan.business.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.ActivityStack;

public class NotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "Weather_NotificationReceiver";

    public static final String ACTION_NOTICE_CLICK = AppComponents.PACKAGE_NAME + ".click_notice";

    /**
     * Looked up once per process on the first broadcast, then reused by every later broadcast.
     */
    private static ActivityManager sActivityManager;

    private ActivityManager getActivityManager(Context context) {
        if (sActivityManager == null) {
            sActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
        return sActivityManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int taskId = ActivityStack.getInstance().getTopTaskId();
        // When getTopTaskId returns Integer.MIN_VALUE there is no task to move, so the splash is
        // launched instead.
        if (Integer.MIN_VALUE == taskId) {
            LauncherIconManager.getInstance().launchSplash();
        } else {
            getActivityManager(context).moveTaskToFront(taskId, 0);
        }
    }

}
