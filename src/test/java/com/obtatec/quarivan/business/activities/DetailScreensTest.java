package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.push.PushManagerHelper;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView;
import com.weather.server.WeatherServer;

import lorrotia.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The detail screens the main page opens: the wind row opens the air-quality page of the city, a
 * life index the pager of index pages, the tip row the healthy-life page; a rain alarm push opens
 * the warning page of the city. The index pages of a city without cached weather close; a
 * forecast without an AQI value shows the air-quality page without its gauge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DetailScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that a tap acts on. */
    private static View clickable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent click(Activity screen, View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theMainPageOpensTheAirQualityTheLifeIndexAndTheHealthyLifePages() throws Exception {
        StoredWeather.clearCities();
        StoredWeather.storeMainCity(RuntimeEnvironment.getApplication(), "北京", "101010100");
        ObviTecWeatherActivity main = Robolectric.setupActivity(ObviTecWeatherActivity.class);
        ShadowLooper.idleMainLooper();
        View page = ((ViewPager) main.findViewById(R.id.cityPagerView)).getChildAt(0);

        Intent aqi = click(main, page.findViewById(R.id.wind_tip_bg));
        assertEquals(ShoppingAQIActivity.class.getName(), aqi.getComponent().getClassName());
        Activity aqiPage = Robolectric.buildActivity(ShoppingAQIActivity.class, aqi).setup().get();
        assertEquals("北京", ((TextView) aqiPage.findViewById(R.id.tv_city)).getText().toString());
        assertFalse(((TextView) aqiPage.findViewById(R.id.tv_data)).getText().toString().isEmpty());

        // The page's list binds the life indexes in one of its rows.
        ListView rows = find(page, ListView.class);
        WeatherIndexBlockView indexes = null;
        for (int i = 0; i < rows.getAdapter().getCount() && indexes == null; i++) {
            indexes = find(rows.getAdapter().getView(i, null, rows), WeatherIndexBlockView.class);
        }
        View index = clickable(indexes);
        Intent lifeIndex = click(main, index);
        assertEquals("北京-101010100", lifeIndex.getStringExtra("city"));
        ShoppingFragmentActivity lifePages = Robolectric.buildActivity(ShoppingFragmentActivity.class, lifeIndex).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) lifePages.findViewById(R.id.index_viewpager);
        assertTrue(pager.getAdapter().getCount() > 1);
        // The share text is the current page's index text.
        assertTrue(lifePages.getShareContent(), lifePages.getShareContent().startsWith(lifePages.getString(R.string.share_content1)));

        Intent healthy = click(main, page.findViewById(R.id.tip_layout));
        assertEquals(HealthyLifeActivity.class.getName(), healthy.getComponent().getClassName());
        Activity healthyPage = Robolectric.buildActivity(HealthyLifeActivity.class, healthy).setup().get();
        assertFalse(healthyPage.isFinishing());
    }

    @Test
    public void aRainAlarmPushShowsTheWarningOfTheCity() throws Exception {
        // A city of the local weather server with a rainstorm every day, so its forecast carries a warning.
        File data = folder.newFile("weather-data.txt");
        Files.write(data.toPath(), "city|101010100|北京|-4,-1,6,14,20,25,26,25,20,13,5,-2|11|45|暴雨|90|06:40|18:20\n"
                .getBytes(StandardCharsets.UTF_8));
        WeatherServer server = new WeatherServer(data);
        server.start();
        try {
            AppDataHolder.getInstance().getSettings().saveCity("北京-101010100", false, false);
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
            // The forecast cache, which the app's data service loads at its start.
            StoredWeather.reloadForecasts();
            // As the push helper starts it for a rain alarm.
            Intent push = new Intent(RuntimeEnvironment.getApplication(), PrewarningActivity.class)
                    .putExtra("city", "北京-101010100").putExtra(PushManagerHelper.pushJumpExtra, true);
            PrewarningActivity warning = Robolectric.buildActivity(PrewarningActivity.class, push).setup().get();
            // Opened alone from a push, it asks for the traffic agreement first.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TextView text = (TextView) warning.findViewById(R.id.description);
            for (int i = 0; i < 100 && text.getText().length() == 0 && !warning.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("预计今天有暴雨，请注意防范。", text.getText().toString());
            assertEquals(View.VISIBLE, warning.findViewById(R.id.prewarning_scrollview).getVisibility());
        } finally {
            server.stop();
            System.clearProperty(WeatherServer.SETTING);
        }
    }

    @Test
    public void theLifeIndexPagesOfACityWithoutCachedWeatherClose() {
        Intent lifeIndex = new Intent(RuntimeEnvironment.getApplication(), ShoppingFragmentActivity.class).putExtra("city", "上海-101020100");
        assertTrue(Robolectric.buildActivity(ShoppingFragmentActivity.class, lifeIndex).setup().get().isFinishing());
    }

    @Test
    public void theAirQualityPageOfAForecastWithoutAnAqiValueHidesItsGauge() throws Exception {
        StoredWeather.storeMainCity(RuntimeEnvironment.getApplication(), "广州", "101280101");
        ForecastDataManager.getInstance().findForecast("广州-101280101").getDayWeather(1).getAqiInfo().setAqiVal("");
        Intent aqi = new Intent(RuntimeEnvironment.getApplication(), ShoppingAQIActivity.class).putExtra("city", "广州-101280101");
        ActivityController<ShoppingAQIActivity> aqiPage = Robolectric.buildActivity(ShoppingAQIActivity.class, aqi).setup();
        assertEquals(View.GONE, aqiPage.get().findViewById(R.id.aqi_dobber_view).getVisibility());
        aqiPage.destroy();
    }
}
