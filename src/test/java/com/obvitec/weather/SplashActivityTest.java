package com.obvitec.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.business.activities.ChooseCityActivity;
import com.obtatec.quarivan.business.activities.NewGuideActivity;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.city.WeatherPrefStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The launcher: the MAIN/LAUNCHER intent opens SplashActivity, which after its wait moves on to the
 * guide on the first start, then to the main screen when a city is kept, else to the city choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        StoredWeather.clearCities();
        CityDataController.getInstance().reload();
    }

    private String nextScreen() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = splash.getNextStartedActivity();
        }
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void theFirstStartShowsTheGuide() throws Exception {
        assertEquals(NewGuideActivity.class.getName(), nextScreen());
    }

    @Test
    public void afterTheGuideAKeptCityOpensTheMainScreenAndNoneTheCityChoice() throws Exception {
        // The splash reads the guide count through its own context, which is this test's application.
        new WeatherPrefStorage(app).incrementShowGuide(false);
        assertEquals(ChooseCityActivity.class.getName(), nextScreen());

        StoredWeather.storeMainCity(app, "北京", "101010100");
        assertEquals(ObviTecWeatherActivity.class.getName(), nextScreen());
    }
}
