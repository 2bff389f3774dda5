/*
 * Decides whether a stored weather time is too old compared with the device clock, using calendar
 * fields and an evening cutoff at 20:00. Future days are never outdated, today and yesterday
 * follow hour-based rules, and anything older is outdated.
 */
package com.quarivan.library.data;

import android.text.format.Time;

import java.text.ParseException;
import java.util.Date;

/**
 * 天气日期工具。
 */
public final class WeatherDateUtil {

    private static final String TAG = "DateUtil";

    private WeatherDateUtil() {

    }

    /**
     * Null or an unparseable string counts as outdated.
     */
    public static boolean isOutdatedDateString(String dateString) {
        if (dateString == null) {
            return true;
        }
        try {
            Date date = DataUtils.createGmt8Format(null).parse(dateString);
            return isOutdated(date);
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * 判断日期是否已过期。
     * @param date 指定的日期。
     * @return 如果日期已过期，则返回 <code>true</code>，否则返回 <code>false</code>。
     */
    public static boolean isOutdated(Date date) {
        // Stays true for any path not settled below, so days before yesterday, and times from
        // today two or more hours back, come out outdated.
        boolean timeOver = true;
        int year = date.getYear() + 1900;

        final Time now = new Time();
        now.setToNow();

        if (year > now.year) {
            return false;
        } else if ((year == now.year) && (date.getMonth() > now.month)) {
            return false;
        } else if ((year == now.year) && (date.getMonth() == now.month) && (date.getDate() > now.monthDay)) {
            return false;
        } else {

            int nowMinute = now.minute;
            int setHour = date.getHours();
            int nowHour = now.hour;

            // 设置日期为今天
            if ((year == now.year) && (date.getMonth() == now.month) && (date.getDate() == now.monthDay)) {
                // 小时相等，则时间绝对没过期
                if (setHour == nowHour) {
                    return false;
                }

                // 两个时间处于同一夜间（晚八点至早八点）时视作未过期
                if (isNightHour(setHour) && isNightHour(nowHour) && ((setHour >= 20) == (nowHour >= 20))) {
                    return false;
                }

                // 设置时间的小时大于当前时间，视作未过期
                if (setHour > nowHour) {
                    return false;
                } else {
                    // 设置时间的小时比当前时间小一个小时、并且分钟不超过20分，未过期
                    if ((nowHour - 1) == setHour) {
                        if (nowMinute <= 20) {
                            timeOver = false;
                        }
                        return timeOver;
                    }
                }
            }


            // 设置日期为昨天，则要判断中间是否跨了晚八点
            if ((year == now.year) && (date.getMonth() == now.month) && (date.getDate() == (now.monthDay - 1))) {
                // A time from yesterday stays current only if it was stored at 20:00 or later and
                // now is before 08:00; for example, yesterday 21:00 checked at 06:00 is current,
                // while any check at 20:00 or later today is outdated.
                if (!isNightHour(setHour) || (setHour < 8)) {
                    return true;
                }
                if (!isNightHour(nowHour)) {
                    return true;
                }

                if (now.hour >= 20) {
                    timeOver = true;
                } else {
                    timeOver = false;
                }
            }
        }
        return timeOver;
    }

    /**
     * True for hours 20 to 23 and 0 to 7.
     */
    private static boolean isNightHour(int hour) {
        return (hour >= 20) || ((hour >= 0) && (hour < 8));
    }
}
