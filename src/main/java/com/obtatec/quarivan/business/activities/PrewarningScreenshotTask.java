/*
 * Crops a full-screen bitmap of the prewarning page to the area below the status bar and above any
 * navigation bar. It saves the result through DisplayUtils.saveScreenshot and returns the file
 * path, or null. call only delegates to captureScreenshot, and a successful save recycles the
 * source bitmap, so the bitmap cannot be used again afterwards.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.device.NavigationBarUtils;

import java.util.concurrent.Callable;

/**
 * 分享预警信息时截图使用的任务，去掉状态栏和导航栏后保存截图。
 */
class PrewarningScreenshotTask implements Callable {
    final PrewarningActivity activity;
    final Bitmap screenshot;
    final View view;
    
    /**
     * 构造函数，初始化Activity的截图线程任务。
     * 
     * @param activity 使用本任务的Activity对象
     * @param bitmap 被截取的图片的bitmap对象
     * @param view 被截取的View
     */
    PrewarningScreenshotTask(PrewarningActivity activity, Bitmap bitmap, View view) {
        this.activity = activity;
        screenshot = bitmap;
        this.view = view;
    }
    
    /**
     * 执行截图。
     * 
     * @return 截图文件的路径
     */
    @Override
    public Object call() {
        return captureScreenshot();
    }

    /**
     * 对View截图。
     * 
     * @return 截图文件的路径，失败时为null
     */
    public String captureScreenshot() {
        String imagePath = null;
        
        try {
            Context appContext = activity.getApplicationContext();
            int statusBarHeight = DisplayUtils.getStatusBarHeight(appContext);
            // With a null bitmap nothing is saved, null is returned and the view's drawing cache
            // is left as it is.
            if (screenshot != null) {
                // 显示区域
                int screenWidth = screenshot.getWidth();
                // Example: a 1080x1920 capture with a 72 px status bar and a 144 px navigation bar
                // gives a 1080x1704 result.
                int screenHeight = screenshot.getHeight() - statusBarHeight;
                
                if (NavigationBarUtils.hasNavigationBar()) {
                    screenHeight -= NavigationBarUtils.getNavigationBarHeight();
                }
                
                Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                // Drawing at y = -statusBarHeight moves the status bar rows above the canvas, and
                // the reduced height cuts the navigation bar off the bottom.
                canvas.drawBitmap(screenshot, 0, -statusBarHeight, paint);
                
                // 关闭作图缓存
                view.setDrawingCacheEnabled(false);
                
                imagePath = DisplayUtils.saveScreenshot(activity.getApplicationContext(), 
                        bitmap, "screenshot_prewarning_");
                
                // isRecycled prevents a second recycle; if saving throws, this step is skipped and
                // the bitmap stays unrecycled.
                if (!screenshot.isRecycled()) {
                    screenshot.recycle();
                }
            }
        } catch (Exception e) {
            Log.e("PrewarningScreenshotTask", "Screenshot could not be saved", e);
            // The cache is also turned off on failure, because the exception may come before the
            // earlier call; a height of zero or less, for example, makes createBitmap throw, and
            // null is returned.
            view.setDrawingCacheEnabled(false);
        }
        
        return imagePath;
    }
}
