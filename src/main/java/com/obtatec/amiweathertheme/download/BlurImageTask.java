/*
 * Makes a blurred copy of a theme background. It takes a path ending in "2.jpg", blurs that image
 * with radius 8 and saves it under the same path without the "2". It also drops the cached bitmap
 * for that name so the new file is read.
 */
package com.obtatec.amiweathertheme.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.BlurManager;
import com.obtatec.framework.cache.BitmapCache;
import com.obtatec.framework.component.AppComponents;

import java.io.File;

class BlurImageTask implements Runnable {

    String imagePath;

    public BlurImageTask(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // For example "bg_static_sun_day2.jpg" becomes "bg_static_sun_day.jpg"; a path without
        // "2.jpg" stays equal, so the task returns.
        String blurName = imagePath.replace("2.jpg", ".jpg");
        if (!new File(imagePath).exists() || blurName.equals(imagePath)) {
            return;
        }
        boolean saveSuccess = false;
        try {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                saveSuccess = DisplayUtils.saveBitmapToFile(AppComponents.context,
                        BlurManager.blur(bitmap, 8),
                        blurName);
                BitmapCache.getInstance().removeFile(blurName);
            }
        } catch (Exception e) {
        } finally {
            // If the image decoded but the first save failed or threw, the blur and save run
            // again, and then the bitmap is recycled.
            if (bitmap != null && saveSuccess == false) {
                DisplayUtils.saveBitmapToFile(AppComponents.context,
                        BlurManager.blur(bitmap, 8),
                        blurName);
                BitmapCache.getInstance().removeFile(blurName);
                bitmap.recycle();
            }
        }
    }
}
