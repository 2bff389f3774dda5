package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;

import android.text.format.Time;

import com.obtatec.quarivan.framework.utils.TimeTextFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Chinese lunar date the widgets show beside the Gregorian one. */
@RunWith(RobolectricTestRunner.class)
public class LunarDateTest {

    private static String lunar(int year, int month, int day) {
        Time time = new Time();
        time.set(0, 0, 12, day, month - 1, year);
        return new TimeTextFormatter(time, RuntimeEnvironment.getApplication()).format();
    }

    @Test
    public void datesOfTheLunarCalendar() {
        assertEquals("正月初一", lunar(2024, 2, 10));
        assertEquals("腊月三十", lunar(2024, 2, 9));
        assertEquals("闰二月初一", lunar(2023, 3, 22));
        assertEquals("八月十五", lunar(2023, 9, 29));
        assertEquals("五月廿一", lunar(2024, 6, 26));
    }
}
