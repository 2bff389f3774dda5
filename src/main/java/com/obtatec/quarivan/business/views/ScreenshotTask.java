/*
 * Turns a captured screen bitmap into a saved screenshot file and returns the path, or null. It
 * crops the status bar and any navigation bar, draws an app background scaled to fill the result,
 * then draws the capture over it. Any exception is logged and turns the drawing cache off.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.device.NavigationBarUtils;

import java.util.concurrent.Callable;

class ScreenshotTask implements Callable
{
	final WeatherblockView owner;

	final Bitmap capturedBitmap;

	final View view;

	ScreenshotTask(WeatherblockView weatherblockView, Bitmap bitmap, View view)
	{
		owner = weatherblockView;
		capturedBitmap = bitmap;
		this.view = view;
	}

	@Override
	public Object call()
	{
		return captureScreen();
	}

	public String captureScreen()
	{
		try
		{
			if (capturedBitmap != null)
			{
			    int statusBarHeight = DisplayUtils.getStatusBarHeight(owner.mContext);
				int srcWidth = capturedBitmap.getWidth();
				// E.g. a 1080x1920 capture with a 72 px status bar and a 126 px navigation bar
				// gives a 1080x1722 result.
				int srcHeight = capturedBitmap.getHeight() - statusBarHeight;
				if (NavigationBarUtils.hasNavigationBar())
				{
					srcHeight -= NavigationBarUtils.getNavigationBarHeight();
				}
				Bitmap resultBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
				Bitmap backgroundBitmap = AppDataHolder.getInstance().getBitmapBackgroundAlt();
				Canvas canvas = new Canvas(resultBitmap);
				Paint paint = new Paint();
				// The scale is separate per axis, so the background is stretched to fill the
				// result exactly, whatever its aspect ratio.
				float scaleWidth = ((float) srcWidth) / backgroundBitmap.getWidth();
				float scaleHeight = ((float) srcHeight) / backgroundBitmap.getHeight();
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				canvas.drawBitmap(backgroundBitmap, matrix, paint);
				// Drawing at -statusBarHeight shifts the capture up so the status bar rows fall
				// outside the result; any navigation bar rows fall off the bottom.
				canvas.drawBitmap(capturedBitmap, 0, -statusBarHeight, paint);
				view.setDrawingCacheEnabled(false);

				String path = DisplayUtils.saveScreenshot(owner.mContext, resultBitmap, "screenshot_main_");
				// Recycled after a save, and also when anything throws, so the capture must not be used once call returns.
				if (!capturedBitmap.isRecycled())
				{
					capturedBitmap.recycle();
				}
				return path;
			}
		}
		catch (Exception e)
		{
			Log.e("ScreenshotTask", "Screenshot could not be saved", e);
			// The capture is the view's drawing cache: turning the cache off recycles it and
			// keeps the view from reusing a recycled bitmap.
			view.setDrawingCacheEnabled(false);
		}
		// Also returned when no capture was given.
		return null;
	}
}
