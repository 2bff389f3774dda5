/*
 * Builds and posts the default notification shown when no city is stored, and cancels it; both go
 * through AccessNetManager under the fixed notificationId.
 */
package com.obtatec.quarivan.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;

public class NotificationHelper {

    static final int notificationId = 20140825;

    protected static void cancel() {
        AccessNetManager.getInstance().cancelById(notificationId);
        return;
    }

    protected static void showNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_normal_default_notification);
        // Code 100 has no case in WeatherIconMapper, so the small icon is its no-data drawable.
        builder.setContentTitle(context.getString(R.string.location_failed)).setSmallIcon(WeatherIconMapper.getWeatherIcon(100)).setAutoCancel(false);
        builder.setOngoing(true);
        Intent intent = WidgetUtils.getSplashIntentNoFlag();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The click target is set on the layout's default_notification view rather than as the
        // builder's content intent.
        contentView.setOnClickPendingIntent(R.id.default_notification, pendingIntent);
        // Any earlier copy is cancelled before posting, so the notification is posted afresh
        // rather than updated in place.
        AccessNetManager.getInstance().cancelById(notificationId);
        Notification notification = builder.build();
        notification.contentView = contentView;
        AccessNetManager.getInstance().show(notification, notificationId);
        return;
    }
}
