package com.quarivan.library.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.quarivan.library.info.PreWarningInfo;
import com.quarivan.library.info.TemperatureInfo;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.StoredWeather;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Fetching a city's weather over HTTP from the local weather server and parsing the answer, as
 * business.data.ForecastFetchTask asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTest {

    private WeatherServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StoredWeather.startServer(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static WeatherRequest request(String name, String id, WeatherData last) {
        return WeatherRequest.build(LocationInfo.create(name, id, false), "channel7", false,
                WeatherSourceFactory.StatisticsType.TYPE_MANUAL, "8", last);
    }

    @Test
    public void fetchGivesTheCityWeatherTheServerWorkedOut() {
        WeatherData data = WeatherSourceFactory.create(context, request("北京", "101010100", null));

        assertNotNull(data);
        assertEquals("北京-101010100", data.getCity());
        DailyForecast today = data.getDayWeather(1);
        assertEquals("101010100", today.getCityId());
        // Day 1 is today where the server stands (GMT+8).
        assertEquals(Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.DAY_OF_MONTH), today.getDayInMonth());
        assertNotNull(today.getLiveData().getTemperature());
        // The day's temperature joins the 20:00 and the 08:00 forecast: "low~high".
        assertTrue(today.getHourlyIndexInfo().getTemperatureTextCelsius().matches("-?\\d+~-?\\d+℃"));
        // Index entries find their day by its day of the month.
        DailyForecast tomorrow = data.getDayWeather(2);
        assertEquals(tomorrow.getDayInMonth(), tomorrow.getDressingInfo().getDayInMonth());
        assertNotNull(today.getAqiInfo().getAqiVal());
        assertEquals(24, today.getTwentyFourInfo().getSortedInfos().size());
        assertNotNull(today.getSunriseInfo().getSunrise());
        // The wind level as the main screen, notification and lock screen show it: "3级".
        assertTrue(today.getDayNightInfo().getWindLevel(), today.getDayNightInfo().getWindLevel().matches("\\d级"));

        String query = server.lastQuery();
        assertTrue(query, query.contains("ci=101010100") && query.contains("fc=8") && query.contains("ut=0")
                && query.contains("cn=channel7") && query.contains("au=0"));
        assertEquals(WeatherSettings.getImplName(), server.lastUserAgent());
    }

    @Test
    public void theLastDaySlotHoldsTheDaySixDaysAhead() {
        WeatherData data = WeatherSourceFactory.create(context, request("北京", "101010100", null));

        Calendar sixDaysOn = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        sixDaysOn.setTimeInMillis(DailyForecast.parseDateMillis(data.getDayWeather(1).getDate()));
        sixDaysOn.add(Calendar.DAY_OF_MONTH, 6);
        DailyForecast last = data.getDayWeather(7);
        assertEquals(sixDaysOn.get(Calendar.DAY_OF_MONTH), last.getDayInMonth());
        // The server forecasts that day at 08:00 and 20:00, and the day's conditions are built.
        assertEquals(2, last.getForecastInfos().size());
        assertNotNull(last.getDailyIndexInfo());
    }

    @Test
    @Config(qualifiers = "en")
    public void inEnglishTheTranslatedWeatherStateKeepsItsType() {
        DailyForecast today = WeatherSourceFactory.create(context, request("北京", "101010100", null)).getDayWeather(1);

        // The state shows in English and still gives the type that picks the weather icon.
        String state = today.getDailyIndexInfo().getCurrentState();
        assertTrue(state, state.matches("[A-Z][a-z]+( [A-Z][a-z]+)?"));
        assertTrue(state, today.getDailyIndexInfo().getCurrentStateCode() > 0);
    }

    @Test
    public void fetchWithinTheSameHourKeepsTheHeldData() {
        WeatherData first = WeatherSourceFactory.create(context, request("上海", "101020100", null));

        WeatherData second = WeatherSourceFactory.create(context, request("上海", "101020100", first));

        // The server answers "no new data" to the update time the app holds.
        assertTrue(server.lastQuery().contains("ut=" + first.getRealUpdateTimeOnServer()));
        assertSame(first, second);
        assertEquals("上海-101020100", second.getCity());
    }

    @Test
    public void unknownCityGivesNoData() {
        assertNull(WeatherSourceFactory.create(context, request("某地", "999999999", null)));
    }

    @Test
    public void cityWithoutIdMakesNoRequest() {
        assertThrows(IllegalArgumentException.class,
                () -> WeatherSourceFactory.create(context, request("北京", "null", null)));
        assertEquals(0, server.requestCount());
    }

    @Test
    public void unreachableServerGivesNoDataAfterThreeTries() {
        System.setProperty(WeatherServer.SETTING, "http://127.0.0.1:1");
        long start = System.currentTimeMillis();

        assertNull(WeatherSourceFactory.create(context, request("北京", "101010100", null)));

        // The second and third tries wait 5 s and 10 s.
        assertTrue(System.currentTimeMillis() - start >= 15000);
    }

    @Test
    public void stormyDayBringsTheAlertOfTheDay() throws Exception {
        File data = File.createTempFile("storm", ".txt");
        Files.write(data.toPath(), "city|101010100|北京|20,20,20,20,20,20,20,20,20,20,20,20|6|70|暴雨|60|06:00|18:00\n"
                .getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new WeatherServer(data);
        server.start();

        PreWarningInfo alert = WeatherSourceFactory.create(context, request("北京", "101010100", null))
                .getDayWeather(1).getPreWarningInfo();

        assertEquals("北京暴雨黄色预警", alert.getWarningTitle());
        assertEquals(2, alert.getWarningLevel());
        assertEquals("暴雨", alert.getWarningSort());
        data.delete();
    }

    @Test
    public void fahrenheitSettingConvertsTheTemperaturesAndTheDressingText() {
        WeatherPrefStorage settings = AppDataHolder.getInstance().getSettings();
        UserSettings user = settings.getSettings();
        String unit = user.getTemperatureUnit();
        user.setTemperatureUnit("f");
        settings.saveSettings(user);
        try {
            DailyForecast today = WeatherSourceFactory.create(context, request("北京", "101010100", null)).getDayWeather(1);
            TemperatureInfo temperature = today.getHourlyIndexInfo();
            String[] celsius = temperature.getTemperatureTextCelsius().replace("℃", "").split("~");
            // Whole degrees, cut toward zero.
            assertEquals((int) (Integer.parseInt(celsius[0]) * 1.8 + 32) + "~" + (int) (Integer.parseInt(celsius[1]) * 1.8 + 32)
                    + "℉", temperature.getTemperatureText());
            assertEquals("℉", WeatherTextFormatter.getTemperatureUnit());
            // The Alt text stays in Celsius, the unit included.
            assertEquals(temperature.getLiveTemperatureTextAlt(), temperature.getLiveTemperatureValueAlt() + "℃");
            assertTrue(today.getDressingInfo().getDescription().contains(temperature.getTemperatureText()));
        } finally {
            user.setTemperatureUnit(unit);
            settings.saveSettings(user);
        }
    }
}
