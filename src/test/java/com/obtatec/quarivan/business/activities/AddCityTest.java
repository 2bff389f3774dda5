package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;

import lorrotia.widget.AmigoSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Adding a city: the chooser's domestic button opens the provinces, a province its cities, and a
 * city is saved and opens the main screen on it; a search that finds nothing says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AddCityTest {

    @Before
    public void setUp() {
        StoredWeather.clearCities();
    }

    private static Intent clickRow(Activity activity, int listId, String key, String text) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get(key))) {
                list.performItemClick(null, i, i);
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError(text + " is not listed");
    }

    @Test
    public void aProvincesCityIsSavedAndOpensTheMainScreen() {
        ChooseCityActivity chooser = Robolectric.setupActivity(ChooseCityActivity.class);
        chooser.findViewById(R.id.disestic_button).performClick();
        Intent provinces = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ProvincesActivity.class.getName(), provinces.getComponent().getClassName());

        ProvincesActivity provincesScreen = Robolectric.buildActivity(ProvincesActivity.class, provinces).setup().get();
        Intent cities = clickRow(provincesScreen, R.id.province_listview, "all_provinces", "广东");
        assertEquals(CitiesOfProvinceActivity.class.getName(), cities.getComponent().getClassName());
        assertEquals("广东", cities.getStringExtra("theProvince"));

        CitiesOfProvinceActivity citiesScreen = Robolectric.buildActivity(CitiesOfProvinceActivity.class, cities).setup().get();
        Intent main = clickRow(citiesScreen, R.id.city_list, "hot_cities", "广州");
        assertEquals(ObviTecWeatherActivity.class.getName(), main.getComponent().getClassName());
        String saved = AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity();
        assertEquals(saved, main.getStringExtra("targetCity"));
        assertTrue(saved, saved.startsWith("广州-"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        ChooseCityActivity chooser = Robolectric.setupActivity(ChooseCityActivity.class);
        AmigoSearchView search = (AmigoSearchView) chooser.findViewById(R.id.search_view);
        search.setQuery("qqqqxyz", false);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TextView empty = (TextView) chooser.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, chooser.findViewById(R.id.searchResultList).getVisibility());
    }
}
