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
        // Read before super.onCreate, which puts this activity on the stack: afterwards the stack
        // is never empty and the splash path could not be taken.
        int topTaskId = ActivityStack.getInstance().getTopTaskId();
        super.onCreate(savedInstanceState);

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
