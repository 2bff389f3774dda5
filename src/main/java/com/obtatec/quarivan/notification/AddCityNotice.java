/*
 * Posts and removes an ongoing notification that prompts the user to add a city. Its custom layout
 * has a button that opens the splash activity. Both operations go through the
 * WeatherNotificationManager singleton with one fixed id, and showing cancels any earlier copy
 * before posting again.
 */
package com.obtatec.quarivan.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;

public class AddCityNotice {

    /**
     * Show and cancel both use this id, so cancelAddCityNotice removes exactly what
     * showAddCityNotice posted.
     */
    static final int ADD_CITY_NOTICE_ID = 20140825;

    /**
     * 提交一条提示添加城市的通知
     */
    protected static void showAddCityNotice(final Context context) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        RemoteViews view = new RemoteViews(context.getPackageName(),
                R.layout.add_city_notice);
        // Weather type 100 matches no case in WeatherIcons.getIconResource, so the small icon is
        // that method's default drawable.
        mBuilder.setContentTitle(context.getString(R.string.add_city_notice))
                .setContent(view)
                .setSmallIcon(WeatherIcons.getIconResource(100))
                .setAutoCancel(false);
        // An ongoing notice with autoCancel off cannot be swiped away and stays until
        // cancelAddCityNotice runs.
        mBuilder.setOngoing(true);
        Intent intent = WidgetUtils.getSplashIntentNoFlag();
        // NEW_TASK is needed because the activity is started through a PendingIntent rather than
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // No content intent is set, so only this button inside the custom view launches the splash
        // activity.
        view.setOnClickPendingIntent(R.id.add_city_btn, pi);

        // Cancelling first clears any earlier copy before the new one is posted under the same id.
        WeatherNotificationManager.getInstance().cancelNotice(
                ADD_CITY_NOTICE_ID);
        WeatherNotificationManager.getInstance().postNotice(mBuilder,
                ADD_CITY_NOTICE_ID);
    }

    protected static void cancelAddCityNotice() {
        WeatherNotificationManager.getInstance().cancelNotice(
                ADD_CITY_NOTICE_ID);
    }

}
