/*
 * A single rotating snowflake. It starts at a random x just above the top edge and moves by a
 * fixed speed each frame until it reaches fallLimit near the bottom, where it stops and is marked
 * not alive. update rebuilds its matrix each frame as a rotation about the bitmap centre followed
 * by a translation, and draw combines that matrix with the layer's. SnowLayer checks the replaced
 * flag so each landed flake spawns one successor.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

class Snowflake {

	final SnowFullScreenEffect owner;
	private Bitmap bitmap;
	private Matrix mMatrix;
	private int mAngle;
	private int speedX;
	private int speedY;
	private int bitmapHeight;
	private Point position;
	private Point pivot;
	private int fallLimit;
	private boolean alive;
	private static final int ANGLE_STEP = 2;
	private boolean replaced;
	
	Snowflake(SnowFullScreenEffect full, Bitmap flakeBitmap, int dx, int dy) {
		owner = full;
		alive = true;
		position = new Point();
		pivot = new Point();
		init();
		bitmap = flakeBitmap;
		bitmapHeight = bitmap.getHeight();
		pivot.x = bitmap.getWidth() / 2;
		pivot.y = bitmap.getHeight() / 2;
		speedX = dx;
		speedY = dy;
		mMatrix = new Matrix();
		// The lowest y a flake may reach; example: a 1920 px screen with a 75 px status bar and a
		// 40 px bitmap gives 1920 - 75 - 40 - 5 = 1800.
		fallLimit = FullScreenEffect.SCREEN_HEIGHT - full.statusBarHeight - bitmapHeight - 5;
		replaced = false;
	}

	final void draw(Canvas canvas, Paint paint, Matrix aMatrix) {
		// preConcat applies the layer's camera matrix to the bitmap before the flake's own
		// rotation and translation.
		mMatrix.preConcat(aMatrix);
		// Flakes at y 10 or above the screen top are skipped, so they only show once they have
		// entered the screen.
		if (position.y > 10){
			canvas.drawBitmap(bitmap, mMatrix, paint);
		}
		// The reset keeps the layer matrix from piling up if draw runs again before the next
		// update.
		mMatrix.reset();
	}

	final int getPositionY() {
		return position.y;
	}

	private void init() {
		position.x = owner.random.nextInt(FullScreenEffect.SCREEN_WIDTH);
		// Starts 0 to 69 px above the top edge, so flakes in a batch enter at staggered times.
		position.y = -owner.random.nextInt(70);
		mAngle = owner.random.nextInt(360);
	}

	final boolean isAlive() {
		return alive;
	}

	final void recycle() {
		bitmap = null;
	}

	final void update() {
		mAngle += ANGLE_STEP;
		mAngle %= 360;
		mMatrix.reset();
		if (position.y < fallLimit) {
			position.x += speedX;
			position.y += speedY;
			mMatrix.postRotate(mAngle, pivot.x, pivot.y);
		} else {
			alive = false;
		}
		// A flake that drifts off either side is restarted at the top with a new x, height and
		// angle rather than being marked dead.
		if (position.x < 0 || position.x > FullScreenEffect.SCREEN_WIDTH
				|| position.y > FullScreenEffect.SCREEN_HEIGHT) {
			init();
		}
		mMatrix.postTranslate(position.x, position.y);
	}

	final Snowflake spawnReplacement() {
		// The successor gets the same bitmap and speeds but a fresh random start from init.
		replaced = true;
		return new Snowflake(owner, bitmap, speedX, speedY);
	}

	public boolean isReplaced() {
		return replaced;
	}

}
