package com.obtatec.quarivan.business.desktopwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.quarivan.library.data.WeatherData;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.framework.AppState;
import com.obtatec.quarivan.StoredWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.LinkedList;

/**
 * The 4x2 desktop widget: before the main city has a forecast it says it is asking the server;
 * its refresh button fetches the main city's forecast (local weather server), and the widget then
 * shows the city and its weather.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RootApplication.class)
public class ThemeWidgetTest {

    private static final String CITY = "哈尔滨-101050101";
    private final Context context = RuntimeEnvironment.getApplication();
    private WeatherServer server;
    private ShadowAppWidgetManager widgets;
    private int widgetId;

    @Before
    public void setUp() throws Exception {
        StoredWeather.freshDatabase(context);
        WeatherPrefStorage settings = AppDataHolder.getInstance().getSettings();
        settings.saveCityList(new LinkedList());
        settings.saveCity(CITY, false, false);
        AppDataHolder.getInstance().markInitialized();
        StoredWeather.reloadForecasts();
        ForecastDataManager.getInstance().removeForecast(settings.getMainCityProvinceAndCity());
        server = new WeatherServer(WeatherServer.DEFAULT_DATA);
        server.start();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        widgetId = widgets.createWidget(ThemeWidget42.class, R.layout.widget_v42);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View refreshed() {
        new ThemeWidget42().refreshWidget(context);
        return widgets.getViewFor(widgetId);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void theRefreshButtonFetchesTheMainCityAndTheWidgetShowsIt() throws Exception {
        View widget = refreshed();
        assertEquals(context.getString(R.string.accessing_server), text(widget, R.id.weather_description));
        assertEquals("", text(widget, R.id.city_name));

        widget.findViewById(R.id.refresh_button).performClick();
        // The main city is kept under its name in the phone's language.
        String main = AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity();
        ForecastDataManager forecasts = ForecastDataManager.getInstance();
        AppState.await(() -> forecasts.findForecast(main) != null);
        WeatherData data = forecasts.findForecast(main);
        assertNotNull(data);
        assertFalse(AccessingCityState.isAccessingCity(main));

        widget = refreshed();
        assertFalse(text(widget, R.id.city_name).isEmpty());
        assertEquals(data.getCityInfo().getName(), text(widget, R.id.city_name));
        assertTrue(text(widget, R.id.temperature).equals(data.getDayWeather(1).getHourlyIndexInfo().getLiveTemperatureText()));
        assertFalse(context.getString(R.string.accessing_server).equals(text(widget, R.id.weather_description)));
    }
}
