/*
 * Holds the single manager, created when this class first loads.
 */
package com.obtatec.quarivan.notification;

class NotificationManagerHolder {

    static final WeatherNotificationManager instance = new WeatherNotificationManager();

    private NotificationManagerHolder() {
    }
}
