/*
 * Builds the snow scene. It makes up to three SnowLayers chosen by weather code, draws them each
 * frame into an offscreen ARGB bitmap as wide as the screen and as tall as the screen minus the
 * status bar, and then blits that bitmap onto the target canvas. All layers share one Paint. Each
 * layer gets a Camera-derived matrix that sets it at its own depth and an alpha that rises with
 * its index.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.Iterator;

class SnowRenderer {
	final SnowFullScreenEffect owner;
	private ArrayList layers;
	private Bitmap buffer;
	private Canvas mCanvas;
	private Camera camera;
	private Matrix layerMatrix;
	private Paint mPaint;

	SnowRenderer(SnowFullScreenEffect aSnowFullScreenEffect, int weatherCode) {
		owner = aSnowFullScreenEffect;
		layers = new ArrayList();
		mPaint = new Paint();
		createLayers(weatherCode);
		// The buffer leaves out the status-bar height and is drawn at the top-left, so it does not
		// reach the screen's bottom edge.
		int height = FullScreenEffect.SCREEN_HEIGHT - aSnowFullScreenEffect.statusBarHeight;
		buffer = Bitmap.createBitmap(FullScreenEffect.SCREEN_WIDTH, height,
				Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(buffer);
		camera = new Camera();
		layerMatrix = new Matrix();
		PaintFlagsDrawFilter paintflagsdrawfilter = new PaintFlagsDrawFilter(0,
				3);
		mCanvas.setDrawFilter(paintflagsdrawfilter);
		mPaint.setAlpha(255);
	}

	private void createLayers(int weatherCode) {
		Bitmap lightBigBitmap = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.lightsnowfallbig, 2.0F);
		Bitmap lightMidBitmap = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.lightsnowfallmid, 2.0F);
		Bitmap lightSmallBitmap = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.lightsnowfallsmall, 2.0F);
		Bitmap bigBitmap = FullScreenEffect.IMAGE_LOADER.getScaledBitmap(R.drawable.snowfallbig, 2.0F);
		// The order of adds matters: draw gives each position its own depth and alpha. Any code
		// not listed adds no layers, and draw then shows an empty, transparent buffer.
		switch (weatherCode) {
		case 1:
			layers.add(new SnowLayer(owner, 20, bigBitmap, mPaint));
			layers.add(new SnowLayer(owner, 60, lightSmallBitmap, mPaint));
			layers.add(new SnowLayer(owner, 20, lightMidBitmap, mPaint));
			break;

		case 4:
		case 29:
			layers.add(new SnowLayer(owner, 15, lightSmallBitmap, mPaint));
			layers.add(new SnowLayer(owner, 40, bigBitmap, mPaint));
			layers.add(new SnowLayer(owner, 5, lightMidBitmap, mPaint));
			break;

		case 19:
			layers.add(new SnowLayer(owner, 10, lightBigBitmap, mPaint));
			layers.add(new SnowLayer(owner, 20, lightMidBitmap, mPaint));
			layers.add(new SnowLayer(owner, 5, lightSmallBitmap, mPaint));
			break;

		case 24:
		case 26:
			layers.add(new SnowLayer(owner, 15, lightMidBitmap, mPaint));
			layers.add(new SnowLayer(owner, 30, lightSmallBitmap, mPaint));
			layers.add(new SnowLayer(owner, 10, bigBitmap, mPaint));
			break;

		default:
			break;
		}
	}

	final void draw(Canvas canvas) {
		// The buffer is cleared to transparent every frame; without this, earlier flake positions
		// would stay visible as trails.
		buffer.eraseColor(0);
		int i = 0;
		for (Iterator iterator = layers.iterator(); iterator.hasNext();) {
			SnowLayer snowlayer = (SnowLayer) iterator.next();
			camera.save();
			// Example: the three layers get z of -200, -100 and 0 and alphas of 155, 205 and 255,
			// so the last layer is fully opaque and sits at the camera's base depth.
			camera.translate(0.0F, 0.0F, i * 100 - 200);
			layerMatrix.reset();
			camera.getMatrix(layerMatrix);
			camera.restore();
			snowlayer.draw(mCanvas, layerMatrix, i * 50 + 155);
			i++;
		}

		// The layers left their own alpha on the shared Paint, so it is reset to make the buffer
		// blit fully opaque.
		mPaint.setAlpha(255);
		canvas.drawBitmap(buffer, 0.0F, 0.0F, mPaint);
	}

	public void recycle() {
		for (Iterator iterator = layers.iterator(); iterator.hasNext();) {
			SnowLayer snowlayer = (SnowLayer) iterator.next();
			snowlayer.recycle();
		}

		layers.clear();
		// layers is nulled, so update and draw must not be called after recycle.
		layers = null;
	}

	public void update() {
		for (Iterator iterator = layers.iterator(); iterator.hasNext();) {
			SnowLayer sl = (SnowLayer) iterator.next();
			sl.update();
		}
	}

}
