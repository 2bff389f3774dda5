package com.obtatec.quarivan.business.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The main screen's weather block (the page's block_head) bound to a city's stored weather: the
 * live temperature, today's weekday, and today's and the next two days' temperatures and weather.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WeatherblockViewTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theBlockShowsTheCitysLiveTemperatureAndThreeDays() throws Exception {
        WeatherData data = StoredWeather.storeMainCity(RuntimeEnvironment.getApplication(), "北京", "101010100");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherblockView block = (WeatherblockView) LayoutInflater.from(activity).inflate(R.layout.block_head, null);

        block.bindWeather(data, "北京-101010100");

        DailyForecast today = data.getDayWeather(1);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(String.valueOf(today.getHourlyIndexInfo().getLiveTemperatureValue()), text(block, R.id.current));
        assertEquals(today.getHourlyIndexInfo().getTemperatureText(), text(block, R.id.forecast_tempe1));
        assertEquals(today.getDailyIndexInfo().getCurrentState(), text(block, R.id.forecast_desc1));
        assertEquals(data.getDayWeather(3).getHourlyIndexInfo().getTemperatureText(), text(block, R.id.forecast_tempe3));
        // The day label names today's weekday (the weekday texts are Monday-first).
        Calendar date = Calendar.getInstance();
        date.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(today.getDate()));
        String weekday = DisplayUtils.getTextByIndex(activity, (date.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        assertTrue(text(block, R.id.forecast), text(block, R.id.forecast).contains(" " + weekday + " "));
    }
}
