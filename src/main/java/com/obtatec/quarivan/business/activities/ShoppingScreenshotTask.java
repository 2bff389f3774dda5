/*
 * Crops a captured bitmap to the area under the action bar, saves it as a file and returns its
 * path. It returns null when the bitmap is null or any step throws.
 */
package com.obtatec.quarivan.business.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.util.concurrent.Callable;

class ShoppingScreenshotTask implements Callable<String> {

	private final ShoppingFragmentActivity activity;

	private final Bitmap bitmap;

	private final int height;

	private final View view;

	ShoppingScreenshotTask(ShoppingFragmentActivity activity, Bitmap bitmap,
			int height, View view) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.height = height;
		this.view = view;
	}

	@Override
	public String call() {
		return captureScreenshot();
	}

	public String captureScreenshot() {
		try {
			if (bitmap != null) {
				int statusBarHeight = DisplayUtils
						.getStatusBarHeight(activity.getApplicationContext());
				int width = bitmap.getWidth();
				int mheight = height;
				// The pager's top gives the offset to cut away, and below API 19 the status bar
				// height is added. For example, a 150 px top and a 50 px status bar on API 18
				// shift the source up 200 px.
				int actionbarHeight = activity.viewPager.getTop();
				if (Build.VERSION.SDK_INT < 19) {
					actionbarHeight += statusBarHeight;
				}
				Bitmap resultBitmap = Bitmap.createBitmap(width, mheight,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(resultBitmap);
				Paint paint = new Paint();
				canvas.drawBitmap(bitmap, 0, -actionbarHeight, paint);
				view.setDrawingCacheEnabled(false);
				String filePath = DisplayUtils.saveScreenshot(
						activity.getApplicationContext(), resultBitmap,
						"screenshot_advise_");
				// The source bitmap is recycled here, so the caller must not use it after this
				// task succeeds.
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
				return filePath;
			}
		} catch (Exception e) {
			Log.e("ShoppingScreenshotTask", "Screenshot could not be saved", e);
			view.setDrawingCacheEnabled(false);
		}
		return null;
	}
}
