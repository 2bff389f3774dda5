/*
 * Effect whose drawing and state are delegated to a CloudRenderer built with the weather code. It
 * holds the context, a time-seeded Random and a status bar height, which other classes in the
 * package read from its fields; ParticleFactory uses mRandom. update ignores alpha and forwards to
 * the renderer, while recycle releases the renderer and nulls it.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

import java.util.Random;

/**
 * 水珠效果
 */

public class RainFullScreenEffect implements FullScreenEffect {

    private static final String TAG = "RainnyFullScreenNewEffect";
    Context mContext;
    /**
     * Seeded with the current time; shared by this effect's helpers so they draw from one
     * sequence.
     */
    Random mRandom;
    int mStatusBarHeight;
    private CloudRenderer mRain;

    public RainFullScreenEffect(Context context, int weatherId) {
        mContext = context;
        mRandom = new Random(System.currentTimeMillis());
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        /**
         * 获取状态栏的高度（有时候液晶屏的高度不包括状态栏）
         */
        float density = mContext.getResources().getDisplayMetrics().density;
        // An estimate of 25 density-independent pixels, rounded up. For example, density 3.0 gives
        // 75 and density 1.5 gives ceil(37.5) = 38.
        mStatusBarHeight = (int) Math.ceil(25 * density);

        Logger.debug(TAG, "mScreenWidth = " + SCREEN_WIDTH + ",mScreenHeight = " + SCREEN_HEIGHT + ", mStatusBarHeight = "
                + mStatusBarHeight);
        mRain = new CloudRenderer(this, weatherId);
    }

    /**
     * Same as the other constructor, except that the status bar height comes from DisplayUtils
     * instead of the 25dp estimate.
     */
    public RainFullScreenEffect(Context context, int weatherId, int[] newBounds) {
        mContext = context;
        mRandom = new Random(System.currentTimeMillis());
        mStatusBarHeight = DisplayUtils.getStatusBarHeight(mContext);

        Logger.debug(TAG, "mScreenWidth = " + SCREEN_WIDTH + ",mScreenHeight = " + SCREEN_WIDTH+ ", mStatusBarHeight = "
                + mStatusBarHeight);
        mRain = new CloudRenderer(this, weatherId);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRain != null) {
            mRain.draw(canvas);
        }
    }

    @Override
    public void onPointsChanged(int[] newBounds) {

    }

    @Override
    public void recycle() {
        if (mRain != null) {
            mRain.recycle();
            mRain = null;
        }
    }

    @Override
    public void update(int alpha) {
        // Ignores alpha. It must not run after recycle, because mRain is null then.
        mRain.update();
    }

}
