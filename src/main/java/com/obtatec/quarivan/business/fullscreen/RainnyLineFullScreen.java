package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Random;

public class RainnyLineFullScreen implements FullScreenEffect {

    private static final int MAX_FRAMES = 1000;

    int mFrameCount = 0;
    Camera mCamera;
    Matrix mMatrix; 

    private Layer mAnimator = null;
    Random mRandom = new Random();

    static enum cloudstate {
        GATHER, STAY, SEPERATEING, SEPERATE;
    }

    public RainnyLineFullScreen(Context context, int weather) {

        mFrameCount = 0;
        mCamera = new Camera();
        mMatrix = new Matrix();
        initAnimator(weather);
    }

    // weather codes as raw values
    private void initAnimator(int weather) {
        // Only the listed codes create a layer; any other code leaves mAnimator null, and draw()
        // then throws NullPointerException.
        switch (weather) {

            case 3:
                mAnimator = new FallingCloudLayer(this, 8);
                break;

            case 5:
                mAnimator = new FallingCloudLayer(this, 7);
                break;

            case 6:
                mAnimator = new FallingCloudLayer(this, 6);
                break;

            case 9:
                mAnimator = new LightningCloud(this, 6);
                break;

            case 17:
                mAnimator = new FallingCloudLayer(this, 8);
                break;

            case 25:
                mAnimator = new GatheringCloud(this, 6);
                break;

            case 27:
                mAnimator = new FallingCloudLayer(this, 6);
                break;

            case 28:
                mAnimator = new FallingCloudLayer(this, 8);
                break;

            default:
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The layer is updated before drawing, and front is drawn before back; save/restore undoes
        // any canvas state the layer changes.
        mFrameCount++;
        mAnimator.update();
        canvas.save();
        mAnimator.drawFront(canvas);
        mAnimator.drawBack(canvas);
        canvas.restore();
    }

    @Override
    public void update(int alpha) {

    }

    @Override
    public void recycle() {

    }

    @Override
    public void onPointsChanged(int[] points) {

    }
}
