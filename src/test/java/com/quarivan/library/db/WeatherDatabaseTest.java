package com.quarivan.library.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.LocationInfo;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.data.WeatherRequest;
import com.quarivan.library.data.WeatherSourceFactory;
import com.quarivan.library.info.CacheEntry;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.StoredWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Storing a city's weather in weather.db and loading it back, and the cache entries beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherDatabaseTest {

    private static final String CITY = "广州-101280101";

    private WeatherServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StoredWeather.startServer(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedWeatherLoadsBackAndIsGoneAfterDelete() {
        WeatherData fetched = WeatherSourceFactory.create(context, WeatherRequest.build(
                LocationInfo.create("广州", "101280101", false), "c", false,
                WeatherSourceFactory.StatisticsType.TYPE_AUTOMATIC, "8", null));

        WeatherDatabase.saveWeatherData(fetched);
        WeatherData loaded = WeatherDatabase.loadWeatherData(CITY);

        assertNotNull(loaded);
        assertEquals(CITY, loaded.getCity());
        assertEquals(fetched.getRealUpdateTimeOnServer(), loaded.getRealUpdateTimeOnServer());
        DailyForecast before = fetched.getDayWeather(1);
        DailyForecast after = loaded.getDayWeather(1);
        assertEquals(before.getLiveData().getTemperature(), after.getLiveData().getTemperature());
        assertEquals(before.getHourlyIndexInfo().getTemperatureTextCelsius(),
                after.getHourlyIndexInfo().getTemperatureTextCelsius());
        assertEquals(before.getAqiInfo().getAqiVal(), after.getAqiInfo().getAqiVal());
        assertEquals(before.getForecastInfos().size(), after.getForecastInfos().size());
        assertEquals(24, after.getTwentyFourInfo().getSortedInfos().size());
        DailyForecast tomorrow = loaded.getDayWeather(2);
        assertEquals(fetched.getDayWeather(2).getWindPowerIndexInfo().getType(), tomorrow.getWindPowerIndexInfo().getType());
        assertEquals(fetched.getDayWeather(2).getBodyFeelInfo().getFeelTemperature(),
                tomorrow.getBodyFeelInfo().getFeelTemperature());
        // The last slot, six days ahead, loads as that day rather than as today.
        assertEquals(fetched.getDayWeather(7).getDayInMonth(), loaded.getDayWeather(7).getDayInMonth());

        WeatherDatabase.deleteCityData(CITY);
        assertNull(WeatherDatabase.loadWeatherData(CITY));
    }

    @Test
    public void databaseLeftByANewerVersionOpensAtThisVersion() {
        WeatherDbHelper helper = WeatherDbHelper.getInstance();
        helper.getWritableDatabase().setVersion(13);
        helper.close();

        assertEquals(12, helper.getWritableDatabase().getVersion());
    }

    @Test
    public void coverEntryIsFoundByItsPathUntilDeleted() {
        CacheEntry entry = new CacheEntry();
        entry.setType("coverPage");
        entry.setValue("http://covers.example/spring.jpg");
        entry.setKey("/sdcard/covers/spring.jpg");
        WeatherDatabase.save(entry, "data0", "/sdcard/covers/spring.jpg");
        entry.setValue("http://covers.example/spring2.jpg");
        WeatherDatabase.save(entry, "data0", "/sdcard/covers/spring.jpg");

        assertEquals("http://covers.example/spring2.jpg",
                WeatherDatabase.query("data0", "/sdcard/covers/spring.jpg").getValue());

        WeatherDatabase.delete("http://covers.example/spring2.jpg", "/sdcard/covers/spring.jpg");
        assertNull(WeatherDatabase.query("data0", "/sdcard/covers/spring.jpg"));
    }
}
