/*
 * Cuts the content area out of a full-window bitmap, saves it as a screenshot file and returns the
 * saved path. call simply runs captureScreenshot, so the work can be handed to an executor. After
 * saving, the source bitmap is recycled and the source view's drawing cache is turned off.
 */
package com.obtatec.quarivan.business.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.concurrent.Callable;

class ScreenshotCallable implements Callable {

    final ShoppingParentActivity owner;
    final Bitmap sourceBitmap;
    final View sourceView;

    ScreenshotCallable(final ShoppingParentActivity owner, final Bitmap sourceBitmap,
            final View sourceView) {
        this.owner = owner;
        this.sourceBitmap = sourceBitmap;
        this.sourceView = sourceView;
    }

    @Override
    public Object call() {
        return captureScreenshot();
    }

    public String captureScreenshot() {
        // Stays null when sourceBitmap is null or when any step throws, since the catch swallows
        // every Exception.
        String destPath = null;
        try {
            if (sourceBitmap != null) {
                int statusBarHeight = DisplayUtils.getStatusBarHeight(owner.getApplicationContext());
                int width = sourceBitmap.getWidth();
                // The target is the bitmap's full width by the content layout's height, so only
                // that band is kept.
                int height = owner.contentLayout.getHeight();
                int contentViewTop = owner.contentLayout.getTop();

                int offset = contentViewTop;
                // Before KitKat the status bar height is added to the offset. For example, content
                // top 100 with a status bar of 50 gives offset 150 below KitKat and 100 from
                // KitKat on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    offset = contentViewTop + statusBarHeight;
                }

                Bitmap targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(targetBitmap);
                Paint paint = new Paint();
                // Drawing the source at -offset shifts it up so the content top lands on row 0 of
                // the target; rows beyond height are clipped.
                canvas.drawBitmap(sourceBitmap, 0, -offset, paint);

                sourceView.setDrawingCacheEnabled(false);

                destPath = DisplayUtils.saveScreenshot(owner.getApplicationContext(), targetBitmap,
                        "screenshot_advise_");

                if (!sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
            }
        } catch (Exception e) {
            // Do nothing
        }
        return destPath;
    }

}
