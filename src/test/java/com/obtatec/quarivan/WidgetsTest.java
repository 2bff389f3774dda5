package com.obtatec.quarivan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import com.obtatec.quarivan.business.desktopwidget.WidgetAccessNetBroadcast;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.db.WeatherDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The desktop widgets: a placed widget shows the main city's weather, its days by weekday name,
 * its buttons send their intents (last night's weather, still fresh after midnight, asks for no
 * refresh), and without weather it shows its empty views. (In Chinese, as
 * the city names are stored.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WidgetsTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        StoredWeather.clearCities();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The weekday of the given date, as the app's strings name it. */
    private static String weekday(Date date) {
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
    }

    /** The four-day widget's date of today (the app's clock) plus the given days, with its weekday. */
    private static String dateAndWeekday(int days) {
        Time now = new Time();
        now.setToNow();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now.toMillis(true));
        day.add(Calendar.DAY_OF_MONTH, days);
        return (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH) + " " + weekday(day.getTime());
    }

    @Test
    public void widget41ShowsTheMainCitysWeatherAndOpensTheApp() throws Exception {
        WeatherData data = StoredWeather.storeMainCity(app, "北京", "101010100");
        int id = widgets.createWidget(Widget41.class, R.layout.widget41_content);

        new Widget41().refreshWidget(app);

        View view = widgets.getViewFor(id);
        assertEquals(data.getCityInfo().getName(), text(view, R.id.city));
        assertEquals(data.getDayWeather(1).getHourlyIndexInfo().getLiveTemperatureText(),
                text(view, R.id.live_temperature));
        // Fresh data: no refresh button.
        assertEquals(View.GONE, view.findViewById(R.id.refresh).getVisibility());
        view.findViewById(R.id.city_and_liveweather).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obvitec.weather.SplashActivity", started.getComponent().getClassName());

        // The four-day widget: each day's date with its weekday.
        int days = widgets.createWidget(Widget41new.class, R.layout.appwidget_41new);
        new Widget41new().refreshWidget(app);
        View daysView = widgets.getViewFor(days);
        int[] dates = {R.id.appwidgetDateFirst, R.id.appwidgetDateSecond, R.id.appwidgetDateThird, R.id.appwidgetDateFourth};
        for (int i = 0; i < dates.length; i++) {
            assertEquals(dateAndWeekday(i), text(daysView, dates[i]));
        }
    }

    @Test
    public void lastNightsWeatherIsStillFreshAfterMidnightOnTheFirstOfAMonth() throws Exception {
        WeatherData data = StoredWeather.storeMainCity(app, "北京", "101010100");
        data.setUpdateTime("2025-01-31 23:00:00");
        WeatherDatabase.saveWeatherData(data);
        StoredWeather.reloadForecasts();
        SystemClock.setCurrentTimeMillis(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2025-02-01 01:00").getTime());
        int id = widgets.createWidget(Widget41.class, R.layout.widget41_content);

        new Widget41().refreshWidget(app);

        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void theAnimationWidgetsRefreshButtonAsksForTheWeather() throws Exception {
        WeatherData data = StoredWeather.storeMainCity(app, "上海", "101020100");
        int id = widgets.createWidget(AnimationWidget.class, R.layout.animation_widget);

        new AnimationWidget().refreshWidget(app);

        View view = widgets.getViewFor(id);
        assertEquals(data.getCityInfo().getName(), text(view, R.id.animation_widget_city_name));
        // The day label is the weekday of the date beside it.
        Date shown = new SimpleDateFormat("yyyy-MM-dd").parse(text(view, R.id.animation_widget_weather_date));
        assertEquals(weekday(shown), text(view, R.id.animation_widget_can_today));
        view.findViewById(R.id.animation_widget_refresh_layout).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(WidgetAccessNetBroadcast.class.getName(), sent.get(sent.size() - 1).getComponent().getClassName());
    }

    @Test
    public void withoutWeatherTheWidgetsShowTheirEmptyViews() {
        int small = widgets.createWidget(Widget41.class, R.layout.widget41_content);
        int days = widgets.createWidget(Widget41new.class, R.layout.appwidget_41new);
        new Widget41().refreshWidget(app);
        new Widget41new().refreshWidget(app);

        assertEquals(app.getString(R.string.message_unknow), text(widgets.getViewFor(small), R.id.city));
        assertEquals(View.GONE, widgets.getViewFor(small).findViewById(R.id.refresh).getVisibility());
        assertEquals(app.getString(R.string.appwidget_desc_placehold),
                text(widgets.getViewFor(days), R.id.appwidgetCityAndTempFirst));
    }
}
