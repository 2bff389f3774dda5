/*
 * Gives callers one shared entry point for widget bitmaps by passing weather-icon and digit
 * lookups straight to the static methods of WidgetBitmaps. It also keeps the application Resources
 * for decoding bundled images.
 */
package com.obtatec.quarivan.framework.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obtatec.framework.component.AppComponents;

public final class BitmapManager
{
    private Resources resources;

    BitmapManager()
    {
        // Runs once, when BitmapManagerHolder first loads, so the application component must
        // already be available at that point.
        resources = AppComponents.applicationComponent.getResources();
    }

    /**
     * The holder class builds the instance the first time this method is called.
     */
    public static BitmapManager getInstance()
    {
        return BitmapManagerHolder.INSTANCE;
    }

    private Bitmap loadResourceBitmap(int id)
    {
        return BitmapFactory.decodeResource(resources, id);
    }

    public Bitmap getBitmap()
    {
        return null;
    }

    public Bitmap getWeatherIconBitmap(int weather)
    {
        return WidgetBitmaps.getWeather42Bitmap(weather);
    }

    public Bitmap getNumberBitmap(int number)
    {
        return WidgetBitmaps.getDigitBitmap(number);
    }
}
