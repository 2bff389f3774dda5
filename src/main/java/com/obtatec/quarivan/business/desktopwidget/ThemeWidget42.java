/*
 * Builds the RemoteViews for a weather widget from a single layout. buildEmptyRemoteViews shows a
 * placeholder: empty city and temperature plus an "accessing server" message. buildRemoteViews
 * fills the same views from a WeatherDataInfo. Both versions set the refresh, city-selection and
 * settings click targets and write the current date and weekday. Only the data version adds the
 * left-side change-city action and the overdue warnings.
 */
package com.obtatec.quarivan.business.desktopwidget;

import android.content.ComponentName;
import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.AbstractWeatherAppWidget;
import com.obtatec.quarivan.framework.WeatherDataInfo;
import com.obtatec.quarivan.framework.bitmap.BitmapManager;
import com.obtatec.quarivan.framework.bitmap.WidgetBitmaps;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.TimeDefinition;

public class ThemeWidget42 extends AbstractWeatherAppWidget {
    private static final String TAG = "ThemeWidget42";

    @Override
    protected RemoteViews buildRemoteViews(final WeatherDataInfo info) {
        final Context context = getContext();
        final RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_v42);
        final BitmapManager bitmapMngr = BitmapManager.getInstance();
        fillViewsWithData(views, context, bitmapMngr, info);
        return views;
    }

    @Override
    protected RemoteViews buildEmptyRemoteViews() {
        final Context context = getContext();
        final RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_v42);
        final BitmapManager bitmapMngr = BitmapManager.getInstance();
        fillViews(views, context, bitmapMngr);
        return views;
    }

    private void fillViews(final RemoteViews views, final Context context,
            final BitmapManager bitmapMngr) {
        views.setViewVisibility(R.id.city_info, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.refresh_button,
                getAccessNetPendingIntent());
        // Status 0 is used because no live status is known yet.
        views.setImageViewBitmap(R.id.icon,
                WidgetBitmaps.getWeather42Bitmap(0));
        views.setTextViewText(R.id.city_name, "");
        views.setOnClickPendingIntent(R.id.city_info,
                getChooseCityPendingIntent());
        views.setTextViewText(R.id.temperature, "");
        Time currentTime = getCurrentTime();
        // format3339(true) gives the date without a time. weekDay counts Sunday as 0, so (weekDay
        // + 6) % 7 maps Monday to 0 and Sunday to 6 before the label lookup.
        views.setTextViewText(R.id.time, currentTime.format3339(true) + " "
                + DisplayUtils.getTextByIndex(context, (currentTime.weekDay + 6) % 7));

        views.setTextViewText(R.id.weather_description,
                context.getString(R.string.accessing_server));
        views.setTextViewText(R.id.detail_info, "");

        views.setViewVisibility(R.id.warning_daytime, View.GONE);
        views.setViewVisibility(R.id.warning_night, View.GONE);
        views.setOnClickPendingIntent(R.id.settings_button,
                getSplashPendingIntent());
    }

    private void fillViewsWithData(final RemoteViews views,
            final Context context, final BitmapManager bitmapMngr,
            final WeatherDataInfo info) {
        views.setViewVisibility(R.id.city_info, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.refresh_button,
                getAccessNetPendingIntent());
        views.setImageViewBitmap(R.id.icon,
                WidgetBitmaps.getWeather42Bitmap(info.getLiveStatusInt()));
        views.setTextViewText(R.id.city_name, info.getCityNameOrDefault(null));
        views.setOnClickPendingIntent(R.id.city_info,
                getChooseCityPendingIntent());
        views.setTextViewText(R.id.temperature, info.getLiveTemperatureOrDefault(null));
        Time currentTime = getCurrentTime();
        views.setTextViewText(R.id.time, currentTime.format3339(true) + " "
                + DisplayUtils.getTextByIndex(context, (currentTime.weekDay + 6) % 7));
        views.setTextViewText(R.id.weather_description,
                info.getLiveStatusOrDefault(null));
        views.setTextViewText(R.id.detail_info, info.getForecastTemperatureOrDefault(null));
        views.setOnClickPendingIntent(R.id.left_side, getChangeCityPendingIntent());
        // Night is whatever TimeDefinition does not report as day; it decides which of the two
        // warning views appears.
        boolean isNight = !TimeDefinition.getInstance().isDay();
        // When the data is overdue, exactly one warning view is shown and only the daytime one
        // gets a click action. Otherwise both are hidden.
        if (info.isDataOverdue()) {
            views.setViewVisibility(R.id.warning_daytime, isNight ? View.GONE
                    : View.VISIBLE);
            views.setViewVisibility(R.id.warning_night, isNight ? View.VISIBLE
                    : View.GONE);
            views.setOnClickPendingIntent(R.id.warning_daytime,
                    getSplashPendingIntent());
        } else {
            views.setViewVisibility(R.id.warning_daytime, View.GONE);
            views.setViewVisibility(R.id.warning_night, View.GONE);
        }

        views.setOnClickPendingIntent(R.id.settings_button,
                getSplashPendingIntent());
    }

    @Override
    protected ComponentName getWidgetComponent(final Context context) {
        return new ComponentName(context, ThemeWidget42.class);
    }

}
