/*
 * Shows the morning background with a rays image turning over it about a fixed pivot, and draws
 * both through fadeInPaint. update stores the caller's alpha, moves the angle on, and raises
 * mPaint's alpha by 5 per frame. draw multiplies that alpha with the caller's, so the scene fades
 * in on both. The rotation advances 2 degrees per update while the caller's alpha is 255 and 1
 * degree otherwise.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.obtatec.quarivan.R;

public class SunnyFullScreenEffect implements FullScreenEffect {

	private Paint mPaint;
	private int offset[] = { 0, 0 };
	private int angle = 0;
	private int alpha = 0;
	private int currentAlpha;
	private static final int FRAME_COUNT = 30;
	private Paint fadeInPaint = new Paint();
	private Paint dimPaint = new Paint();
	private static final int ROTATE_INCREMENT = 1;
	private static final int FADE_END_FRAME = 240;
	private static final int ALPHA_STEP = 17;
	private static final int ALPHA_FADE_STEP = 5;
	private static final int ROTATE_STEP = 1;
	private static final int SUN_ALPHA = 105;
	private int pivotX;
	private int pivotY;
	private Matrix mMatrix;

	private static final String TAG = "Weather_SunnyFullScreen";
	private static final int SPOT_WIDTH_REF = 250;
	private static final int SPOT_HEIGHT_REF = 242;
	
	private static final int REFERENCE_WIDTH = 1080;
	private static final int REFERENCE_HEIGHT = 1080;
	
	public SunnyFullScreenEffect(Context context) {
		fadeInPaint.setAntiAlias(true);
		fadeInPaint.setAlpha(0);

		currentAlpha = 255;

		dimPaint.setAntiAlias(true);
		dimPaint.setAlpha(currentAlpha);

		mMatrix = new Matrix();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setAlpha(105);
		// The pivot scales a fixed 250 x 242 point from a 1080 x 1080 reference onto the real
		// bitmap; example: a 720 x 1920 bitmap gives 166 x 430 after integer division.
		pivotX = IMAGE_LOADER.getBitmap(R.drawable.morning_bg).getWidth()
				* SPOT_WIDTH_REF / REFERENCE_WIDTH;
		pivotY = IMAGE_LOADER.getBitmap(R.drawable.morning_bg).getHeight()
				* SPOT_HEIGHT_REF / REFERENCE_HEIGHT;
	}
	
	@Override
	public void update(int alpha) {
		this.alpha = alpha;
		fadeInPaint.setAlpha(this.alpha);
		// Resets a completed turn to 0 before stepping, including the 360 left by the second step
		// below.
		if (angle % 360 == 0) {
			angle = 0;
		}
		angle = angle + ROTATE_STEP;

		if (this.alpha == 255) {
			// With alpha held at 255 from the start, this check sees the odd angles 211 to 239,
			// fifteen frames, so 15 x 17 takes currentAlpha from 255 to 0 on the first turn.
			if (angle > 210
					&& angle <= FADE_END_FRAME) {
				currentAlpha = currentAlpha - ALPHA_STEP;
			}
			dimPaint.setAlpha(currentAlpha);
		}
		// A second step at full alpha doubles the turning speed; draw takes angle % 360, so the
		// drawn rotation stays within one turn.
		if (255 == alpha) {
			angle = angle + ROTATE_STEP;
			if (angle == 360) {
				angle = 0;
			}
		}
		// mPaint starts at 105, so 30 steps of 5 bring it exactly to 255, where it stops.
		if (mPaint.getAlpha() < 255) {
			mPaint.setAlpha(mPaint.getAlpha() + ALPHA_FADE_STEP);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Example: with a caller alpha of 255 and mPaint at 105, both images draw at 105; with the
		// caller at 128 and mPaint at 255, at 128.
		fadeInPaint.setAlpha(alpha * mPaint.getAlpha() / 255);
		canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.morning_bg),
				offset[0], offset[1], fadeInPaint);
		mMatrix.reset();
		// offset stays {0, 0}, so the rays sit on the background and rotate about the pivot in
		// screen coordinates.
		mMatrix.postTranslate(offset[0], offset[1]);
		mMatrix.postRotate((angle) % 360, pivotX, pivotY);
		canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.morning_rays),
				mMatrix, fadeInPaint);
	}

	@Override
	public void recycle() {
		// update and draw both read mPaint, so neither may be called after recycle.
		mPaint = null;
	}

    @Override
    public void onPointsChanged(int[] contactPoints) {
    }
}
