/*
 * Scrolls a sandstorm bitmap sideways across a band in the middle third of the screen, wrapping it
 * around so the band stays filled. `update` sets the fade alpha, works out the source and
 * destination rectangles from `offsetX` and then moves `offsetX` 5 px further. `draw` only copies
 * those rectangles, so it depends on `update` having run first. Alpha starts at 0, so nothing
 * shows until the first `update`.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obtatec.quarivan.R;
import com.obtatec.framework.log.Logger;

public class SandstormEffect implements FullscreenLayer {
    private static final String TAG = "SandstormFullScreen";
    private int bitmapHeight;
    private int bitmapWidth;
    private int offsetX;
    private int verticalInset;
    private static final float SCROLL_STEP = 5.0f;

    public SandstormEffect(Context ctx) {
        Logger.verbose(TAG, "SandstormFullScreen");
        init();
    }

    private void init() {
        bitmapHeight = (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sandstorm_bg).getHeight();
        bitmapWidth = (bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sandstorm_bg).getWidth();
        // Destination rectangles run from one third of the screen height to two thirds. The full
        // bitmap height is stretched to fit that band.
        verticalInset = SCREEN_HEIGHT/3;
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setAlpha(0);
        offsetX = SCREEN_WIDTH;
    }

    private Rect leftSrc = new Rect();
    private Rect leftDst = new Rect();
    private Rect rightSrc = new Rect();
    private Rect rightDst = new Rect();

    private Paint paint;

    @Override
    public void logPosition(int[] position) {
    }

    @Override
    public void release() {
    }

    @Override
    public void update(int alpha) {
        paint.setAlpha(alpha);
        // Once the offset passes the bitmap width, the picture is split at x = offsetX −
        // bitmapWidth. The bitmap's tail fills the left part and its head fills the rest. For
        // example, with a 1080 screen, a 1500 bitmap and offset 2000, source 1000–1500 maps to
        // 0–500 and source 0–580 maps to 500–1080.
        if (offsetX >= bitmapWidth) {
            leftSrc.set(bitmapWidth - (offsetX - bitmapWidth), 0, bitmapWidth, bitmapHeight);
            leftDst.set(0, verticalInset, offsetX - bitmapWidth, SCREEN_HEIGHT - verticalInset);
            rightSrc.set(0, 0, SCREEN_WIDTH - offsetX + bitmapWidth, bitmapHeight);
            rightDst.set(offsetX - bitmapWidth, verticalInset, SCREEN_WIDTH, SCREEN_HEIGHT - verticalInset);
        } else {
            // Reached only when the bitmap is wider than the screen, because the offset starts at
            // the screen width. The bitmap's last `offsetX` columns are then laid at the left.
            leftSrc.set(bitmapWidth - offsetX, 0, bitmapWidth, bitmapHeight);
            leftDst.set(0, verticalInset, offsetX, SCREEN_HEIGHT - verticalInset);
        }

        // The offset runs from the screen width up to the bitmap width plus the screen width, then
        // jumps back, so the scroll loops.
        if (offsetX < bitmapWidth + SCREEN_WIDTH) {
            offsetX += SCROLL_STEP;
        } else {
            offsetX = SCREEN_WIDTH;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if(offsetX >= bitmapWidth){
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sandstorm_bg),
                    leftSrc, leftDst, paint);
            canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sandstorm_bg),
                    rightSrc, rightDst, paint);
        }else {
        canvas.drawBitmap((bitmaps).loadBitmap(R.drawable.local_weather_fullscreen_sandstorm_bg),
                    leftSrc, leftDst, paint);
        }
    }
}
