/*
 * Maps an integer weather code, or a single digit, to a themed widget image. Each bitmap comes
 * from the ThemeDownloadManager singleton, looked up by a base name with a ".png" suffix. Several
 * weather codes share one image. Three groups of codes choose a day or a night variant from
 * TimeDefinition's isDayOrEvening at the moment of the call. Unlisted weather codes fall back to
 * the daytime sun image, and numbers outside 0 to 9 fall back to the zero image. Both methods are
 * static and hold no state.
 */
package com.obtatec.quarivan.framework.bitmap;

import android.graphics.Bitmap;

import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;

public final class WidgetBitmaps
{
    /**
     * Most codes pick an image by value alone; only the rain, cloudy and sun groups also check the
     * time. For example, code 7 gives widget_42_cloudy_day when isDayOrEvening is true and
     * widget_42_cloudy_night otherwise.
     */
    public static Bitmap getWeather42Bitmap(int weather)
    {
        Bitmap bitmap;

        switch (weather)
        {
            // These seven codes all share the snow image.
            case 1:
            case 4:
            case 16:
            case 19:
            case 24:
            case 26:
            case 29:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_snow", ".png");
                break;
            case 2:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_hail", ".png");
                break;
            // These eight codes share the rain image, but outside day or evening they switch to
            // the downpour image instead.
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                // The time is checked on every call, so the same code can return different images
                // at different hours.
                if (TimeDefinition.getInstance().isDayOrEvening())
                {
                    bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_rain", ".png");
                }
                else
                {
                    bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_downpour", ".png");
                }
                break;
            case 7:
                if (TimeDefinition.getInstance().isDayOrEvening())
                {
                    bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_cloudy_day", ".png");
                }
                else
                {
                    bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_cloudy_night", ".png");
                }
                break;
            // These six codes all share the sandstorm image.
            case 8:
            case 10:
            case 12:
            case 15:
            case 21:
            case 22:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_sandstorm", ".png");
                break;
            case 9:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_thunder_rain", ".png");
                break;
            // These three codes all share the fog image.
            case 11:
            case 13:
            case 18:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_fog", ".png");
                break;
            // Code 14 is the only sun case with a night variant, because the default branch below
            // always uses the day image without checking the time.
            case 14:
                if (TimeDefinition.getInstance().isDayOrEvening())
                {
                    bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_sun_day", ".png");
                }
                else
                {
                    bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_sun_night", ".png");
                }
                break;
            case 23:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_overcast", ".png");
                break;
            // Any code not listed above, including 0 and negative values, gets the daytime sun
            // image.
            default:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_42_sun_day", ".png");
                break;
        }
        return bitmap;
    }

    /**
     * Builds names of the form widget_numN for N from 0 to 9, so a number of 7 loads widget_num7.
     */
    public static Bitmap getDigitBitmap(int number)
    {
        Bitmap bitmap;

        switch (number)
        {
            case 1:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num1", ".png");
                break;
            case 2:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num2", ".png");
                break;
            case 3:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num3", ".png");
                break;
            case 4:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num4", ".png");
                break;
            case 5:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num5", ".png");
                break;
            case 6:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num6", ".png");
                break;
            case 7:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num7", ".png");
                break;
            case 8:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num8", ".png");
                break;
            case 9:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num9", ".png");
                break;
            case 0:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num0", ".png");
                break;
            // Values outside 0 to 9, such as 12 or -1, show the zero image rather than any
            // multi-digit result, so callers must split numbers into single digits first.
            default:
                bitmap = ThemeDownloadManager.getInstance().getThemeBitmap("widget_num0", ".png");
                break;

        }
        return bitmap;
    }
}
