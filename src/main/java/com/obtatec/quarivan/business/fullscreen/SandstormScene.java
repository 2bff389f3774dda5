/*
 * Scrolls the sand bitmap rightward as an endless band across the middle third of the screen.
 * update sets the paint alpha to frameCount and shifts mRight, the right end of the scrolled
 * image, by 2 pixels per call. It then fills the source and destination rects that draw uses, so
 * draw depends on update having run first.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obtatec.quarivan.R;

public class SandstormScene implements FullScreenEffect {
    private static final String TAG = "SandstormFullScreen";
    private static final float SPEED_STEP = 2.0f;
    private int bitmapHeight;
    private int bitmapWidth;
    private Rect dstRectA;
    private Rect dstRectB;
    private int mRight;
    private Paint mPaint;
    private Rect srcRectA;
    private Rect srcRectB;
    private int stripHeight;

    public SandstormScene(Context context) {
        this.srcRectA = new Rect();
        this.dstRectA = new Rect();
        this.srcRectB = new Rect();
        this.dstRectB = new Rect();
        init();
    }

    private void init() {
        this.bitmapHeight = IMAGE_LOADER.getBitmap(R.drawable.sand).getHeight();
        this.bitmapWidth = IMAGE_LOADER.getBitmap(R.drawable.sand).getWidth();
        this.stripHeight = SCREEN_HEIGHT / 3;
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setDither(true);
        this.mPaint.setAlpha(0);
        this.mRight = SCREEN_WIDTH;
    }

    @Override
    public void update(int frameCount) {
        this.mPaint.setAlpha(frameCount);
        // mRight stays between SCREEN_WIDTH and bitmapWidth + SCREEN_WIDTH. With a width of 1080
        // and a bitmap of 1500, it climbs 1080, 1082 ... 2580 and then drops back to 1080. At 1080
        // the image lines up exactly as at 2580, so the loop has no jump.
        if (this.mRight <= (this.bitmapWidth + SCREEN_WIDTH) - SPEED_STEP) {
            this.mRight += (int) SPEED_STEP;
        } else {
            this.mRight -= this.bitmapWidth;
        }
        if (this.mRight > this.bitmapWidth) {
            // Once mRight passes bitmapWidth the view wraps. The bitmap's last mRight -
            // bitmapWidth pixels fill the left, from 0 to the seam at mRight - bitmapWidth, and
            // its first pixels fill the rest. At mRight 1502 that means 2 pixels on the left and
            // 1078 after them.
            this.srcRectA.set(this.bitmapWidth - (this.mRight - this.bitmapWidth), 0, this.bitmapWidth, this.bitmapHeight);
            this.dstRectA.set(0, this.stripHeight, this.mRight - this.bitmapWidth, SCREEN_HEIGHT - this.stripHeight);
            this.srcRectB.set(0, 0, (SCREEN_WIDTH - this.mRight) + this.bitmapWidth, this.bitmapHeight);
            this.dstRectB.set(this.mRight - this.bitmapWidth, this.stripHeight, SCREEN_WIDTH, SCREEN_HEIGHT - this.stripHeight);
            return;
        }
        this.srcRectA.set(this.bitmapWidth - this.mRight, 0, (this.bitmapWidth + SCREEN_WIDTH) - this.mRight, this.bitmapHeight);
        this.dstRectA.set(0, this.stripHeight, SCREEN_WIDTH, SCREEN_HEIGHT - this.stripHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.mRight > this.bitmapWidth) {
            canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.sand), this.srcRectB, this.dstRectB, this.mPaint);
            canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.sand), this.srcRectA, this.dstRectA, this.mPaint);
            return;
        }
        canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.sand), this.srcRectA, this.dstRectA, this.mPaint);
    }

    @Override
    public void onPointsChanged(int[] pointCounts) {
    }

    @Override
    public void recycle() {
    }

}
