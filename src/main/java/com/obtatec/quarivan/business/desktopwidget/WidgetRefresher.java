package com.obtatec.quarivan.business.desktopwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obtatec.quarivan.notification.AccessNetManager;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.city.CityPreferences;
import com.obtatec.quarivan.db_provider.WeatherUris;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.WidgetRefreshManager;
import com.obtatec.quarivan.framework.utils.BroadcastActions;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.NameUtils;

/**
 * Pushes data changes to widgets and starts or stops network access for the main city.
 */
public class WidgetRefresher {

    private static void notifyWidgetDataChanged(final Context context) {
        context.getContentResolver().notifyChange(WeatherUris.CITY_URI, null);
        context.getContentResolver().notifyChange(WeatherUris.WEATHER_URI,
                null);
        context.getContentResolver().notifyChange(WeatherUris.FORECAST_URI,
                null);

        // Accessing state is broadcast only on API 20 or lower and standard builds.
        if (Build.VERSION.SDK_INT <= 20 && AppConfig.isStandardBuild()) {
            final CityPreferences sp = AppDataHolder.getInstance()
                    .getPreferences();
            final Intent intent = new Intent(
                    BroadcastActions.ACCESS_STATE_ACTION);
            intent.putExtra(AccessingCityState.ACCESSING_CITY_KEY,
                    AccessingCityState.getAccessingCity());
            intent.putExtra(AccessingCityState.ACCESSING_KEY,
                    AccessingCityState.isAccessingCity(sp
                            .getMainCityProvinceAndCity()));
            context.sendBroadcast(intent);
        }
    }

    private static void refreshWidgetDisplay(final Context context) {
        if (WidgetRefreshManager.getInstance().shouldRefresh()) {
            WidgetRefreshManager.getInstance().refresh(context);
        }
    }

    /**
     * actualRefresh notifies content observers; the display refresh runs in either case.
     */
    public static void refreshWidget(final Context context,
            final boolean actualRefresh) {
        final CityPreferences sp = AppDataHolder.getInstance()
                .getPreferences();
        final String mainCity = sp.getMainCityProvinceAndCity();
        if (actualRefresh) {
            notifyWidgetDataChanged(context);
        }
        refreshWidgetDisplay(context);
        // Access runs only with a main city, cached forecasts for it and the notification switch
        // on; otherwise it is stopped.
        if (!NameUtils.isNull(mainCity)
                && ForecastDataManager.getInstance().hasCachedForecasts()) {
            final boolean dataExist = ForecastDataManager.getInstance()
                    .findForecast(mainCity) != null;
            updateAccessNetState(
                    sp.isNotificationSwitch() && dataExist,
                    mainCity);
        } else {
            updateAccessNetState(false, null);
        }
    }

    private static void updateAccessNetState(final boolean enable,
            final String city) {
        if (enable) {
            AccessNetManager.getInstance().showWeather(city);
        } else {
            AccessNetManager.getInstance().cancelWeather();
        }
    }

    public static void notifyAccessNetChanged() {
        AppComponents.CONTEXT.getContentResolver().notifyChange(
                WeatherUris.WIDGET_URI, null);
    }

}
