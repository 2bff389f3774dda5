/*
 * Crops a captured screen bitmap to drop the status bar and, when present, the navigation bar,
 * then saves the result and returns its file name. It is a Callable, so the caller gets the name
 * from a Future; null means that no screenshot was given or that some step threw.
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

class AdviseScreenshotTask implements Callable<String> {
	final WeatherInfoAdviseActivity activity;
	final Bitmap screenshot;
	final View view;

	AdviseScreenshotTask(final WeatherInfoAdviseActivity activity,
			final Bitmap screenshot, final View view) {
		this.activity = activity;
		this.screenshot = screenshot;
		this.view = view;
	}

	@Override
	public String call() {
		String fileName = null;
		try {
			if (screenshot != null) {
				int screenHeight = DisplayUtils
						.getStatusBarHeight(activity
								.getApplicationContext());
				int bitmapWidth = screenshot.getWidth();
				// screenHeight holds the status bar height; a 1080x1920 capture with a 72 px
				// status bar and a 144 px navigation bar gives 1080x1704, and bars taller than the
				// capture make createBitmap throw, so call returns null.
				int bitmapHeight = screenshot.getHeight() - screenHeight;
				if (NavigationBarUtils.hasNavigationBar()) {
					bitmapHeight -= NavigationBarUtils.getNavigationBarHeight();
				}
				final Bitmap screenBitmap = Bitmap.createBitmap(bitmapWidth,
						bitmapHeight, Bitmap.Config.ARGB_8888);
				final Canvas canvas = new Canvas(screenBitmap);
				Paint paint = new Paint();
				// Shift up to cut off the status bar
				canvas.drawBitmap(screenshot, 0, -screenHeight, paint);
				view.setDrawingCacheEnabled(false);
				fileName = DisplayUtils.saveScreenshot(activity
						.getApplicationContext(), screenBitmap,
						"screenshot_advise_");
				if (!screenshot.isRecycled()) {
					screenshot.recycle();
				}
			}
		} catch (Exception e) {
			Log.e("AdviseScreenshotTask", "Screenshot could not be saved", e);
			view.setDrawingCacheEnabled(false);
			return null;
		}
		return fileName;
	}

}
