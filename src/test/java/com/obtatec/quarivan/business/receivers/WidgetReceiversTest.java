package com.obtatec.quarivan.business.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.utils.BroadcastActions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The manifest's receivers as the widget and the system reach them: the widget's change-city
 * broadcast rotates the kept cities (the second becomes the main city), and the boot broadcast
 * starts the background service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WidgetReceiversTest {
    private Application app;
    private WeatherPrefStorage settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = AppDataHolder.getInstance().getSettings();
        StoredWeather.clearCities();
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String cities() {
        StringBuilder names = new StringBuilder();
        for (Object city : (List) settings.getCityList()) {
            names.append(((City) city).getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void theWidgetsChangeCityRotatesTheCitiesAndOneCityStays() {
        settings.saveCity("北京-101010100", false, false);
        send(BroadcastActions.WIDGET_CHANGE_CITY_ACTION);
        assertEquals("北京", cities());

        settings.saveCity("上海-101020100", false, false);
        settings.saveCity("广州-101280101", false, false);
        send(BroadcastActions.WIDGET_CHANGE_CITY_ACTION);

        assertEquals("上海 广州 北京", cities());
        assertEquals("上海-101020100", settings.getMainCityProvinceAndCity());
    }

    @Test
    public void bootStartsTheBackgroundService() {
        send(Intent.ACTION_BOOT_COMPLETED);

        assertEquals(DataService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
