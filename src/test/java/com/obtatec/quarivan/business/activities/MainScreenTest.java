package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.obtatec.amiweathertheme.ThemeActivity;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppState;
import com.quarivan.library.data.WeatherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The main screen: a page for each saved city with its weather, and the bottom bar's buttons open
 * city management, the themes and the settings; its share button sends the weather and a screenshot.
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

    @Test
    public void aMainScreenStartedAgainWithACityShowsThatCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
        StoredWeather.storeMainCity(app, "北京", "101010100");
        StoredWeather.storeMainCity(app, "上海", "101020100");
        // Past the first entry (city management's tap on a city), with no refresh pending.
        AppDataHolder.getInstance().setPendingRefresh(false);

        Intent intent = new Intent(app, ObviTecWeatherActivity.class).putExtra("targetCity", "上海-101020100");
        ObviTecWeatherActivity main = Robolectric.buildActivity(ObviTecWeatherActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.cityPagerView);
        AppState.await(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theShareButtonSendsTheWeatherTextAndScreenshotThroughTheSystemShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
        WeatherData data = StoredWeather.storeMainCity(app, "北京", "101010100");
        ObviTecWeatherActivity main = Robolectric.setupActivity(ObviTecWeatherActivity.class);
        ShadowLooper.idleMainLooper();

        // The share asks for room on the storage first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        main.findViewById(R.id.action_share).performClick();
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_gedView);
        String systemShare = main.getString(2131296688);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (systemShare.equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("AppName"))) {
                grid.performItemClick(null, i, i);
            }
        }
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("北京"));
        assertTrue(text, text.contains("Air quality " + data.getDayWeather(1).getAqiInfo().getAqiDescription() + "，"));
        assertTrue(new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).exists());
    }
}
