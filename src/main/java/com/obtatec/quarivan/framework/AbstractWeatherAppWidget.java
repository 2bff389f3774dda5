/*
 * Base for home-screen weather widgets. refreshWidget reads the current WeatherData and turns it
 * into a chain of per-day WeatherDataInfo nodes. It then asks the subclass for RemoteViews built
 * from that chain, or for empty views when there is no data, and pushes the result to every placed
 * instance of the subclass's component. The lifecycle callbacks each start or enable DataService.
 * mContext is shared state set by refreshWidget and refreshDataService; fillWeatherInfo and the
 * PendingIntent helpers read it, so they depend on one of those running first.
 */
package com.obtatec.quarivan.framework;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;
import android.widget.RemoteViews;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.DailyIndexInfo;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.ChooseCityActivity;
import com.obtatec.quarivan.business.desktopwidget.AccessingCityState;
import com.obtatec.quarivan.business.desktopwidget.WidgetAccessNetBroadcast;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.framework.utils.BroadcastActions;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseAppWidgetProvider;

public abstract class AbstractWeatherAppWidget extends BaseAppWidgetProvider {

    private Time mTime;

    /**
     * Set by refreshWidget and refreshDataService; fillWeatherInfo and every PendingIntent helper
     * read it.
     */
    private Context mContext;

    @Override
    public final void refreshWidget(Context context) {
        // This must be assigned before the info is built, because fillWeatherInfo formats the AQI
        // text through this context's resources.
        mContext = context;

        WeatherDataInfo weatherInfo = buildWeatherInfo(DisplayUtils
                .getCurrentWeatherData(), getCellCount()); // first weather
        RemoteViews remoteViews;
        if (weatherInfo == null) {
            remoteViews = buildEmptyRemoteViews();
        } else {
            remoteViews = buildRemoteViews(weatherInfo);
        }
        updateLiveWidget(context, remoteViews);
    }

    protected abstract ComponentName getWidgetComponent(Context context);

    /**
     * Applies the same views to every placed instance of the subclass's component. Any exception
     * from the manager calls is dropped, so refreshWidget returns normally.
     */
    private void updateLiveWidget(Context context, RemoteViews remoteViews) {
        // Get a reference to the calling AppWidgetManager
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager != null) {
            try {
                ComponentName cn = getWidgetComponent(context);
                
                // Update all widgets placed on the device
                int componentIds[] = manager.getAppWidgetIds(cn);
                manager.updateAppWidget(componentIds, remoteViews);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Worked case with cellIndex 3: the head gets day 1. Index 2 inserts a node after the head and
     * fills it with day 3. Index 1 inserts another node right after the head, filled with day 2,
     * so the chain reads day 1, 2, 3. A cellIndex of 1 or less yields the head alone, and null
     * data yields null.
     */
    private WeatherDataInfo buildWeatherInfo(WeatherData data, int cellIndex) {
        WeatherDataInfo currentInfo = null;
        if (data != null) {
            currentInfo = new WeatherDataInfo();
        } else {
            return currentInfo;
        }

        currentInfo.cityName = data.getCityInfo().getName();

        fillWeatherInfo(data, currentInfo, 1);

        // each new day is inserted right after the first one, so the list stays in day order
        for (int index = cellIndex - 1; index >= 1; index--) {
            WeatherDataInfo previousInfo = new WeatherDataInfo();
            previousInfo.cityName = currentInfo.cityName;

            WeatherDataInfo nextInfo = currentInfo.nextDayInfo;
            currentInfo.nextDayInfo = previousInfo;
            previousInfo.nextDayInfo = nextInfo;

            fillWeatherInfo(data, previousInfo, index + 1);
        }

        return currentInfo;
    }

    /**
     * A null forecast leaves every field at its default: null text, zero codes and false flags.
     * WeatherDataInfo's OrDefault getters then supply fallbacks. Each block below is skipped on
     * its own when its part is null.
     */
    private void fillWeatherInfo(WeatherData data, WeatherDataInfo output, int dayIndex) {
        DailyForecast dayWeather = data.getDayWeather(dayIndex);
        if (dayWeather != null) {
            DailyIndexInfo dailyIndexInfo = dayWeather.getDailyIndexInfo();
            if (dailyIndexInfo != null) {
                output.forecastStatusInt = dailyIndexInfo.getPrimaryStateCode();
                output.forecastStatus = dailyIndexInfo.getCondition();
                output.liveStatusInt = dailyIndexInfo.getCurrentStateCode();
                output.liveStatus = dailyIndexInfo.getCurrentState();
            }

            if (dayWeather.getHourlyIndexInfo() != null) {
                output.forecastTemperature = dayWeather.getHourlyIndexInfo().getTemperatureText();
                output.liveTemperature = dayWeather.getHourlyIndexInfo().getLiveTemperatureText();
            }

            if (dayWeather.getAqiInfo() != null) {
                String aqi = dayWeather.getAqiInfo().getAqiVal();
                if (aqi != null && !"".equals(aqi)) {
                    // Values of up to three characters go through the weather_4x1_aqi format
                    // string; longer ones are kept as received. Example: 85 is formatted, 1024 is
                    // stored unchanged, and null or empty becomes an empty string. A missing AQI
                    // block leaves aqi null.
                    if (aqi.length() <= 3) {
                    	aqi = String.format(mContext.getResources().getString(R.string.weather_4x1_aqi), aqi);
                    }
                } else {
                	aqi = "";
                }
                output.aqi = aqi;
            }
            // Both flags are recomputed on every refresh: overdue from the day's update time, and
            // updating while AccessingCityState marks this city as in progress.
            output.isDataOverdue = WidgetUtils.isTimeExpired(dayWeather.getUpdateTime());
            output.isUpdating = AccessingCityState.isAccessingCity(data.getCity());
        }
    }
    
    /**
     * When AppDataHolder already holds a DataService, it is only enabled; the service is started
     * with an explicit intent only when there is none.
     */
    private void refreshDataService(Context context) {
        mContext = context;
        AppDataHolder appDataHolder = AppDataHolder.getInstance();
        DataService dataService = appDataHolder.getDataService();
        if (dataService != null) {
            appDataHolder.setDataServiceEnabled(true);
        } else {
            Intent dataServiceIntent = new Intent(context, DataService.class);
            dataServiceIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            context.startService(dataServiceIntent);
        }
    }

    /**
     * Each helper uses request code 0 and no flags, but each wraps a different intent, so the
     * PendingIntents stay distinct. Call them from buildRemoteViews or buildEmptyRemoteViews,
     * where mContext is set.
     */
    protected final PendingIntent getSplashPendingIntent() {
        Intent intent = WidgetUtils.getSplashIntent();
        return PendingIntent.getActivity(mContext, 0, intent, 0);
    }

    protected final PendingIntent getCalendarPendingIntent() {
        Intent intent = WidgetUtils.getDefaultCalendarIntent();
        return PendingIntent.getActivity(mContext, 0, intent, 0);
    }

    protected final PendingIntent getClockPendingIntent() {
        Intent intent = WidgetUtils.getDefaultClockIntent();
        return PendingIntent.getActivity(mContext, 0, intent, 0);
    }

    protected final PendingIntent getChooseCityPendingIntent() {
        Intent intent = new Intent(mContext, ChooseCityActivity.class);
        return PendingIntent.getActivity(mContext, 0, intent, 0);
    }

    protected final PendingIntent getChangeCityPendingIntent() {
        Intent intent = new Intent(BroadcastActions.WIDGET_CHANGE_CITY_ACTION);
        return PendingIntent.getBroadcast(mContext, 0, intent, 0);
    }

    protected final PendingIntent getAccessNetPendingIntent() {
        Intent intent = new Intent(mContext, WidgetAccessNetBroadcast.class);
        return PendingIntent.getBroadcast(mContext, 0, intent, 0);
    }

    /**
     * Returns the same Time object on every call, reset to the current moment, so a caller that
     * keeps the result sees it change on the next call.
     */
    protected final Time getCurrentTime() {
        if (mTime == null) {
            mTime = new Time();
        }
        mTime.setToNow();
        return mTime;
    }

    protected abstract RemoteViews buildRemoteViews(WeatherDataInfo info);

    /**
     * The default of 1 keeps only day index 1; subclasses override it to add the following days.
     */
    protected int getCellCount() {
        return 1;
    }

    protected abstract RemoteViews buildEmptyRemoteViews();

    protected final Context getContext() {
        return mContext;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        refreshDataService(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        refreshDataService(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        refreshDataService(context);
    }

}
