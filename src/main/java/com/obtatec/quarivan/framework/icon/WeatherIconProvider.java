/*
 * A singleton reached through WeatherIconProviderHolder that hands callers widget weather icons
 * and digit icons built by WidgetBitmaps. getEmptyIcon always returns null.
 */
package com.obtatec.quarivan.framework.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obtatec.framework.component.AppConstants;

public final class WeatherIconProvider {

    private Resources resources;

    /**
     * Reads AppConstants.appContext when the holder class loads, so appContext has to be set
     * before the first getInstance call.
     */
    WeatherIconProvider() {
        this.resources = AppConstants.appContext.getResources();
    }

    public static WeatherIconProvider getInstance() {
        return WeatherIconProviderHolder.INSTANCE;
    }

    private Bitmap loadBitmapResource(int resourceId) {
        return BitmapFactory.decodeResource(resources, resourceId);
    }

    public Bitmap getWidget42Icon(int id) {
        return WidgetBitmaps.getWeatherWidgetBitmap(id);
    }

    public Bitmap getEmptyIcon() {
        return null;
    }

    public Bitmap getDigitIcon(int currentDigit) {
        return WidgetBitmaps.getDigitWidgetBitmap(currentDigit);
    }

}
