/*
 * Fills the widget41_content layout for a weather app widget. buildRemoteViews creates fresh
 * RemoteViews and writes live weather, city, air quality, today's date and refresh controls from a
 * WeatherDataInfo, while buildEmptyRemoteViews writes placeholders instead. Both route taps on the
 * city and air-quality areas to the splash pending intent, and getWidgetComponent names this class
 * as the widget provider.
 */
package com.obtatec.quarivan;

import android.content.ComponentName;
import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import com.obtatec.quarivan.framework.AbstractWeatherAppWidget;
import com.obtatec.quarivan.framework.WeatherDataInfo;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;

public class Widget41 extends AbstractWeatherAppWidget {
    private static final String TAG = "Widget41";

    /**
     * Writes placeholders for every view that fillWeatherViews sets, except refresh_time_divider
     * and the refresh click target, which keep their layout state.
     */
    private void setDefaultViews(Context context, RemoteViews views) {
        views.setOnClickPendingIntent(R.id.city_and_liveweather, getSplashPendingIntent());
        views.setImageViewResource(R.id.liveweather_icon, R.drawable.widget41_icon_nodata);
        views.setTextViewText(R.id.live_temperature, "N/A");
        views.setOnClickPendingIntent(R.id.aqi_container, getSplashPendingIntent());
        views.setTextViewText(R.id.city, context.getString(R.string.message_unknow));
        views.setTextViewText(R.id.liveweather, context.getString(R.string.message_unknow));
        views.setTextViewText(R.id.aqi, "");
        views.setTextViewText(R.id.time, "");
        views.setViewVisibility(R.id.refresh, View.GONE);
        views.setViewVisibility(R.id.refresh_seekbar, View.GONE);
    }

    private void fillWeatherViews(RemoteViews views, Context context, WeatherDataInfo weatherInfo) {
        views.setOnClickPendingIntent(R.id.city_and_liveweather, getSplashPendingIntent());
        // The icon comes from WeatherIconMapper, keyed by the integer live-status code rather than
        // the status text.
        views.setImageViewResource(R.id.liveweather_icon, WeatherIconMapper.getInstance().getIconNow(weatherInfo.getLiveStatusInt()));
        views.setTextViewText(R.id.live_temperature, weatherInfo.getLiveTemperatureOrDefault(null));
        views.setOnClickPendingIntent(R.id.aqi_container, getSplashPendingIntent());
        views.setTextViewText(R.id.city, weatherInfo.getCityNameOrDefault(null));
        views.setTextViewText(R.id.liveweather, weatherInfo.getLiveStatusOrDefault(null));
        String aqi = weatherInfo.getAqiOrDefault(null);
        views.setTextViewText(R.id.aqi, aqi);
        String timeTemplate = context.getResources().getString(R.string.weather_4x1_date);
        Time currentTime = getCurrentTime();
        // Time.month counts from 0, hence the +1. On 5 March, month is 2 and monthDay is 5, so the
        // template receives 3 and 5.
        views.setTextViewText(R.id.time, String.format(timeTemplate, currentTime.month + 1, currentTime.monthDay));

        boolean isSync = weatherInfo.isUpdating();
        // Refresh controls appear only for overdue data. While an update runs, refresh_seekbar
        // shows and the refresh button hides; otherwise the reverse holds, and only in the overdue
        // case does the button get the network pending intent. Fresh data hides both.
        if (weatherInfo.isDataOverdue()) {
            views.setViewVisibility(R.id.refresh, isSync ? View.GONE : View.VISIBLE);
            views.setViewVisibility(R.id.refresh_seekbar, isSync ? View.VISIBLE : View.GONE);
            views.setOnClickPendingIntent(R.id.refresh, getAccessNetPendingIntent());
        } else {
            views.setViewVisibility(R.id.refresh, View.GONE);
            views.setViewVisibility(R.id.refresh_seekbar, View.GONE);
        }
        // Set visible here on every data update, whereas the placeholder path leaves the divider
        // as the layout defines it.
        views.setViewVisibility(R.id.refresh_time_divider, View.VISIBLE);
    }
    
    @Override
    protected RemoteViews buildRemoteViews(WeatherDataInfo weatherInfo) {
        Context context = this.getContext();
        // A new RemoteViews is made on each call, so nothing set on an earlier update carries over
        // unless it is written again here.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget41_content);
        fillWeatherViews(views, context, weatherInfo);
        return views;
    }

    @Override
    protected ComponentName getWidgetComponent(Context context) {
        return new ComponentName(context, Widget41.class);
    }

    @Override
    protected RemoteViews buildEmptyRemoteViews() {
        Context context = this.getContext();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget41_content);
        setDefaultViews(context, views);
        return views;
    }
}
