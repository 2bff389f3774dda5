/*
 * Runs the snow effect: it holds the shared Random and the status-bar height that its
 * SnowRenderer, layers and flakes read, and passes each frame's update, draw and recycle on to the
 * renderer. The first constructor works out the status bar from display density, and the second
 * asks DisplayUtils. The renderer sets the layer alphas itself.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

import java.util.Random;

public class SnowFullScreenEffect implements FullScreenEffect{

	/**
	 * Seeded with the current time; the layers and flakes read it through owner for positions,
	 * speeds and spin.
	 */
	Random random = new Random(System.currentTimeMillis());
	/**
	 * Subtracted from SCREEN_HEIGHT to size the renderer's buffer and each flake's fall limit.
	 */
	int statusBarHeight;
	private static final String TAG = "Weather_SnowFullScreenNewEffect";

	private SnowRenderer renderer;
	public SnowFullScreenEffect(Context context, int weatherCode) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		// Example: a density of 3.0 gives ceil(25 * 3.0) = 75 px.
		float scale = context.getResources().getDisplayMetrics().density; 
		// assumes a 25dp status bar
		statusBarHeight = (int) Math.ceil(25 * scale);

		Logger.log(TAG, "mScreenWidth = " + SCREEN_WIDTH 
				+ ",mScreenHeight = " + SCREEN_HEIGHT 
				+ ", mStatusBarHeight = " + statusBarHeight);

		// statusBarHeight must be set before this line, because the renderer and every flake it
		// creates read it while they are built.
		renderer = new SnowRenderer(this, weatherCode);
	}
	
	public SnowFullScreenEffect(Context context, int weatherCode, int[] screenPoints) {
		statusBarHeight = DisplayUtils.getStatusBarHeight(context);
		Logger.log(TAG, "mScreenWidth = " + SCREEN_WIDTH 
				+ ",mScreenHeight = " + SCREEN_HEIGHT 
				+ ", mStatusBarHeight = " + statusBarHeight);
		renderer = new SnowRenderer(this, weatherCode);
	}

	@Override
	public void update(int alpha) {
		renderer.update();
	}

	@Override
	public void draw(Canvas canvas) {
		if (renderer != null) {
			renderer.draw(canvas);
		}
	}

	@Override
	public void recycle() {
		// After recycle the renderer is null: draw is guarded and does nothing, but update
		// dereferences the renderer, so update must not follow recycle.
		if (renderer != null) {
			renderer.recycle();
			renderer = null;
		}
	}

	@Override
	public void onPointsChanged(int[] screenPoints) {
	}
}
