/*
 * Crops a captured screen bitmap to remove the status bar and, when present, the navigation bar,
 * then saves the result with the screenshot_aqi_ prefix. It returns the saved path, or null when
 * no bitmap was given or any step throws.
 */
package com.obtatec.quarivan.business.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.device.NavigationBarUtils;

import java.util.concurrent.Callable;

class AqiScreenshotTask implements Callable {

    final AQIInfoActivity activity;
    final Bitmap screenshot;
    final View view;

    AqiScreenshotTask(AQIInfoActivity activity, Bitmap screenshot, View view) {
        this.activity = activity;
        this.screenshot = screenshot;
        this.view = view;
    }

    @Override
    public String call() {
        try {
            if (this.screenshot != null) {
                // Crop
                int statusBarHeight = DisplayUtils
                        .getStatusBarHeight(this.activity.getApplicationContext());
                int width = this.screenshot.getWidth();
                // For example, a 1080x1920 capture with a 72 px status bar and a 144 px navigation
                // bar gives a 1080x1704 bitmap. If the bars exceed the height, createBitmap throws
                // and the catch returns null.
                int height = this.screenshot.getHeight() - statusBarHeight;
                if (NavigationBarUtils.hasNavigationBar()) {
                    height -= NavigationBarUtils.getNavigationBarHeight();
                }
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                Paint paint = new Paint();
                // Drawing at -statusBarHeight shifts the status bar above the top edge; the
                // navigation bar falls off the bottom because the target is shorter.
                canvas.drawBitmap(this.screenshot, 0, -statusBarHeight, paint);
                View rootView = this.view;
                rootView.setDrawingCacheEnabled(false);
                String screenshotPath = DisplayUtils.saveScreenshot(
                        this.activity.getApplicationContext(), bmp, "screenshot_aqi_");
                // The source is recycled only after saving, since the cropped copy in bmp no
                // longer needs it.
                if (!this.screenshot.isRecycled()) {
                    this.screenshot.recycle();
                }
                return screenshotPath;
            }
        } catch (Exception e) {
            Log.e("AqiScreenshotTask", "Screenshot could not be saved", e);
            this.view.setDrawingCacheEnabled(false);
            return null;
        }
        return null;
    }
}
