package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertEquals;


import org.robolectric.RuntimeEnvironment;

import com.obtatec.amiweatherlock.condition.WeatherCondition;
import com.obtatec.amiweatherlock.framework.AlertListener;
import com.obtatec.amiweatherlock.framework.LockScreenState;
import com.obtatec.amiweatherlock.framework.ResourceReader;
import com.obtatec.amiweatherlock.lockscreen.LockScreenAlertManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the lock screen's weather lines rest on: which weather a description names, and when
 * the alert, wind and umbrella banners show.
 */
@RunWith(RobolectricTestRunner.class)
public class LockRulesTest {

    @Test
    public void descriptionsNameTheirWeather() {
        ResourceReader reader = new ResourceReader(RuntimeEnvironment.getApplication());
        assertEquals(ResourceReader.SUNNY, reader.parseWeatherCode("Sunny"));
        assertEquals(ResourceReader.HEAVY_RAIN, reader.parseWeatherCode("Heavy rain"));
        assertEquals(ResourceReader.OTHER, reader.parseWeatherCode("sunny"));
        assertEquals(ResourceReader.THUNDER_SHOWER, reader.parseWeatherCode("雷阵雨"));
        assertEquals(ResourceReader.LIGHT_RAIN, reader.parseWeatherCode("小雨转中雨"));
        assertEquals(ResourceReader.CLOUDY, reader.parseWeatherCode("多云"));
        assertEquals(ResourceReader.OTHER, reader.parseWeatherCode("?"));
        assertEquals(ResourceReader.INVALID, reader.parseWeatherCode(null));
    }

    @Test
    public void bannersShowOnlyWhatIsNewForTheCity() {
        final List<String> shown = new ArrayList<String>();
        LockScreenAlertManager manager = new LockScreenAlertManager(RuntimeEnvironment.getApplication());
        manager.setAlertListener(new AlertListener() {
            public void onWindPowerChanged(String windPower, boolean show) {
                shown.add("wind " + windPower + " " + show);
            }

            public void onUmbrellaChanged(String umbrella, boolean show) {
                shown.add("umbrella " + umbrella + " " + show);
            }

            public void onAlertWeatherChanged(String alert, boolean show) {
                shown.add("alert " + alert + " " + show);
            }
        });
        manager.showAlert();
        assertEquals("[]", shown.toString());

        WeatherCondition condition = condition("Beijing", "Gale warning", "Wind 6");
        condition.setUmbrella("Take an umbrella");
        manager.setCondition(condition);
        manager.showAlert();
        assertEquals("[alert Gale warning true, wind Wind 6 true, umbrella Take an umbrella true]", shown.toString());
        assertEquals("Beijing", LockScreenState.getInstance().getCity());

        shown.clear();
        manager.showAlert();
        assertEquals("[alert Gale warning false, wind Wind 6 false, umbrella Take an umbrella false]", shown.toString());

        shown.clear();
        manager.setCondition(condition("Shanghai", "Gale warning", ""));
        manager.showAlert();
        assertEquals("[alert Gale warning true, wind  false, umbrella null false]", shown.toString());
    }

    private static WeatherCondition condition(String city, String alert, String wind) {
        WeatherCondition condition = new WeatherCondition();
        condition.setCity(city);
        condition.setAlertWeather(alert);
        condition.setWindPower(wind);
        return condition;
    }
}
