package com.obtatec.quarivan.framework;

import static com.obtatec.quarivan.framework.AppState.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.Widget41;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.business.data.CachedForecastLoader;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.StoredWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Widget base: every placed widget is refreshed with the main city's current weather. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RootApplication.class, qualifiers = "zh-rCN")
public class WidgetRefreshTest {

    private static final String CITY = "北京-101010100";

    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        server = StoredWeather.startServer(RuntimeEnvironment.getApplication());
        StoredWeather.reloadForecasts();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPlacedWidgetShowsTheMainCitysWeather() throws Exception {
        // the framework works on the application context it keeps
        Context context = AppComponents.sAppContext;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(Widget41.class, R.layout.widget41_content);
        View view = widgets.getViewFor(id);

        AppDataHolder.getInstance().getSettings().saveCity(CITY, false, false);
        AppDataHolder.getInstance().getSettings().setMainCity(CITY + "-no");
        ForecastDataManager.getInstance().requestForecast(CITY, "0", new CachedForecastLoader((city, data) -> { }));
        await(() -> ForecastDataManager.getInstance().findForecast(CITY) != null);
        assertNotNull(ForecastDataManager.getInstance().findForecast(CITY));

        assertTrue(WidgetRefreshManager.getInstance().hasActiveWidgets());
        WidgetRefreshManager.getInstance().refreshWidgets(context);
        await(() -> "北京".equals(((TextView) widgets.getViewFor(id).findViewById(R.id.city)).getText().toString()));
        view = widgets.getViewFor(id);
        assertEquals("北京", ((TextView) view.findViewById(R.id.city)).getText().toString());
        String temperature = ((TextView) view.findViewById(R.id.live_temperature)).getText().toString();
        assertTrue(temperature, temperature.matches("-?\\d+.*"));
    }
}
