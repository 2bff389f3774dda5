/*
 * Paints a night scene from back to front: a screen-sized background, an overlay, seven fixed
 * stars, three shrinking sparkles, a landscape strip that scrolls and wraps horizontally, and a
 * light flare that crosses the screen diagonally from the top right. update applies the given
 * alpha to the one Paint, moves the landscape 2 px and the flare 20 px left and driftY px down,
 * and advances every sparkle. random is created in initPaint and read by LightSpark's constructor,
 * so initPaint must run before initSprites.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class SunnightFullScreenEffect implements FullScreenEffect{

	private int offset = 0;

	private int bitmapWidth;
	private int bitmapHeight;
	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();
	private Paint mPaint = new Paint();
	private static final int SCROLL_STEP = 2;
	private int driftY;
	private Point flarePosition = new Point();
	private static final int SCROLL_SPEED = 20;
	Random random;
	private static final int STAR_COUNT = 7;
	private static final int SPARKLE_COUNT = 3;
	private static final String TAG = "Weather_SunnightFullscreen";
	private ArrayList stars = new ArrayList();
	private ArrayList sparkles = new ArrayList();

	public SunnightFullScreenEffect(Context context) {
		initReserved();
		initPaint();
		initSprites();
	}

	private void initReserved() {
	}

	private void initPaint() {
		mPaint.setAntiAlias(true);
		random = new Random();
	}

	private void initSprites() {
		bitmapWidth = IMAGE_LOADER.getBitmap(R.drawable.land_with_lake_and_moutins_long).getWidth();
		bitmapHeight = IMAGE_LOADER.getBitmap(R.drawable.land_with_lake_and_moutins_long).getHeight();
		flarePosition.x = SCREEN_WIDTH;
		flarePosition.y = -IMAGE_LOADER.getBitmap(R.drawable.light_flare).getHeight();
		// The flare drops half the screen plus its own height while it moves a screen width plus
		// its own width; example: a 1080x1920 screen and a 200x200 flare give 20 * 1160 / 1280 =
		// 18 px per frame after truncation.
		driftY = (int) (1.0F * (SCROLL_SPEED * (SCREEN_HEIGHT / 2 + IMAGE_LOADER.
				getBitmap(R.drawable.light_flare).getHeight())) / (SCREEN_WIDTH + IMAGE_LOADER.
						getBitmap(R.drawable.light_flare).getWidth()));
		// Stars get y values within the top half of the landscape bitmap's height, and nextInt
		// needs this to be positive, so the bitmap must be at least 2 px tall.
		int i = bitmapHeight / 2;
		for (int j = 0; j < STAR_COUNT; j++) {
			Point point = new Point();
			point.x = random.nextInt(SCREEN_WIDTH);
			point.y = random.nextInt(i);
			stars.add(point);
		}

		for (int index = 0; index < SPARKLE_COUNT; index++) {
			sparkles.add(new LightSpark(this));
		}
	}

	@Override
	public void update(int alpha) {
		mPaint.setAlpha(alpha);
		// offset climbs in 2 px steps until it reaches bitmapWidth, then drops back by
		// bitmapWidth.
		if (offset < bitmapWidth) {
			offset += SCROLL_STEP;
		} else {
			offset -= bitmapWidth;
		}
		// The flare keeps moving until it is a full screen width past the left edge, then restarts
		// just above the top right corner.
		if (flarePosition.x < -1 * SCREEN_WIDTH) {
			flarePosition.x = SCREEN_WIDTH;
			flarePosition.y = -IMAGE_LOADER.getBitmap(R.drawable.light_flare).getHeight();
		} else {
			flarePosition.x = flarePosition.x - SCROLL_SPEED;
			flarePosition.y = flarePosition.y + driftY;
		}
		for (Iterator iterator = sparkles.iterator(); iterator.hasNext();) {
			LightSpark sp = (LightSpark) iterator.next();
			sp.update();
		}

	}


	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(IMAGE_LOADER.getBitmapScaled(
				R.drawable.sunnight_bg, SCREEN_WIDTH, SCREEN_HEIGHT), 0.0F, 0.0F, mPaint);
		canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.sunnight_overlay), 
				0.0F, 0.0F, mPaint);
		for (Iterator iterator = stars.iterator(); iterator.hasNext();) {
			Point p = (Point) iterator.next();
			// The turning and static star bitmaps are stacked at the same point.
			canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.star_turning), 
					p.x, p.y, mPaint);
			canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.star_static), 
					p.x, p.y, mPaint);
		}

		for (Iterator iterator = sparkles.iterator(); iterator.hasNext();) {
			LightSpark sp = (LightSpark) iterator.next();
			canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.star_static), 
					sp.matrix, mPaint);
		}
		
        // the scrolling landscape wraps around, so it is drawn in one or two pieces
        if (offset >= SCREEN_WIDTH) {
        	 // Example: with bitmapWidth 3000, SCREEN_WIDTH 1080 and offset 1500, bitmap pixels
        	 // 1500..2580 fill the whole width.
        	 srcRect.set(bitmapWidth - offset, 0, bitmapWidth - offset + SCREEN_WIDTH, bitmapHeight);
        	 dstRect.set(0, 0, SCREEN_WIDTH, bitmapHeight);
        	 canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.land_with_lake_and_moutins_long), 
        			 srcRect, dstRect, mPaint);
        } else {
        	 // Example: with offset 500, the bitmap's last 500 px fill x 0..500, and its first 580
        	 // px fill x 500..1080.
        	 srcRect.set(bitmapWidth - offset, 0, bitmapWidth, bitmapHeight);
        	 dstRect.set(0, 0, offset, bitmapHeight);
        	 canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.land_with_lake_and_moutins_long), 
        			 srcRect, dstRect, mPaint);
        	 srcRect.set(0, 0, SCREEN_WIDTH - offset, bitmapHeight);
        	 dstRect.set(offset, 0, SCREEN_WIDTH, bitmapHeight);
        	 canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.land_with_lake_and_moutins_long), 
        			 srcRect, dstRect, mPaint);
        }
        
		canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.light_flare), flarePosition.x, flarePosition.y, mPaint);
	}

	@Override
	public void recycle() {
		
	}

    @Override
    public void onPointsChanged(int[] contactPoints) {
    }
}
