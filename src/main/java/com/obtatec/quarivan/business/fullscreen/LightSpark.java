/*
 * A sparkle sprite for the sun-night effect that shrinks from full size to nothing at a random
 * spot in the top half of the screen, then reappears at a new spot. It draws positions from the
 * owner's Random, and update rebuilds the public matrix that the owner draws with.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Matrix;
import android.graphics.Point;

import com.obtatec.quarivan.R;

class LightSpark {

	private Point position;
	private Point center;
	private float scale;
	Matrix matrix;
	final SunnightFullScreenEffect owner;
	private static final float MAX_SCALE = 1.0F;
	private static final float FADE_STEP = 0.03F;

	LightSpark(SunnightFullScreenEffect aSunNightFullScreenEffect) {
		owner = aSunNightFullScreenEffect;
		scale = MAX_SCALE;
		matrix = new Matrix();
		position = new Point();
		center = new Point();
		position.x = aSunNightFullScreenEffect.random.nextInt(FullScreenEffect.SCREEN_WIDTH);
		position.y = aSunNightFullScreenEffect.random.nextInt(FullScreenEffect.SCREEN_HEIGHT / 2);
		// center is half the star_turning bitmap size, the offset the shrinking image closes in
		// on.
		center.x = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.star_turning).getWidth() / 2;
		center.y = FullScreenEffect.IMAGE_LOADER.getBitmap(R.drawable.star_turning).getHeight() / 2;
	}

	void update() {
		// scale starts at 1.0 and drops 0.03 per call, so roughly 34 shrinking frames pass before
		// it reaches zero or below and the sparkle respawns.
		if (scale <= MAX_SCALE && scale > 0.0F) {
			// shrink towards the centre of the sparkle
			matrix.setTranslate(position.x + (1.0F - scale) * center.x, position.y + (MAX_SCALE - scale) * center.y);
			// The scale is applied before the translation, so the image shrinks about its own
			// top-left corner, and the (1 - scale) * center shift keeps it centred.
			matrix.preScale(scale, scale);
			scale -= FADE_STEP;
		} else {
			// The matrix is not touched on this frame, so the last shrunk transform is drawn once
			// more.
			scale = MAX_SCALE;
			position.x = owner.random.nextInt(FullScreenEffect.SCREEN_WIDTH);
			position.y = owner.random.nextInt(FullScreenEffect.SCREEN_HEIGHT / 2);
		}
	}
	
}
