package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtatec.amiweatherlock.condition.ConditionCallback;
import com.obtatec.amiweatherlock.condition.ConditionFetchTask;
import com.obtatec.amiweatherlock.condition.RequestDispatcher;
import com.obtatec.amiweatherlock.condition.WeatherCondition;
import com.obtatec.quarivan.StoredWeather;
import com.quarivan.library.data.DailyForecast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The lock screen's weather: the lock asks the app's weather provider for the main city's weather
 * off the main thread and builds its condition from the row; without a main city it gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class LockWeatherTest {

    private final LinkedBlockingQueue<Object[]> loaded = new LinkedBlockingQueue<Object[]>();

    private Object[] fetch() throws InterruptedException {
        RequestDispatcher.getInstance().submitNamed("lock", new ConditionFetchTask(new ConditionCallback() {
            public void onConditionLoaded(WeatherCondition condition, boolean success) {
                loaded.add(new Object[] {condition, success});
            }
        }));
        return loaded.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void theLockReadsTheMainCitysWeatherFromTheAppsProvider() throws Exception {
        StoredWeather.clearCities();
        Object[] none = fetch();
        assertNull(none[0]);
        assertEquals(false, none[1]);

        DailyForecast today = StoredWeather.storeMainCity(RuntimeEnvironment.getApplication(), "北京", "101010100")
                .getDayWeather(1);
        Object[] result = fetch();
        assertEquals(true, result[1]);
        WeatherCondition condition = (WeatherCondition) result[0];
        // The row names the city in the app's language, its id cut off.
        assertTrue(Arrays.asList("Beijing", "北京").contains(condition.getCity()));
        assertEquals(today.getHourlyIndexInfo().getLiveTemperatureValue(), condition.getTemperature());
        assertEquals(today.getDailyIndexInfo().getCurrentState(), condition.getCondition());
        assertEquals(today.getUpdateTime(), condition.getUpdateTime());
    }
}
