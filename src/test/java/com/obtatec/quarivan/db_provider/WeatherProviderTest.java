package com.obtatec.quarivan.db_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.obtatec.quarivan.StoredWeather;
import com.quarivan.library.data.DailyForecast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weather content provider: other apps (widgets, the lock screen) read the main city's
 * weather through a ContentResolver; it is read-only and refuses what it doesn't know.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherProviderTest {
    private static final Uri WIDGET = Uri.parse("content://com.obtatec.quarivan/search_from_newwidget41");
    private static final Uri DETAIL = Uri.parse("content://com.obtatec.quarivan/open_query_weather_case_language");

    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        StoredWeather.clearCities();
    }

    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    @Test
    public void aQueryGivesTheMainCitysStoredWeather() throws Exception {
        DailyForecast today = StoredWeather.storeMainCity(context, "北京", "101010100").getDayWeather(1);

        Cursor widget = resolver.query(WIDGET, null, null, null, null);
        assertEquals(1, widget.getCount());
        widget.moveToFirst();
        assertTrue(column(widget, "city").endsWith("-101010100"));
        assertEquals(today.getHourlyIndexInfo().getTemperatureText(), column(widget, "temperature"));
        assertEquals(today.getAqiInfo().getPm25Val(), column(widget, "aqiDec"));
        widget.close();

        Cursor detail = resolver.query(DETAIL, null, null, null, null);
        detail.moveToFirst();
        assertEquals("北京-101010100", column(detail, "city"));
        assertEquals(today.getDailyIndexInfo().getConditionRawState(), column(detail, "forecast_state"));
        assertEquals("zh", column(detail, "language"));
        detail.close();
    }

    @Test
    public void withoutAMainCityTheWidgetGetsThePlaceholderRow() {
        Cursor widget = resolver.query(WIDGET, null, null, null, null);
        assertEquals(1, widget.getCount());
        widget.moveToFirst();
        assertEquals("未知", column(widget, "city"));
        assertEquals(-1, widget.getInt(widget.getColumnIndexOrThrow("status1")));
        widget.close();
        // The detail path gives no cursor at all without a main city.
        assertNull(resolver.query(DETAIL, null, null, null, null));
    }

    @Test
    public void unknownPathsAreRefused() {
        Uri unknown = Uri.parse("content://com.obtatec.quarivan/cities");
        assertNull(resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
        assertEquals("vnd.android.cursor.dir/weather", resolver.getType(Uri.parse("content://com.obtatec.quarivan/weather")));
    }
}
