/*
 * Widget helpers: freshness checks on update times parsed with the DataUtils GMT+8 format, intents
 * that open a clock, a calendar or the splash screen, and a guarded package launch lookup. Night
 * hours, 20:00 to 07:59, change how strict the freshness rules are.
 */
package com.obtatec.quarivan.business.desktopwidget;

import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherData;
import com.obvitec.weather.SplashActivity;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.PackageUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public final class WidgetUtils {
    private static final String TAG = "WidgetUtils";

    private WidgetUtils() {

    }

    /**
     * A null forecast, a missing time or an unparseable time counts as outdated. Date months and
     * Time months both start at 0, so they compare directly.
     */
    public static boolean isDataOutdated(final DailyForecast df) {
        boolean result = true;
        if (df != null) {
            final String updateTime = df.getUpdateTime();
            if (updateTime != null) {
                try {
                    final DateFormat sdf = DataUtils
                            .createGmt8Format(null);
                    result = true;
                    final Date t = sdf.parse(updateTime);
                    final int y = t.getYear() + 1900;
                    final Time now = new Time();
                    now.setToNow();
                    final int th = t.getHours();
                    final int nh = now.hour;
                    // Unless both the update hour and the current hour are night hours, the
                    // update's year, month and day must each be at least today's. For example, an
                    // update at 10 read at 15 the same day passes. When both are night hours the
                    // update must be exactly today, so an update at 22:00 yesterday read at 02:00
                    // is outdated.
                    if (!isNightHour(th) || !isNightHour(nh)) {
                        if (y >= now.year && t.getMonth() >= now.month
                                && t.getDate() >= now.monthDay) {
                            result = false;
                        }
                    } else {
                        if (y == now.year && t.getMonth() == now.month && t
                                .getDate() == now.monthDay) {
                            result = false;
                        }

                    }
                } catch (final ParseException e) {
                }
            }
        }
        return result;
    }

    public static Intent getClockIntent(final Context context) {
        Intent result;
        if (context != null) {
            // Tries the deskclock launcher, then the alarmclock one, then a generic desk-dock main
            // intent. A null context uses PackageUtils instead.
            result = getLaunchIntent(context, "com.android.deskclock");
        } else {
            result = PackageUtils.getLaunchIntent("com.android.deskclock");
        }
        if (result == null) {
            if (context != null) {
                result = getLaunchIntent(context, "com.android.alarmclock");
            } else {
                result = PackageUtils.getLaunchIntent("com.android.alarmclock");
            }
            if (result == null) {
                result = new Intent(Intent.ACTION_MAIN);
                result.addCategory(Intent.CATEGORY_DESK_DOCK);
                result.addCategory(Intent.CATEGORY_DEFAULT);
            }
        }
        // setFlags replaces any flags the launch intent carried. FLAG_ACTIVITY_NEW_TASK is added
        // back so a non-activity context can start it.
        result.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return result;
    }

    public static Intent getCalendarIntent(final Context context) {
        Intent result;
        if (context != null) {
            // With no launch intent found, falls back to a main intent in the calendar app
            // category.
            result = getLaunchIntent(context, "com.android.calendar");
        } else {
            result = PackageUtils.getLaunchIntent("com.android.calendar");
        }
        if (result == null) {
            result = new Intent(Intent.ACTION_MAIN);
            result.addCategory(Intent.CATEGORY_APP_CALENDAR);
            result.addCategory(Intent.CATEGORY_DEFAULT);
        }
        result.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return result;
    }

    /**
     * A null or unparseable time counts as expired.
     */
    public static boolean isTimeExpired(final String timeStr) {
        boolean result = true;
        if (timeStr != null) {
            try {
                final DateFormat sdf = DataUtils
                        .createGmt8Format(null);
                result = isDateExpired(sdf.parse(timeStr));
            } catch (final ParseException e) {
            }
        }
        return result;
    }

    private static boolean isDateExpired(final Date date) {
        boolean isExpired = false;

        final int y = date.getYear() + 1900;
        final Time now = new Time();
        now.setToNow();
        // a date later than today is never expired
        if (y > now.year || y == now.year && date.getMonth() > now.month
                || y == now.year && date.getMonth() == now.month
                && date.getDate() > now.monthDay) {
            return isExpired;
        }

        final int th = date.getHours();
        final int nh = now.hour;
        final int nm = now.minute;
        // Same day: not expired when the hours match, both are night hours, or the update hour is
        // ahead of now. An update one hour old expires after minute 20: updated at 14, now 15:25
        // is expired, while 15:10 is not.
        if (y == now.year && date.getMonth() == now.month
                && date.getDate() == now.monthDay) {
            if (th == nh || isNightHour(th) && isNightHour(nh)
                    || th > nh) {
                return isExpired;
            }
            if (nh - 1 == th) {
                isExpired = nm > 20;
                return isExpired;
            }
        }

        // Every other case reaches here, including same-day updates two or more hours old.
        // normalize wraps the previous day across month and year ends. Only an update from last
        // night stays fresh, and only until 20:00: an update at 22:00 yesterday is fresh at 03:00.
        // Anything else is expired.
        final Time yesterday = new Time(now);
        yesterday.monthDay -= 1;
        yesterday.normalize(true);
        if (y == yesterday.year && date.getMonth() == yesterday.month
                && date.getDate() == yesterday.monthDay && isNightHour(th)
                && isNightHour(nh)) {
            isExpired = now.hour >= 20;
        } else {
            isExpired = true;
        }

        return isExpired;
    }

    private static boolean isNightHour(final int hour) {
        return hour >= 20 || (hour >= 0 && hour < 8);
    }

    /**
     * Checks the entry at index 1 of getDayWeather; a null weather counts as outdated.
     */
    public static boolean isWeatherOutdated(final WeatherData weather) {
        boolean result = true;
        if (weather != null) {
            result = isDataOutdated(weather
                    .getDayWeather(1));
        }
        return result;
    }

    /**
     * Returns null when the lookup throws or finds no launcher for the package.
     */
    public static Intent getLaunchIntent(final Context context, final String pkg) {
        Intent i = null;
        try {
            i = context.getPackageManager().getLaunchIntentForPackage(pkg);
        } catch (final Exception e) {
        }

        return i;
    }

    public static Intent getDefaultClockIntent() {
        return getClockIntent(null);
    }

    public static Intent getDefaultCalendarIntent() {
        return getCalendarIntent(null);
    }

    public static Intent getSplashIntent() {
        Intent result;
        // Standard builds target SplashActivity directly. Other builds use an implicit intent
        // whose action is the package name plus ".SplashActivity_Shadow".
        if (AppConfig.isStandardBuild()) {
            result = new Intent(AppComponents.CONTEXT, SplashActivity.class);
        } else {
            result = new Intent(AppComponents.PACKAGE_NAME
                    + ".SplashActivity_Shadow");
        }
        result.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return result;
    }

    /**
     * Same as getSplashIntent, but without FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent getSplashIntentNoFlag() {
        Intent result;
        if (AppConfig.isStandardBuild()) {
            result = new Intent(AppComponents.CONTEXT, SplashActivity.class);
        } else {
            result = new Intent(AppComponents.PACKAGE_NAME
                    + ".SplashActivity_Shadow");
        }
        result.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return result;
    }
}
