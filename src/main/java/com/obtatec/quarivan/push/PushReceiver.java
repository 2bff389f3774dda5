/*
 * Handles push-cloud broadcasts: registration results save or clear the registration id and start
 * or stop PushService, and incoming messages raise a status-bar notification. Every broadcast
 * first starts PushService, then the action picks the branch. A successful registration with a
 * stored main city hands the id and city to a RegistrationTask.
 */
package com.obtatec.quarivan.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.quarivan.R;
import com.obvitec.weather.SplashActivity;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.log.Logger;

public class PushReceiver extends BroadcastReceiver {

    private static final String REGISTRATION_ACTION = "com.obtatec.cloud.intent.REGISTRATION";

    /**
     * A fixed id, so each new notification replaces the previous one.
     */
    private static final int NOTIFICATION_ID = 1;

    public static final String PUSH_JUMP_EXTRA = "push_jump";

    /**
     * Reassigned from AppDataHolder on every broadcast.
     */
    private WeatherPrefStorage weatherStore;

    String city;

    /**
     * The notification cancels itself when tapped. It opens ObviTecWeatherActivity once the app
     * is initialized, otherwise SplashActivity, always with the push_jump extra set.
     */
    public void showNotification(Context context, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification noti = new Notification();
        noti.icon = R.drawable.ic_city_add_selector;
        noti.defaults = 21;
        noti.when = System.currentTimeMillis();
        noti.tickerText = message;
        noti.flags = Notification.FLAG_AUTO_CANCEL;
        Intent it = null;
        if (AppDataHolder.getInstance().isInitialized()) {
            it = new Intent(context, ObviTecWeatherActivity.class);
        } else {
            it = new Intent(context, SplashActivity.class);
        }
        Logger.debug("devuser", "showInNotification");
        it.putExtra("push_jump", true);
        // Launched from a notification, the activity starts in a new task.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.debug("devuser", "notificationIntent = "+it.getExtras());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, it,
                PendingIntent.FLAG_UPDATE_CURRENT);
        noti.setLatestEventInfo(context, context.getResources().getString(R.string.push_title), message,
                contentIntent);
        Logger.debug("devuser",  "contentIntent = " + contentIntent );
        manager.notify(NOTIFICATION_ID, noti);
    }

    public void saveRegistrationId(Context context, String registrationId) {
        PushUtils.saveRid(context, registrationId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        weatherStore = AppDataHolder.getInstance().getSettings();
        // Started before the action is checked, so the service runs even for actions that neither
        // branch handles.
        PushService.startPushService(context);
        if (REGISTRATION_ACTION.equals(action)) {
            // Extras are checked in order: a registration id wins over cancel_RID, which wins over
            // error.
            if (intent.getStringExtra("registration_id") != null) {
                String rid = intent.getStringExtra("registration_id");
                saveRegistrationId(context, rid);
                city = weatherStore.getMainCity();
                Logger.debug("devuser",  "onReceive rid = " + rid+",city = " + city );
                // Without a main city no registration task is started, though the id is still
                // saved.
                if (city != null) {
                    new RegistrationTask(context, rid, city).start();
                }

            } else if (intent.getStringExtra("cancel_RID") != null) {
                Logger.debug("devuser", "cancel_RID");
                // A cancelled registration overwrites the saved id with "-1" before the service is
                // stopped.
                saveRegistrationId(context, "-1");
                PushService.stopPushService(context);
            } else if (intent.getStringExtra("error") != null) {
                PushService.stopPushService(context);
            }
        } else if ("com.obtatec.cloud.intent.RECEIVE".equals(action)) {
            // Only notify when at least one city is stored
            WeatherPrefStorage settings = new WeatherPrefStorage(context);
            // With no cities stored the service is left running, as started at the top.
            if (settings.getCityList().size() != 0) {
                showNotification(context, intent.getStringExtra("message"));
                PushService.stopPushService(context);
            }
        }
    }
}
