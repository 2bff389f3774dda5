/*
 * Opens the app from a widget tap by launching the splash screen through LauncherIconManager.
 * ACTION is the package-scoped action string for that tap.
 */
package com.obtatec.quarivan.business.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.framework.component.AppComponents;

public class WidgetClickReceiver extends BroadcastReceiver {

    private static final boolean DEBUG = true;
    private static final String TAG = "Weather_WidgetClickReceiver";
    public static final String ACTION = AppComponents.PACKAGE_NAME
            + ".click_widget_to_weather_app";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores the intent's contents and always starts from the splash, unlike
        // NotificationReceiver, which first tries to bring an existing task to the front.
        LauncherIconManager.getInstance().launchSplash();
    }
}
