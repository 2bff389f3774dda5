package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;

import com.obtatec.quarivan.R;

/**
 * 云
 * */


class Cloud {

    private static final int ROTATE_DEGREES = -15;
    final RainFullScreenEffect mScene;
    private Drawable mBitmap;
    private Matrix mMatrix;
    private Point mPosition;
    private int mSpeedX;
    private int mSpeedY;
    private int mFrameCount;
    private int mLimitY;
    private int mHeight;
    private int mDirection;
    private ParticleFactory mCloudImages;
    private boolean mHasParticles;
    private ArrayList mFragments;
    private ArrayList mDeadFragments;
    private ArrayList mDroplets;
    private ArrayList mDeadDroplets;

    /**
     * mScene must be assigned before init(), which reads mScene.mRandom.
     */
    Cloud(RainFullScreenEffect scene, Drawable drawable, int sx, int sy, boolean hasParticles) {    	
    	mScene = scene;
        mFrameCount = 0;
        mPosition = new Point();
        init();
        mBitmap = drawable;
        mHeight = mBitmap.getIntrinsicHeight();
        mSpeedX = sx;
        mSpeedY = sy;
        mMatrix = new Matrix();
        // Falling stops 5 px above where the bitmap's bottom would meet the drawing area, which is
        // the screen minus the status bar.
        mLimitY = (FullScreenEffect.SCREEN_HEIGHT
                - scene.mStatusBarHeight - mHeight) - 5;
        mDirection = 1;
        // Particle lists exist only for particle clouds; every other use checks them for null.
        if (hasParticles) {
            mCloudImages = new ParticleFactory(scene,
                    scene.mContext.getResources().getDrawable(R.drawable.raindrop_blast_small),
                    scene.mContext.getResources().getDrawable(R.drawable.raindrop_blast_big));
            mHasParticles = hasParticles;
            mFragments = new ArrayList();
            mDeadFragments = new ArrayList();
            mDroplets = new ArrayList();
            mDeadDroplets = new ArrayList();
        }
    }

    final void draw(Canvas canvas, Paint paint, Matrix matrix) {
        // The layer matrix is prepended to this frame's rotate and translate, and mMatrix is reset
        // afterward, so update() must run before each draw.
        mMatrix.preConcat(matrix);
        // The cloud bitmap stays hidden while y is 10 or less, but particles are drawn anyway.
        if (mPosition.y > 10)
            canvas.drawBitmap(((BitmapDrawable) mBitmap).getBitmap(), mMatrix, paint);
        if (mFragments != null) {
            for (Iterator iterator = mFragments.iterator(); iterator.hasNext(); ((DropFragment) iterator.next())
                    .draw(canvas, paint))
                ;
        }
        if (mDroplets != null) {
            Droplet droplet;
            for (Iterator iterator1 = mDroplets.iterator(); iterator1.hasNext(); droplet
                    .draw(canvas, paint))
                droplet = (Droplet) iterator1.next();

        }
        mMatrix.reset();
    }

    final int getPositionY() {
        return mPosition.y;
    }

    private void init() {
        mPosition.x = mScene.mRandom.nextInt(FullScreenEffect.SCREEN_WIDTH);
        // Restarts at a random x, 0 to 69 px above the top.
        mPosition.y = -mScene.mRandom.nextInt(70);
        mFrameCount = 0;
    }

    /**
     * After this, mMatrix is null, so update or draw would throw. A second call does nothing more.
     */
    final void recycle() {
        mBitmap = null;
        mMatrix = null;
        if (mFragments != null) {
            for (Iterator iterator = mFragments.iterator(); iterator.hasNext(); ((DropFragment) iterator
                    .next()).recycle())
                ;
            mFragments.clear();
            mFragments = null;
            if (mDeadFragments != null) {
                for (Iterator iterator1 = mDeadFragments.iterator(); iterator1
                        .hasNext(); ((DropFragment) iterator1.next()).recycle())
                    ;
                mDeadFragments.clear();
                mDeadFragments = null;
            }
        }
        if (mDroplets != null) {
            for (Iterator iterator2 = mDroplets.iterator(); iterator2
                    .hasNext(); ((Droplet) iterator2.next()).recycle())
                ;
            mDroplets.clear();
            mDroplets = null;
        }
    }

    final void update() {
        mMatrix.reset();
        if (mPosition.y < mLimitY) {
            // mDirection is always 1, so vertical speed rises by one every 70 frames. With mSpeedY
            // 12, frame 140 moves 14 px.
            int speedY = mSpeedY + (mFrameCount / 70) * mDirection;
            // Across, the cloud moves tan(15°) ≈ 0.268 of its fall, so it follows its 15° tilt:
            // speedY 12 moves 3 px across.
            mSpeedX = (int) (Math.tan(0.2617993833333333D) * speedY);
            mPosition.y = mPosition.y + speedY;
            mPosition.x = mPosition.x + mSpeedX;
            mMatrix.preRotate(ROTATE_DEGREES);
        } else {
            // At the limit, particle clouds emit drops and splashes on the bottom edge under the
            // cloud, and then the cloud restarts.
            if (mHasParticles) {
                Point pRow = new Point();
                pRow.x = mPosition.x;
                pRow.y = FullScreenEffect.SCREEN_HEIGHT
                        - mScene.mStatusBarHeight;
                mFragments.addAll(mCloudImages.createDrops(pRow));
                mDroplets.addAll(mCloudImages.createSplashes(pRow));
            }
            init();
        }
        if (mFragments != null) {
            for (Iterator iterator = mFragments.iterator(); iterator.hasNext();) {
                DropFragment fragment = (DropFragment) iterator.next();
                fragment.update();
                if (!fragment.isAlive())
                    mDeadFragments.add(fragment);
            }

            // Dead items are collected during iteration and removed afterward; removing through
            // the list inside the loop would throw ConcurrentModificationException.
            mFragments.removeAll(mDeadFragments);
            for (Iterator iterator1 = mDeadFragments.iterator(); iterator1
                    .hasNext(); ((DropFragment) iterator1.next()).recycle())
                ;
            mDeadFragments.clear();
        }
        if (mDroplets != null) {
            for (Iterator iterator2 = mDroplets.iterator(); iterator2.hasNext();) {
                Droplet droplet = (Droplet) iterator2.next();
                droplet.update();
                if (!droplet.isAlive())
                    mDeadDroplets.add(droplet);
            }

            mDroplets.removeAll(mDeadDroplets);
            for (Iterator iterator3 = mDeadDroplets.iterator(); iterator3
                    .hasNext(); ((Droplet) iterator3.next()).recycle())
                ;
            mDeadDroplets.clear();
        }
        if (mPosition.x < 0 || mPosition.x > FullScreenEffect.SCREEN_WIDTH
                || mPosition.y > FullScreenEffect.SCREEN_HEIGHT) {
            init();
        }
        mMatrix.postTranslate(mPosition.x, mPosition.y);
        mFrameCount = mFrameCount + 1;
    }
}
