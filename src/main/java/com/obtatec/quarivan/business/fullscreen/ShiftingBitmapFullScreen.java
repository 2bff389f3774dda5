/*
 * Scrolls one wide bitmap sideways across a horizontal strip running from a third to two thirds of
 * the screen height, stretching it to that strip's height. mRight is the scroll position. update
 * moves it by SCROLL_STEP, wraps it, and recomputes the source and destination rects. When the
 * visible window crosses the bitmap's edge, draw fills the screen from two pieces; otherwise it
 * uses one. draw only uses the rects from the last update, so update must run first.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obtatec.quarivan.R;

/**
 * 非连续的 bitmap 全屏效果
 */

public class ShiftingBitmapFullScreen implements FullScreenEffect {

    private static final float SCROLL_STEP = 2.0f;
    private int mBitmapHeight;
    private int mBitmapWidth;
    private int mStripTop;
    private Paint mPaint;
    /**
     * Starts at SCREEN_WIDTH and grows by 2 per update until it passes mBitmapWidth + SCREEN_WIDTH
     * - 2, then drops by mBitmapWidth. For example, with screen 1080 and bitmap 2000 it runs 1080,
     * 1082 ... 3080 and then returns to 1080.
     */
    private int mRight;
    private Rect mSrcRect = new Rect();
    private Rect mDstRect = new Rect();
    private Rect mSrcRectWrap = new Rect();
    private Rect mDstRectWrap = new Rect();

    public ShiftingBitmapFullScreen(Context context) {
        initPaint();
    }

    private void initPaint() {
        mBitmapHeight = IMAGE_LOADER.getBitmap(R.drawable.weather_forecast_intertidal).getHeight();
        mBitmapWidth = IMAGE_LOADER.getBitmap(R.drawable.weather_forecast_intertidal).getWidth();
        mStripTop = SCREEN_HEIGHT / 3;
        
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setAlpha(0);
        mRight = SCREEN_WIDTH;
    }
    
    @Override
    public void draw(Canvas canvas) {
        if (mRight > mBitmapWidth) {
            canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.weather_forecast_intertidal), mSrcRectWrap, mDstRectWrap, mPaint);
            canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.weather_forecast_intertidal), mSrcRect, mDstRect, mPaint);
        } else {
            canvas.drawBitmap(IMAGE_LOADER.getBitmap(R.drawable.weather_forecast_intertidal), mSrcRect, mDstRect, mPaint);
        }
    }

    @Override
    public void onPointsChanged(int[] newBounds) {
    }

    @Override
    public void recycle() {
    }

    @Override
    public void update(int alpha) {

        mPaint.setAlpha(alpha);
        if (mRight <= mBitmapWidth + SCREEN_WIDTH - SCROLL_STEP) {
            mRight += SCROLL_STEP;
        } else {
            mRight -= mBitmapWidth;
        }
        // For example, with mRight 2500, bitmap 2000 and screen 1080: source x 1500 to 2000 goes
        // to screen x 0 to 500, and the wrap piece, source x 0 to 580, goes to screen x 500 to
        // 1080, so the widths add up to 1080.
        if (mRight > mBitmapWidth) { // 需要把图片左边取过来
            mSrcRect.set(mBitmapWidth - (mRight - mBitmapWidth), 0, mBitmapWidth, mBitmapHeight);
            mDstRect.set(0, mStripTop, mRight - mBitmapWidth, SCREEN_HEIGHT - mStripTop);
            
            mSrcRectWrap.set(0, 0, SCREEN_WIDTH - mRight + mBitmapWidth, mBitmapHeight);
            mDstRectWrap.set(mRight - mBitmapWidth, mStripTop, SCREEN_WIDTH, SCREEN_HEIGHT - mStripTop);
        } else { // 不需要把图片左边取过来
            // For example, with mRight 1500 the source x runs from 500 to 1580, one screen width
            // copied across the full strip.
            mSrcRect.set(mBitmapWidth - mRight, 0, mBitmapWidth - mRight + SCREEN_WIDTH, mBitmapHeight);
            mDstRect.set(0, mStripTop, SCREEN_WIDTH, SCREEN_HEIGHT - mStripTop);
        }

    }

}
