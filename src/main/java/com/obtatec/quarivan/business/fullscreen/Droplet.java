package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 水滴
 * */


class Droplet {

    final RainFullScreenEffect mScene;
    private Drawable mDrawable;
    private Matrix mMatrix;
    private Point mPoint;
    private int mSpeedX;
    private int mSpeedY;
    private int mAccelX;
    private int mAccelY;
    private boolean mAlive;

    /**
     * Starts at 30–34 px right and 15–19 px up per update, and each speed drops by 1–2 every
     * update.
     */
    Droplet(RainFullScreenEffect scene, Drawable droplet, Point start) {
        mScene = scene;
        mMatrix = new Matrix();
        mDrawable = droplet;
        mPoint = start;
        mSpeedX = scene.mRandom.nextInt(5) + 30;
        mSpeedY = scene.mRandom.nextInt(5) + 15;
        mAccelX = scene.mRandom.nextInt(2) + 1;
        mAccelY = scene.mRandom.nextInt(2) + 1;
        mAlive = true;
    }

    final void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(((BitmapDrawable) mDrawable).getBitmap(), mMatrix, paint);
    }

    final boolean isAlive() {
        return mAlive;
    }

    final void update() {
        mMatrix.reset();
        // Slowing happens before moving, so the first step is already 28–33 px in x.
        decelerate();
        mPoint.x = mPoint.x + mSpeedX;
        mPoint.y = mPoint.y - mSpeedY;
        if (mPoint.x < 0 || mPoint.x > FullScreenEffect.SCREEN_WIDTH
                || mPoint.y < 0 || mPoint.y > FullScreenEffect.SCREEN_HEIGHT) {
            mAlive = false;
        }
        mMatrix.postTranslate(mPoint.x, mPoint.y);
    }

    /**
     * x speed never falls below 1, so droplets keep drifting right. Once y speed reaches zero it
     * is pinned at -2, a steady 2 px fall per update.
     */
    private void decelerate() {
        mSpeedX = mSpeedX - mAccelX;
        if (mSpeedX <= 0)
            mSpeedX = 1;
        mSpeedY = mSpeedY - mAccelY;
        if (mSpeedY <= 0)
            mSpeedY = -2;
    }

    public void recycle() {
        mAlive = false;
        mMatrix = null;
        mDrawable = null;
    }

}
