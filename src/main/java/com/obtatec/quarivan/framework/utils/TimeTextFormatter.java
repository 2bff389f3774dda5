/*
 * A day's date in the Chinese lunar calendar, as the Chinese widgets show it beside the Gregorian
 * date: "正月初一", "闰二月十五", "腊月廿三".
 */
package com.obtatec.quarivan.framework.utils;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.text.format.Time;

public class TimeTextFormatter {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月",
            "八月", "九月", "十月", "冬月", "腊月"};

    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private final Time time;

    private final Context context;

    public TimeTextFormatter(Time time, Context context) {
        this.time = time;
        this.context = context;
    }

    public String format() {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.setTimeInMillis(time.toMillis(false));
        int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText;
        if (day <= 10) {
            dayText = "初" + DIGITS[day % 10];
        } else if (day < 20) {
            dayText = "十" + DIGITS[day % 10];
        } else if (day == 20 || day == 30) {
            dayText = DIGITS[day / 10] + "十";
        } else {
            dayText = "廿" + DIGITS[day % 10];
        }
        return (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + MONTHS[calendar.get(ChineseCalendar.MONTH)] + dayText;
    }
}
