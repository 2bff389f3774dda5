package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatec.amiweathertheme.ThemeActivity;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a page for each saved city with its weather, and the bottom bar's buttons open
 * city management, the themes and the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MainScreenTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void eachSavedCityHasAPageAndTheBottomBarOpensTheOtherScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
        StoredWeather.storeMainCity(app, "北京", "101010100");
        StoredWeather.storeMainCity(app, "上海", "101020100");

        ObviTecWeatherActivity main = Robolectric.setupActivity(ObviTecWeatherActivity.class);
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) main.findViewById(R.id.cityPagerView);
        assertEquals(2, pager.getAdapter().getCount());
        List<String> shown = new ArrayList<String>();
        texts(pager, shown);
        assertTrue(shown.toString(), shown.contains("北京") && shown.contains("上海"));

        main.findViewById(R.id.manageMenuItem).performClick();
        assertEquals(ManageCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.themeMenuItem).performClick();
        assertEquals(ThemeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.configurationMenuItem).performClick();
        assertEquals(ConfigurationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
