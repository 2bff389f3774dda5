/*
 * Fills the widget's RemoteViews from a WeatherDataInfo, overriding three hooks of
 * AbstractWeatherAppWidget. buildRemoteViews and buildEmptyRemoteViews both inflate the same
 * animation_widget layout. The first goes through updateViews with live data, and the second
 * through updateEmptyViews with blank texts and a placeholder icon. Both stamp the date from
 * getCurrentTime. Both decide which refresh indicator is visible and which PendingIntent each
 * tappable area fires.
 */
package com.obtatec.quarivan;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import com.obtatec.quarivan.framework.AbstractWeatherAppWidget;
import com.obtatec.quarivan.framework.WeatherDataInfo;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.quarivan.framework.utils.TimeTextFormatter;

public class AnimationWidget extends AbstractWeatherAppWidget {
    private static final String TAG = "AnimationWidget";
    /**
     * Maps status codes 1 to 9 to weather drawables. Any other value, including 0 or negatives,
     * keeps the unknown icon, so 4 gives cloudy and 12 gives unknown.
     */
    private int getWeatherIconRes(int weatherType) {
        int resId = R.drawable.icon_weather_unknown;
        switch (weatherType) {
            case 1:
                resId = R.drawable.icon_weather_rain;
                break;
            case 2:
                resId = R.drawable.icon_weather_thunder;
                break;
            case 3:
                resId = R.drawable.icon_weather_sandstorm;
                break;
            case 4:
                resId = R.drawable.icon_weather_cloudy;
                break;
            case 5:
                resId = R.drawable.icon_weather_sunny;
                break;
            case 6:
                resId = R.drawable.icon_weather_snow;
                break;
            case 7:
                resId = R.drawable.icon_weather_mist;
                break;
            case 8:
                resId = R.drawable.icon_weather_heavy_rain;
                break;
            case 9:
                resId = R.drawable.icon_weather_overcast;
                break;
        }
        return resId;
    }

    @Override
    protected RemoteViews buildRemoteViews(WeatherDataInfo info) {
        Context context = getContext();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.animation_widget);
        updateViews(remoteViews, context, info);
        return remoteViews;
    }

    @Override
    protected ComponentName getWidgetComponent(Context context) {
        return new ComponentName(context, AnimationWidget.class);
    }

    @Override
    protected RemoteViews buildEmptyRemoteViews() {
        Context context = getContext();
        RemoteViews emptyRemoteViews = new RemoteViews(context.getPackageName(), R.layout.animation_widget);
        updateEmptyViews(emptyRemoteViews, context);
        return emptyRemoteViews;
    }
    
    /**
     * With no data, most tappable areas open the splash screen, the texts are cleared and both
     * refresh indicators are hidden. Only the default-city and city-tips areas get the change-city
     * and choose-city intents.
     */
    private void updateEmptyViews(RemoteViews remoteViews, Context context) {
        // set click intent
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_refresh_layout, getSplashPendingIntent());

        remoteViews.setTextViewText(R.id.animation_widget_city_name, "");
        // set data intent
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_forecast_layout, getSplashPendingIntent());
        // Passes -1 because there is no live status code to map here.
        remoteViews.setImageViewResource(R.id.animation_widget_weather_now_icon, WeatherIconMapper.getInstance().getIconNow(-1));
        remoteViews.setTextViewText(R.id.animation_widget_temperature, "");
        remoteViews.setTextViewText(R.id.animation_widget_aqi, "");
        Time currentTime = getCurrentTime();
        // format3339(true) gives the date-only RFC 3339 form, YYYY-MM-DD, with no time part.
        remoteViews.setTextViewText(R.id.animation_widget_weather_date, currentTime.format3339(true));
        remoteViews.setTextViewText(R.id.animation_widget_weather_now_status, "");
        remoteViews.setTextViewText(R.id.animation_widget_can_today, "");
        remoteViews.setTextViewText(R.id.animation_widget_date_in_chinese, "");

        // update refresh state
        remoteViews.setViewVisibility(R.id.animation_widget_refreshing_layout, View.GONE);
        // GONE for both, since nothing is loading and the empty state has no overdue data to
        // refresh.
        remoteViews.setViewVisibility(R.id.animation_widget_updating_layout, View.GONE);
        
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_default_city, getChangeCityPendingIntent());
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_city_name_tips_layout, getChooseCityPendingIntent());
    }
    
    /**
     * Sets every view from info, passing null as the default for each text getter. The refresh
     * area starts a network access, while most other tappable areas open the splash screen.
     */
    private void updateViews(RemoteViews remoteViews, Context context, WeatherDataInfo info) {
        // set refresh intent
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_refresh_layout, getAccessNetPendingIntent());

        // set location name
        remoteViews.setTextViewText(R.id.animation_widget_city_name, info.getCityNameOrDefault(null));
        // set data intent
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_forecast_layout, getSplashPendingIntent());

        remoteViews.setImageViewResource(R.id.animation_widget_weather_now_icon,
                WeatherIconMapper.getInstance().getIconNow(info.getLiveStatusInt()));

        remoteViews.setTextViewText(R.id.animation_widget_temperature, info.getLiveTemperatureOrDefault(null));
        // set aqi
        remoteViews.setTextViewText(R.id.animation_widget_aqi, info.getAqiOrDefault(null));
        Time currentTime = getCurrentTime();
        remoteViews.setTextViewText(R.id.animation_widget_weather_date, currentTime.format3339(true));

        // INVISIBLE rather than GONE keeps the row's space, so the surrounding layout does not
        // shift when the language is excluded.
        if (LanguageUtils.isLanguageExcluded()) { // excluded
            remoteViews.setViewVisibility(R.id.animation_widget_date_in_chinese, View.INVISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.animation_widget_date_in_chinese, View.VISIBLE);
            // set chinese time
            remoteViews.setTextViewText(R.id.animation_widget_date_in_chinese, new TimeTextFormatter(currentTime, context).format());
        }
        // set weather condition
        remoteViews.setTextViewText(R.id.animation_widget_weather_now_status, info.getLiveStatusOrDefault(null));

        // set day text
        // The weekday of the date shown above; Time.weekDay runs 0 to 6 with Sunday as 0.
        String dayString = DisplayUtils.getTextByCode(context, currentTime.weekDay);
        remoteViews.setTextViewText(R.id.animation_widget_can_today, dayString);

        // set intent
        PendingIntent pi = getSplashPendingIntent();
        // One PendingIntent instance is shared by four views, so all of them launch the same
        // splash target.
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_default_city, pi);
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_aqi, pi);
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_temperature, pi);
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_weather_now_status, pi);

        // update refresh state
        boolean isUpdating = info.isUpdating();
        // Overdue data shows exactly one indicator. If it is updating, the updating layout shows.
        // Otherwise the refreshing layout shows and becomes tappable to start a fetch.
        if (info.isDataOverdue()) {
            remoteViews.setViewVisibility(R.id.animation_widget_refreshing_layout, isUpdating ? View.GONE : View.VISIBLE);
            remoteViews.setViewVisibility(R.id.animation_widget_updating_layout, isUpdating ? View.VISIBLE : View.GONE);
            if (!isUpdating) {
                // Only attached when the refreshing layout is visible; while updating it stays
                // hidden and needs no click.
                remoteViews.setOnClickPendingIntent(R.id.animation_widget_refreshing_layout, getAccessNetPendingIntent());
            }
        } else {
            // Fresh data hides both indicators whatever isUpdating says.
            remoteViews.setViewVisibility(R.id.animation_widget_refreshing_layout, View.GONE);
            remoteViews.setViewVisibility(R.id.animation_widget_updating_layout, View.GONE);
        }
        
        // Set after the refresh block so the city-tips tap always opens city selection, whether or
        // not the data is overdue.
        remoteViews.setOnClickPendingIntent(R.id.animation_widget_city_name_tips_layout, getChooseCityPendingIntent());
    }
}
