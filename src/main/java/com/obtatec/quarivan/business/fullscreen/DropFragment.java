package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 碎片
 * */

class DropFragment {

    final RainFullScreenEffect mScene;
    private Drawable mDrawable;
    private Matrix mMatrix;
    private Point mPoint;
    private int mFrame;
    private int mDx;
    private int mDy;
    private boolean mMovesLeft;
    private boolean mAlive;

    /**
     * Each update moves it 1–5 px sideways and 2–6 px upward, with a random side.
     */
    DropFragment(RainFullScreenEffect scene, Drawable droplet, Point start) {
        mScene = scene;
        mFrame = 0;
        mDrawable = droplet;
        mPoint = start;
        mDx = scene.mRandom.nextInt(5) + 1;
        mDy = scene.mRandom.nextInt(5) + 2;
        mMovesLeft = scene.mRandom.nextBoolean();
        mMatrix = new Matrix();
        mAlive = true;
    }

    /**
     * It draws 15 times. The call with mFrame at 14 marks it dead but still draws.
     */
    final void draw(Canvas canvas, Paint paint) {
        if (mFrame > 13)
            mAlive = false;
        canvas.drawBitmap(((BitmapDrawable) mDrawable).getBitmap(), mMatrix, paint);
        mFrame++;
    }

    final boolean isAlive() {
        return mAlive;
    }

    final void update() {
        mMatrix.reset();
        // When mMovesLeft is set, x grows.
        if (mMovesLeft) {
            mPoint.x += mDx;
        } else {
            mPoint.x = mPoint.x - mDx;
        }
        // y shrinks, so fragments rise. Leaving the screen bounds kills them on that update.
        mPoint.y -= mDy;
        if (mPoint.x < 0 || mPoint.x > FullScreenEffect.SCREEN_WIDTH
                || mPoint.y < 0 || mPoint.y > FullScreenEffect.SCREEN_HEIGHT) {
            mAlive = false;
        }
        mMatrix.postTranslate(mPoint.x, mPoint.y);
    }

    final void recycle() {
        mAlive = false;
        mMatrix = null;
        mDrawable = null;
    }

}
