package com.obtatec.quarivan.business.pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.launcher.pressure.LauncherPressureManager;
import com.obtatec.launcher.pressure.PressureMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The launcher's force-press menu as the service's load callback keeps it for the main city: an
 * entry for each index the day's forecast holds, opening that city's screen; a city with no
 * forecast clears the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PressureMenuTest {

    @Test
    public void theMainCitysForecastFillsTheMenuAndACityWithoutOneClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoredWeather.storeMainCity(app, "北京", "101010100");
        String city = AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity();
        LauncherPressureManager launcher = LauncherPressureManager.getLauncherPressureManager(app);

        PressureManagerHelper.getInstance().updateCity(city);

        PressureMenuItem aqi = launcher.getMenuItemData("AQI");
        Intent opens = Intent.parseUri(aqi.getIntent(), 0);
        assertEquals("com.obtatec.quarivan.shoppingAQI", opens.getAction());
        assertEquals(city, opens.getStringExtra("city"));
        assertTrue(opens.getBooleanExtra(PressureManagerHelper.PRESSURE_FLAG_KEY, false));
        assertEquals(city, Intent.parseUri(launcher.getMenuItemData("DRESSING").getIntent(), 0)
                .getStringExtra("city"));

        PressureManagerHelper.getInstance().updateCity("上海-101020100");
        assertNull(launcher.getMenuItemData("AQI"));
        assertNull(launcher.getMenuItemData("DRESSING"));
    }
}
