package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.business.views.DragSortListView;
import com.obtatec.quarivan.city.WeatherPrefStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Managing the cities: the saved cities are listed, one deleted in edit mode is gone from the
 * stored list once editing is done, a row dragged after a delete is stored where it was dropped, a
 * tap opens the main screen on a city and add opens the chooser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ManageCityTest {

    @Test
    public void aDeletedCityLeavesTheListAndAddOpensTheChooser() {
        Application app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
        WeatherPrefStorage prefs = new WeatherPrefStorage(app);
        prefs.saveCity("北京-101010100", false, false);
        prefs.saveCity("上海-101020100", false, false);

        ManageCityActivity screen = Robolectric.setupActivity(ManageCityActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.city_list);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("上海", ((TextView) second.findViewById(R.id.cityName)).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.menu_item_edit_city);
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete_city).performClick();
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(screen).clickMenuItem(R.id.menu_item_edit_city);
        assertEquals("北京-101010100-no", app.getSharedPreferences(app.getPackageName() + ".pres", 0).getString("citynames", ""));

        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ObviTecWeatherActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("北京-101010100", opened.getStringExtra("targetCity"));

        ManageCityActivity again = Robolectric.setupActivity(ManageCityActivity.class);
        shadowOf(again).clickMenuItem(R.id.menu_item_add_city);
        assertEquals(ChooseCityActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCityDraggedToTheTopAfterADeleteIsSavedFirst() {
        Application app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
        WeatherPrefStorage prefs = new WeatherPrefStorage(app);
        prefs.saveCity("北京-101010100", false, false);
        prefs.saveCity("上海-101020100", false, false);
        prefs.saveCity("广州-101280101", false, false);

        ManageCityActivity screen = Robolectric.setupActivity(ManageCityActivity.class);
        DragSortListView list = (DragSortListView) screen.findViewById(R.id.city_list);
        shadowOf(screen).clickMenuItem(R.id.menu_item_edit_city);
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete_city).performClick();
        ShadowLooper.idleMainLooper();

        // 广州, now the second row, is dragged onto the first.
        View second = list.getChildAt(1);
        int x = second.getWidth() / 2;
        int y = (second.getTop() + second.getBottom()) / 2;
        list.startDrag(x, y);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y - second.getHeight(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y - second.getHeight(), 0));
        // The drop slides in steps that repost themselves until the clock has moved on.
        for (int i = 0; i < 50; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("广州", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cityName)).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.menu_item_edit_city);
        assertEquals("广州-101280101-no<->北京-101010100-no", app.getSharedPreferences(app.getPackageName() + ".pres", 0).getString("citynames", ""));
    }
}
