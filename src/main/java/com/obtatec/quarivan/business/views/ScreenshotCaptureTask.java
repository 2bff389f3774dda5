/*
 * Runs as a worker task that turns a captured screen bitmap into a saved screenshot file and
 * returns the file path. It crops off the status bar, and the smart bar when there is one. It
 * draws the app's secondary bitmap stretched to fill the result as a backdrop, then draws the
 * capture on top, shifted up. Finally it saves the result and recycles the source. A null source
 * or any exception gives null.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.display.SmartBarHelper;

import java.util.concurrent.Callable;

class ScreenshotCaptureTask implements Callable<String> {
    final WeatherblockView owner;
    final Bitmap sourceBitmap;
    final View targetView;

    ScreenshotCaptureTask(WeatherblockView owner, Bitmap bitmap, View view) {
        this.owner = owner;
        this.sourceBitmap = bitmap;
        this.targetView = view;
    }

    @Override
    public String call() {
        try {
            if (sourceBitmap != null) {
                int statusBarHeight = WeatherUtils
                        .getStatusBarHeightWithContext(owner.context);

                int newWidth = sourceBitmap.getWidth();
                // For example, a 1080x1920 capture with a 72 px status bar and no smart bar gives
                // a 1080x1848 result.
                int newHeight = sourceBitmap.getHeight() - statusBarHeight;
                if (SmartBarHelper.hasSmartBar()) {
                    newHeight = newHeight - SmartBarHelper.getSmartBarHeight();
                }
                // 创建一个宽度与SRC相同、去掉状态栏高度的位图
                Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight,
                        Bitmap.Config.ARGB_8888);

                Bitmap secondBitmap = AppRuntime.getInstance()
                        .getSecondaryBitmap();
                Canvas cv = new Canvas(bitmap);
                Paint paint = new Paint();

                // Separate x and y factors stretch the backdrop to exactly the output size, so its
                // aspect ratio can change.
                float wx = (float) newWidth / (float) secondBitmap.getWidth();
                float wy = (float) newHeight / (float) secondBitmap.getHeight();

                // 截图和背景图对比，长和宽度的比例
                Matrix matrix = new Matrix();
                matrix.postScale(wx, wy); // 长和宽放大缩小的比例
                cv.drawBitmap(secondBitmap, matrix, paint);
                // Drawing at a negative y pushes the status bar above the canvas, which cuts it
                // off; the smart bar at the bottom falls outside the shorter bitmap.
                cv.drawBitmap(sourceBitmap, 0, -statusBarHeight, paint);

                targetView.setDrawingCacheEnabled(false);

                String path = WeatherUtils
                        .saveScreenshot(owner.context,
                                bitmap,
                                "screenshot_main_");

                // The source is recycled after a save; if an exception occurs, the catch turns off
                // the view's drawing cache, which holds it.
                if (!sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
                return path;
            }
        } catch (Exception e) {
            Log.e("ScreenshotCaptureTask", "Screenshot could not be saved", e);
            targetView.setDrawingCacheEnabled(false);
            return null;
        }

        return null;
    }
}
