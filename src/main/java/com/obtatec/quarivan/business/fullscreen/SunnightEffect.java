/*
 * Draws a night-sky scene. A background scaled to the screen, a planet, twinkling dots and three
 * ray sprites lie under a flare band that loops sideways, and a sun crosses diagonally on top.
 * Each `update` sets the shared paint alpha, moves the flare sweep 3 px, moves the sun 40 px left
 * and `stepY` down, and advances every `RainMatrixHolder`. `draw` then paints the layers back to
 * front from that state. Every bitmap comes from the shared cache by resource ID on each use.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.obtatec.quarivan.R;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.Random;

public class SunnightEffect implements FullscreenLayer {
	private static final String TAG = "Weather_SunnightFullscreen";
	private static final int RAY_COUNT = 3;
	private static final int STEP_X = 40;
	private static final int STAR_COUNT = 3;
	private static final int DOT_COUNT = 7;
    private int sunWidth;
    private int sunHeight;

	private int stepY;

	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();
	private int sweepOffset = 0;
	private Paint paint = new Paint();

	private Point sunPosition = new Point();
	private ArrayList dots = new ArrayList();
	private ArrayList rays = new ArrayList();

	public SunnightEffect(Context ctx) {
		// `initPaint` has to run before `initLayout`, because it creates the `Random` used to
		// scatter the dots.
		init();
		initPaint();
		initLayout();
	}

	Random random;

	private void init() {
	}

	private void initPaint() {
		paint.setAntiAlias(true);
		random = new Random();
	}

	private void initLayout() {
		sunWidth = (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_flare_bg).getWidth();
		sunHeight = (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_flare_bg).getHeight();
		sunPosition.x = SCREEN_WIDTH;
		sunPosition.y = -1
				* (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_sunny)
						.getHeight();
		// Makes the sun's fall match its sideways travel, so it drops half a screen plus its own
		// height over the screen width plus its own width. For example, a 1080×1920 screen and a
		// 200 px sun give (960+200)·40/1280 ≈ 36 px per frame.
		stepY = (int) ((SCREEN_HEIGHT / 2 + (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_sunny).getHeight())
				* STEP_X * 1f / (SCREEN_WIDTH + (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_sunny).getWidth()));

		// The dots stay within the top half of the flare bitmap's height.
		int dotMaxHeight = sunHeight / 2;
		for (int i = 0; i < DOT_COUNT; i++) {
			Point p = new Point();
			p.x = random.nextInt(SCREEN_WIDTH);
			p.y = random.nextInt(dotMaxHeight);
			dots.add(p);
		}
		for (int i = 0; i < RAY_COUNT; i++) {
			rays.add(new RainMatrixHolder(this));
		}
	}

	@Override
	public void logPosition(int[] position) {
	}

	@Override
	public void release() {
	}

	@Override
	public void update(int alpha) {
		paint.setAlpha(alpha);
		// The sweep offset runs from 0 up to the flare width and then wraps back to 0.
		if (sweepOffset < sunWidth) {
			sweepOffset += 3;
		} else {
			sweepOffset = 0;
		}

		// The sun goes back to the top-right only after its x passes minus one screen width.
		if (sunPosition.x < SCREEN_WIDTH * -1) {
			sunPosition.x = SCREEN_WIDTH;
			sunPosition.y = -1
					* (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_sunny)
							.getHeight();
		} else {
			sunPosition.x -= STEP_X;
			sunPosition.y += stepY;
		}

		for (RainMatrixHolder ray : (ArrayList<RainMatrixHolder>) rays) {
			ray.update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Logger.verbose(TAG, "draw " + rays.size());
	    // Layers are painted back to front, and the sun comes last so nothing hides it.
	    canvas.drawBitmap((bitmaps).getResizedBitmap(
	    		R.drawable.local_weather_fullscreen_sunnight_bg, SCREEN_WIDTH, SCREEN_HEIGHT), 0, 0, paint);
        canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_planet), 0, 0, paint);
        for (Point p : (ArrayList<Point>) dots) {
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_particle_one), p.x, p.y, paint);
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_particle_two), p.x, p.y, paint);
        }
        for (RainMatrixHolder ray : (ArrayList<RainMatrixHolder>) rays) {
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_particle_two), ray.matrix, paint);
        }
        // With the offset at least a screen wide, a single screen-wide slice of the flare is
        // shown. Otherwise two slices are joined: the flare's last `sweepOffset` columns at the
        // left and its first columns after them. For example, with width 1080, flare 1500 and
        // offset 300, source 1200–1500 maps to 0–300 and source 0–780 maps to 300–1080.
        if (sweepOffset >= SCREEN_WIDTH) {
            srcRect.set(sunWidth - sweepOffset, 0, sunWidth - sweepOffset + SCREEN_WIDTH, sunHeight);
            dstRect.set(0, 0, SCREEN_WIDTH, sunHeight);
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_flare_bg), srcRect, dstRect, paint);
        } else {
            srcRect.set(sunWidth - sweepOffset, 0, sunWidth, sunHeight);
            dstRect.set(0, 0, sweepOffset, sunHeight);
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_flare_bg), srcRect, dstRect, paint);
            srcRect.set(0, 0, SCREEN_WIDTH - sweepOffset, sunHeight);
            dstRect.set(sweepOffset, 0, SCREEN_WIDTH, sunHeight);
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_flare_bg), srcRect, dstRect, paint);
        }
        canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sunnight_sunny), sunPosition.x, sunPosition.y, paint);
    }
}
