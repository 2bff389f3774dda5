/*
 * Scrolls the scroll_bg bitmap sideways through the middle third of the screen and wraps it, so
 * the end of the bitmap meets its start. update sets the alpha, moves the scroll position 2 px,
 * and works out one or two source and destination rectangle pairs. draw then blits those pairs.
 * The rectangles start empty, so nothing shows until update has run.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obtatec.quarivan.R;

public class SlideEffect implements FullScreenEffect {

	/**
	 * Scroll position, running from SCREEN_WIDTH up to about bitmapWidth + SCREEN_WIDTH, then
	 * pulled back by bitmapWidth.
	 */
	private int mRight;
	private int bitmapWidth;
	private int bitmapHeight;
	private Rect srcRectA = new Rect();
	private Rect dstRectA = new Rect();
	private Rect srcRectB = new Rect();
	private Rect dstRectB = new Rect();
	private Paint mPaint;
	private static final float SCROLL_STEP_F = 2.0F;
	private int bandOffset;
	
	public SlideEffect(Context context) {
		initScroll();
	}

	private void initScroll() {
		bitmapHeight = IMAGE_LOADER.getBitmap(R.drawable.scroll_bg).getHeight();
		bitmapWidth = IMAGE_LOADER.getBitmap(R.drawable.scroll_bg).getWidth();
		bandOffset = SCREEN_HEIGHT / 3;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		// Alpha starts at 0, so the band stays invisible until update supplies an alpha.
		mPaint.setAlpha(0);
		mRight = SCREEN_WIDTH;
	}

	@Override
	public void draw(Canvas canvas) {
		// Past bitmapWidth, the visible window spans the bitmap's seam, so the band is drawn in
		// two pieces.
		if (mRight > bitmapWidth) {
			canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.scroll_bg),
					srcRectB, dstRectB, mPaint);
			canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.scroll_bg),
					srcRectA, dstRectA, mPaint);
		} else {
			canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.scroll_bg),
					srcRectA, dstRectA, mPaint);
		}
	}

	@Override
	public void recycle() {
		
	}

	@Override
	public void update(int alpha) {
		mPaint.setAlpha(alpha);
		// Example: with bitmapWidth 1000 and SCREEN_WIDTH 720, mRight climbs to 1718 or 1719 in 2
		// px steps and then drops back by 1000.
		if (mRight <= (bitmapWidth + SCREEN_WIDTH) - SCROLL_STEP_F) {
			mRight = (int) (mRight + SCROLL_STEP_F);
		} else {
			mRight = mRight - bitmapWidth;
		}
		if (mRight > bitmapWidth) {
			// Example: with bitmapWidth 1000, SCREEN_WIDTH 720 and mRight 1200, the last 200 px of
			// the bitmap (800..1000) fill screen x 0..200, and pixels 0..520 fill x 200..720.
			srcRectA.set(bitmapWidth - (mRight - bitmapWidth), 0, bitmapWidth,
					bitmapHeight);
			dstRectA.set(0, bandOffset, mRight - bitmapWidth, SCREEN_HEIGHT - bandOffset);

			srcRectB.set(0, 0, SCREEN_WIDTH - mRight + bitmapWidth,
					bitmapHeight);
			dstRectB.set(mRight - bitmapWidth, bandOffset, SCREEN_WIDTH,
					SCREEN_HEIGHT - bandOffset);
		} else {
			// A single slice of SCREEN_WIDTH pixels, starting at bitmapWidth - mRight, fills the
			// whole band.
			srcRectA.set(bitmapWidth - mRight, 0, bitmapWidth - mRight
					+ SCREEN_WIDTH, bitmapHeight);
			dstRectA.set(0, bandOffset, SCREEN_WIDTH, SCREEN_HEIGHT
					- bandOffset);
		}
	}

	@Override
    public void onPointsChanged(int[] contactPoints) {
    }
}
