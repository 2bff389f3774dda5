/*
 * Brings the app's recorded top task to the front when launched from a shortcut, or starts the
 * splash screen when no task is recorded; either way it finishes itself at once.
 */
package com.obtatec.quarivan.business.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.component.BaseActivity;

public class ShortcutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int topTaskId = ActivityStack.getInstance().getTopTaskId();

        // A top task id of Integer.MIN_VALUE takes the splash path.
        if (Integer.MIN_VALUE == topTaskId) {
            LauncherIconManager.getInstance().launchSplash();
            this.finish();
        } else {
            final ActivityManager am = (ActivityManager) 
                    this.getSystemService(Context.ACTIVITY_SERVICE);

            am.moveTaskToFront(topTaskId, 0);
            this.finish();
        }
    }
}
