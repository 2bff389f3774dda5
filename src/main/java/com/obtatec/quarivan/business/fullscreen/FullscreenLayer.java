/*
 * Defines the contract of a full-screen animation layer: update takes a per-frame value, draw
 * paints onto the canvas, and release frees resources. It also gives every layer the screen size
 * and one shared bitmap cache.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;

import com.obtatec.framework.component.AppConstants;

public interface FullscreenLayer extends AppConstants {

    /**
     * These values are read once, when the interface is first initialized, so a later change to
     * the display metrics is not picked up.
     */
    public static final int SCREEN_WIDTH = appContext.getResources().getDisplayMetrics().widthPixels;
    public static final int SCREEN_HEIGHT = appContext.getResources().getDisplayMetrics().heightPixels;
    public static final BitmapCache bitmaps = BitmapCache.getInstance();

    public void release();

    public void update(int n);

    public void draw(Canvas canvas);

    public void logPosition(int[] position);
}
