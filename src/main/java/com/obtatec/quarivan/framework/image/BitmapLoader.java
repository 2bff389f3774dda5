/*
 * Single access point for weather images: the one instance comes from BitmapLoaderHolder, and icon
 * and digit requests go straight to the static lookups in WeatherBitmaps, which pick the themed
 * image.
 */
package com.obtatec.quarivan.framework.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obtatec.framework.component.AppContextHolder;

/**
 * 给应用层提供天气图片接口
 */
public final class BitmapLoader {

    private Resources resources;

    /**
     * Reads resources from AppContextHolder.appContext, so that context must be set before this
     * loader is first created.
     */
    BitmapLoader() {
        resources = AppContextHolder.appContext.getResources();
    }

    private Bitmap decodeBitmap(int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static BitmapLoader getInstance() {
        return BitmapLoaderHolder.INSTANCE;
    }

    public Bitmap getBitmap() {
        return null;
    }

    public Bitmap getWeatherIconBitmap(int code) {
        return WeatherBitmaps.getWeatherIconBitmap(code);
    }

    public Bitmap getDigitBitmap(int digit) {
        return WeatherBitmaps.getDigitBitmap(digit);
    }


}
