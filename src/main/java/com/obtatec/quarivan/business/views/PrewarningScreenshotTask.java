/*
 * Worker task that saves the prewarning dialog's snapshot as a screenshot file, returns the saved
 * path, then recycles the bitmap.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;

import com.obtatec.quarivan.framework.util.WeatherUtils;

import java.util.concurrent.Callable;

class PrewarningScreenshotTask implements Callable<String>  {
    final ScreenshotShareListener owner;
    final Bitmap prewarningBitmap;

    PrewarningScreenshotTask(ScreenshotShareListener listener, Bitmap bitmap) {
        this.owner = listener;
        this.prewarningBitmap = bitmap;
    }

    @Override
    public String call() {
        String path = WeatherUtils.saveScreenshot(owner.owner.context,
                prewarningBitmap, "screenshot_prewarning_");

        // Recycling happens after the save and is guarded, so a null or already recycled bitmap is
        // skipped.
        if (prewarningBitmap != null && !prewarningBitmap.isRecycled()) {
            prewarningBitmap.recycle();
        }
        return path;
    }
}
