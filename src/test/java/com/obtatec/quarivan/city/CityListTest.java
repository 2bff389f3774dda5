package com.obtatec.quarivan.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The city list: kept in the "<pkg>.pres" preferences by WeatherPrefStorage, the first city is the
 * main one, a located city takes the lead, and CityDataController tells its listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CityListTest {
    private Application app;
    private final List<String> events = new ArrayList<String>();
    private final CityUpdateListener updates = new CityUpdateListener() {
        public void onCityUpdated(String city, boolean located) {
            events.add("updated " + city + " " + located);
        }
    };
    private final CityDeleteListener deletes = new CityDeleteListener() {
        public void onCityDeleted(String city, boolean current) {
            events.add("deleted " + city);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new WeatherPrefStorage(app).saveCityList(new LinkedList());
        CityDataController.getInstance().addUpdateListener(updates);
        CityDataController.getInstance().addDeleteListener(deletes);
    }

    @After
    public void tearDown() {
        CityDataController.getInstance().removeUpdateListener(updates);
        CityDataController.getInstance().removeDeleteListener(deletes);
    }

    private String stored() {
        return app.getSharedPreferences(app.getPackageName() + ".pres", Context.MODE_PRIVATE).getString("citynames", "");
    }

    private List<String> validCities() {
        List<String> names = new ArrayList<String>();
        for (Object city : CityDataController.getInstance().getValidCities(app)) {
            names.add(((City) city).getCity());
        }
        return names;
    }

    @Test
    public void theFirstCityIsTheMainOneAndALocatedCityTakesTheLead() {
        WeatherPrefStorage prefs = new WeatherPrefStorage(app);
        prefs.saveCity("北京-101010100", false, false);
        prefs.saveCity("上海-101020100", false, false);

        assertEquals("北京-101010100-no<->上海-101020100-no", stored());
        assertEquals("北京-101010100", prefs.getMainCityProvinceAndCity());
        assertEquals(2, validCities().size());

        // The located city goes first and becomes the main city.
        prefs.saveCity("广州-101280101", true, false);
        assertEquals("广州-101280101-yes<->北京-101010100-no<->上海-101020100-no", stored());
        assertEquals("广州-101280101", prefs.getMainCityProvinceAndCity());

        // Removing the main city hands the lead to the next one.
        prefs.removeCity("广州-101280101", true);
        assertEquals("北京-101010100", prefs.getMainCityProvinceAndCity());
        assertEquals("[北京-101010100, 上海-101020100]", validCities().toString());
        assertEquals("[updated 北京-101010100 false, updated 上海-101020100 false, "
                + "updated 广州-101280101 true, deleted 广州-101280101]", events.toString());
    }

    @Test
    public void aCityIsNotAddedTwiceAndNullListenersAreRefused() {
        WeatherPrefStorage prefs = new WeatherPrefStorage(app);
        prefs.saveCity("北京-101010100", false, false);
        prefs.saveCity("上海-101020100", false, false);
        assertEquals(false, prefs.saveCity("上海-101020100", false, false));
        assertEquals("北京-101010100-no<->上海-101020100-no", stored());

        assertThrows(IllegalArgumentException.class, () -> CityDataController.getInstance().addUpdateListener(null));
        assertThrows(IllegalArgumentException.class, () -> CityDataController.getInstance().addDeleteListener(null));
    }
}
