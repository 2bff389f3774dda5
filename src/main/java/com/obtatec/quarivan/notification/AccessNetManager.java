/*
 * Posts, refreshes and cancels the app's ongoing weather notification, and forwards the
 * default-notification calls to NotificationHelper. One shared instance, created through
 * SingletonHolder on the first getInstance call, keeps the last posted builder and content view.
 * showWeather sets that state, updateIcon reposts from it with another small icon, and
 * cancelWeather clears it. Errors thrown by the NotificationManager's notify and cancel calls are
 * caught and ignored.
 */
package com.obtatec.quarivan.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.desktopwidget.AccessingCityState;
import com.obtatec.quarivan.business.desktopwidget.WidgetAccessNetBroadcast;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;

public final class AccessNetManager {

    private static final String TAG = "Weather_NotificationMgr";
    private static final boolean DEBUG = true;
    private Context mContext;
    private NotificationManager notificationManager;
    /**
     * Chosen once in the static block below from AppConfig.isAutoRefreshDisabled(): the id of one
     * of two string resources is reused as the notification id, so the two configurations post
     * under different ids.
     */
    private static final int weatherNotificationId;
    /** The weather notification last posted, kept so that updateIcon can post it again. */
    private NotificationCompat.Builder weatherBuilder;
    /**
     * Paired with weatherBuilder; it must be attached again after every build because the builder
     * itself does not hold it.
     */
    private RemoteViews weatherContentView;

    AccessNetManager() {
        // Read from AppComponents.appContext here, so that context must be set before the first
        // getInstance call.
        mContext = AppComponents.appContext;
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static {
        weatherNotificationId = AppConfig.isAutoRefreshDisabled() ? R.string.weather_calendar_month_abbrev3 : R.string.weather_calendar_month_abbrev2;
    }

    public static AccessNetManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Cancels the default notification by its fixed id through NotificationHelper, which calls
     * back into this instance's cancelById.
     */
    public void cancelDefault() {
        NotificationHelper.cancel();
        return;
    }

    public void cancelWeather() {
        // Cleared before cancelling, so updateIcon stops reposting even when the cancel call
        // throws.
        weatherBuilder = null;
        try {
            notificationManager.cancel(weatherNotificationId);
        } catch (Exception e) {
        }
        return;
    }

    public void showDefaultIfEmpty() {
        // Posts the default notification only when auto-refresh is enabled and no city is stored.
        if ((!AppConfig.isAutoRefreshDisabled()) && (CityDataController.getInstance().getCities(mContext).size() == 0))
            NotificationHelper.showNotification(mContext);
        return;
    }

    public void show(Notification notification, int id) {
        try {
            notificationManager.notify(id, notification);
        } catch (RuntimeException e) {
        }
        return;
    }

    public void showWeather(String cityId) {
        DailyForecast forecastData;
        WeatherData weatherData = null;
        weatherData = ForecastDataManager.getInstance().findForecast(cityId);
        if (weatherData != null) {
            // Uses the entry at index 1 of getDayWeather. When no data is stored for the city or
            // that entry is null, nothing is posted and the saved state stays as it was.
            forecastData = weatherData.getDayWeather(1);
        } else {
            forecastData = null;
        }
        if (forecastData != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
            RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.layout_normal_today_forecast_notification);
            bindViews(contentView, forecastData, weatherData.getUpdateTime());
            // The title is the part of cityId before the first "-", then a comma and the
            // condition: "abc-101" with condition "Sunny" gives "abc,Sunny". An id with no "-" is
            // used whole.
            builder.setContentTitle(cityId.split("-")[0] + "," + forecastData.getDailyIndexInfo().getCondition())
                    .setSmallIcon(WeatherIconMapper.getWeatherIcon(forecastData.getDailyIndexInfo().getCurrentStateCode()))
                    .setAutoCancel(false);
            // Ongoing and not auto-cancelled, so the user can neither swipe it away nor dismiss it
            // by tapping.
            builder.setOngoing(true);
            Intent intent = WidgetUtils.getSplashIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            try {
                Notification notification = builder.build();
                notification.contentView = contentView;
                notificationManager.notify(weatherNotificationId, notification);
                // State is saved only after notify succeeds, so a failed post leaves updateIcon
                // working from the previous notification.
                weatherBuilder = builder;
                weatherContentView = contentView;
            } catch (RuntimeException e) {
            }
        }
        return;
    }

    /**
     * Posts the last weather notification again with another small icon; nothing happens while
     * none has been posted.
     */
    public void updateIcon(int iconRes) {
        if (weatherBuilder != null) {
            weatherBuilder.setSmallIcon(iconRes);
            Notification notification = weatherBuilder.build();
            notification.contentView = weatherContentView;
            show(notification, weatherNotificationId);
        }
    }

    public void cancelById(int notificationId) {
        try {
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
        }
        return;
    }

    private void bindViews(RemoteViews rv, DailyForecast dayWeather, String updateTime) {
        // The state code picks a color resource. The color fills a rounded shape (5 px radius) as
        // wide as the screen and 200 px high, which is turned into a bitmap because RemoteViews
        // takes images as bitmaps or resource ids.
        int bgResId = mContext.getResources().getColor(DisplayUtils.getWeatherIconRes(dayWeather.getDailyIndexInfo().getCurrentStateCode()));
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(bgResId);
        bgDrawable.setCornerRadius(5.0f);
        bgDrawable.setSize(mContext.getResources().getDisplayMetrics().widthPixels, 200);
        Bitmap bgBitmap = DisplayUtils.drawableToBitmap(bgDrawable);
        rv.setImageViewBitmap(R.id.iv_background, bgBitmap);
        rv.setImageViewResource(R.id.iv_current_weather_status, com.obtatec.quarivan.framework.resources.WeatherIconMapper.getInstance().getCurrentIcon(dayWeather.getDailyIndexInfo().getCurrentStateCode()));
        rv.setTextViewText(R.id.tv_current_temperature, dayWeather.getHourlyIndexInfo().getTemperatureText());
        rv.setTextViewText(R.id.tv_city_name, dayWeather.getCityName());
        // In Chinese, the condition and the wind level get their own views. Otherwise the range
        // view is blanked and the condition goes into the wind-level view.
        if (LanguageUtils.isChinese()) {
            rv.setTextViewText(R.id.tv_weather_range, dayWeather.getDailyIndexInfo().getCondition());
            rv.setTextViewText(R.id.tv_wind_level, dayWeather.getDayNightInfo().getWindLevel());
        } else {
            rv.setTextViewText(R.id.tv_weather_range, "");
            rv.setTextViewText(R.id.tv_wind_level, dayWeather.getDailyIndexInfo().getCondition());
        }
        // For stale data, the updating tip shows while the city is being fetched, and the refresh
        // button shows otherwise. Only the button gets a broadcast to WidgetAccessNetBroadcast.
        // Fresh data hides both.
        boolean timeExpired = WidgetUtils.isTimeExpired(updateTime);
        boolean isAccessingCity = AccessingCityState.isAccessingCity(dayWeather.getCity());
        if (timeExpired) {
            rv.setViewVisibility(R.id.tip_notification_updating, isAccessingCity ? View.VISIBLE : View.GONE);
            rv.setViewVisibility(R.id.btn_notification_refresh, !isAccessingCity ? View.VISIBLE : View.GONE);
            if (!isAccessingCity) {
                Intent intent = new Intent(mContext, WidgetAccessNetBroadcast.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                rv.setOnClickPendingIntent(R.id.btn_notification_refresh, pendingIntent);
            }
        } else {
            rv.setViewVisibility(R.id.tip_notification_updating, View.GONE);
            rv.setViewVisibility(R.id.btn_notification_refresh, View.GONE);
        }
        String format = mContext.getResources().getString(R.string.aqi_long_description);
        String aqi = "";
        // AQI info that is absent, or a value StringUtils treats as null, gives an empty string.
        // Values longer than two characters are shown raw ("120" stays "120"); shorter ones are
        // formatted through aqi_long_description ("85").
        if (dayWeather.getAqiInfo() != null) {
            aqi = dayWeather.getAqiInfo().getAqiVal();
            if (StringUtils.isNull(aqi)) {
                aqi = "";
            } else if (aqi.length() > 2) {
                aqi = dayWeather.getAqiInfo().getAqiVal();
            } else {
                aqi = String.format(format, dayWeather.getAqiInfo().getAqiVal());
            }
        }
        rv.setTextViewText(R.id.tv_aqi, aqi);
    }

}
