/*
 * Turns a numeric weather-type id, or a single digit, into a themed widget bitmap by choosing an
 * image name and asking ThemeStateManager for it as a ".png". Several ids share one image. The rain,
 * cloudy and clear images also depend on SettingsManager's daytime flag, read at call time. Any id
 * not listed falls back to a fixed image name, so there is always a name to look up.
 */
package com.obtatec.quarivan.framework.icon;

import android.graphics.Bitmap;

import com.obtatec.quarivan.framework.util.SettingsManager;
import com.obtatec.amiweathertheme.manager.ThemeStateManager;

public final class WidgetBitmaps {

    /**
     * Returns whatever ThemeStateManager.getBitmap gives for the chosen name. The initial null is
     * always replaced, because every branch, including default, assigns bitmap.
     */
    public static Bitmap getWeatherWidgetBitmap(int id) {
        Bitmap bitmap = null;
        final ThemeStateManager themeManager = ThemeStateManager.getInstance();
        // 按天气类型编号选择图标
        switch (id) {
        case 3:
        case 5:
        case 6:
        case 17:
        case 20:
        case 25:
        case 27:
        case 28:
            // isDaytime is queried on every call, so the same id can return different images at
            // different times of day.
            if (SettingsManager.getInstance().isDaytime()) {
                bitmap = themeManager.getBitmap(
                        "widget_42_rain", ".png");
            } else {
                bitmap = themeManager.getBitmap("widget_42_downpour",
                        ".png");
            }
            break;
        case 1:
        case 4:
        case 16:
        case 19:
        case 24:
        case 26:
        case 29:
            bitmap = themeManager.getBitmap("widget_42_snow", ".png");
            break;
        case 2:
            bitmap = themeManager.getBitmap("widget_42_hail", ".png");
            break;
        case 9:
            bitmap = themeManager.getBitmap(
                    "widget_42_thunder_rain", ".png");
            break;
        case 8:
        case 10:
        case 12:
        case 15:
        case 21:
        case 22:
            bitmap = themeManager.getBitmap("widget_42_sandstorm",
                    ".png");
            break;
        case 11:
        case 13:
        case 18:
            bitmap = themeManager.getBitmap("widget_42_fog", ".png");
            break;
        case 7:
            if (SettingsManager.getInstance().isDaytime()) {
                bitmap = themeManager.getBitmap(
                        "widget_42_cloudy_day", ".png");
            } else {
                bitmap = themeManager.getBitmap(
                        "widget_42_cloudy_night", ".png");
            }
            break;
        case 23:
            bitmap = themeManager.getBitmap("widget_42_overcast",
                    ".png");
            break;
        case 14:
            if (SettingsManager.getInstance().isDaytime()) {
                bitmap = themeManager.getBitmap(
                        "widget_42_sun_day", ".png");
            } else {
                bitmap = themeManager.getBitmap(
                        "widget_42_sun_night", ".png");
            }
            break;
        // Ids outside the listed cases, such as 0, 30 or a negative number, get widget_42_sun_day
        // even at night, unlike id 14.
        default:
            bitmap = themeManager.getBitmap("widget_42_sun_day", ".png");
            break;
        }
        return bitmap;
    }

    /**
     * Only 0 to 9 have their own image. A multi-digit or negative value such as 12 or -3 falls to
     * widget_num0, so a number has to be split into single digits before calling.
     */
    public static Bitmap getDigitWidgetBitmap(int id) {
        Bitmap bitmap = null;
        final ThemeStateManager themeManager = ThemeStateManager
                .getInstance();
        switch (id) {
        case 0:
            bitmap = themeManager.getBitmap("widget_num0", ".png");
            break;
        case 1:
            bitmap = themeManager.getBitmap("widget_num1", ".png");
            break;
        case 2:
            bitmap = themeManager.getBitmap("widget_num2", ".png");
            break;
        case 3:
            bitmap = themeManager.getBitmap("widget_num3", ".png");
            break;
        case 4:
            bitmap = themeManager.getBitmap("widget_num4", ".png");
            break;
        case 5:
            bitmap = themeManager.getBitmap("widget_num5", ".png");
            break;
        case 6:
            bitmap = themeManager.getBitmap("widget_num6", ".png");
            break;
        case 7:
            bitmap = themeManager.getBitmap("widget_num7", ".png");
            break;
        case 8:
            bitmap = themeManager.getBitmap("widget_num8", ".png");
            break;
        case 9:
            bitmap = themeManager.getBitmap("widget_num9", ".png");
            break;
        default:
            bitmap = themeManager.getBitmap("widget_num0", ".png");
            break;
        }
        return bitmap;
    }

}
