/*
 * One depth layer of falling snowflakes that share a bitmap and the renderer's Paint. Flakes are
 * released five at a time until mSize have been spawned, and each new batch waits until some flake
 * of the previous batch is below a quarter of the screen height. On every update each flake moves,
 * and each flake that lands for the first time gets a fresh successor with the same bitmap and
 * speed. Landed flakes stay in the list and are still drawn where they stopped.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;

class SnowLayer {
	final SnowFullScreenEffect owner;
	private ArrayList flakes;
	private ArrayList fallenFlakes;
	private ArrayList currentBatch;
	private Paint mLayerPaint;
	private int mSize;
	private int spawnedCount;
	private Bitmap mBitmap;
	private static final int BATCH_SIZE = 5;

	SnowLayer(SnowFullScreenEffect aSnowFullScreenEffect,
			int aSize, Bitmap aBitmap, Paint alayerPaint) {
		owner = aSnowFullScreenEffect;
		spawnedCount = 0;
		flakes = new ArrayList();
		fallenFlakes = new ArrayList();
		currentBatch = new ArrayList();
		mLayerPaint = alayerPaint;
		mSize = aSize;
		mBitmap = aBitmap;
		spawnBatch();
	}

	final void draw(Canvas canvas, Matrix aMatrix, int alpha) {
		// The Paint is shared by all layers, so each layer sets its own alpha right before
		// drawing.
		mLayerPaint.setAlpha(alpha);
		for (Iterator iterator = flakes.iterator(); iterator.hasNext();) {
			Snowflake snowflake = (Snowflake) iterator.next();
			snowflake.draw(canvas, mLayerPaint, aMatrix);
		}

	}

	final void recycle() {
		Snowflake snowflake;
		// The loop's update clause recycles each flake after the body has fetched it.
		for (Iterator iterator = flakes.iterator(); iterator.hasNext(); snowflake
				.recycle())
			snowflake = (Snowflake) iterator.next();

		for (Iterator iterator = fallenFlakes.iterator(); iterator.hasNext(); snowflake
				.recycle())
			snowflake = (Snowflake) iterator.next();

		for (Iterator iterator = currentBatch.iterator(); iterator.hasNext(); snowflake
				.recycle())
			snowflake = (Snowflake) iterator.next();

		// The lists are nulled here, so the layer must not be updated or drawn after recycle.
		flakes.clear();
		flakes = null;
		fallenFlakes.clear();
		fallenFlakes = null;
		currentBatch.clear();
		currentBatch = null;
	}

	final void update() {
		// fallenFlakes is reused each frame as a scratch list of successors.
		fallenFlakes.clear();
		for (Iterator iterator = flakes.iterator(); iterator.hasNext();) {
			Snowflake s = (Snowflake) iterator.next();
			s.update();
			// The replaced flag makes sure a landed flake, which keeps failing isAlive on later
			// frames, spawns only one successor.
			if (!s.isAlive() && !s.isReplaced()) {
				fallenFlakes.add(s.spawnReplacement());
			}
		}

		// Successors are added after the loop, because adding to flakes while iterating it would
		// throw ConcurrentModificationException.
		flakes.addAll(fallenFlakes);
		// spawnBatch adds 5 at a time, so this stop test matches only when mSize is a multiple of
		// 5, as every size SnowRenderer passes is.
		if ((mSize != spawnedCount) && (needsNewBatch())) {
			spawnBatch();
		}
	}

	private void spawnBatch() {
		currentBatch.clear();
		for (int i = 0; i < BATCH_SIZE; i++) {
			int j;
			int k;
			SnowFullScreenEffect snowfulscreeneffect;
			Bitmap bitmap;
			snowfulscreeneffect = owner;
			// 5 - nextInt(11) lies in -5..5, and halving truncates toward zero, so horizontal
			// speed is -2..2 with 0 the likeliest; example: a roll of 8 gives k = -3 and dx = -1.
			j = snowfulscreeneffect.random.nextInt(11);
			k = 5 - j;
			snowfulscreeneffect = owner;
			j = snowfulscreeneffect.random.nextInt(10);
			// nextInt(10) + 2 lies in 2..11, so vertical speed after halving is 1..5 px per frame;
			// example: a roll of 7 gives 9 and dy = 4.
			j += 2; 
			bitmap = mBitmap;
			Snowflake s = new Snowflake(owner, bitmap, k / 2, j / 2);
			flakes.add(s);
			currentBatch.add(s);
		}
		spawnedCount += BATCH_SIZE;
	}

	private boolean needsNewBatch() {
		boolean result = false;
		int lowestFlake = 0;
		for (Iterator iterator = currentBatch.iterator(); iterator.hasNext();) {
			Snowflake snowflake = (Snowflake) iterator.next();
			int nextFlake = snowflake.getPositionY();
			lowestFlake = lowestFlake >= nextFlake ? lowestFlake : nextFlake;
		}
		// Example: on a 1920 px screen the next batch starts once some flake of the current batch
		// is below y = 480.
		return lowestFlake > (FullScreenEffect.SCREEN_HEIGHT / 4) ? true : result;
	}

}
