/*
 * Transparent SurfaceView, layered above other content, that shows one FullScreenEffect. An
 * external caller calls drawFrame once per frame; it updates the effect at full alpha, clears the
 * surface and draws. A touch that moves, a lift of the finger, the listed hardware keys, detaching
 * from the window, or a drawing error all go through finishAndNotify. That marks the view
 * finished, drops the effect reference and calls the SurfaceStopListener. setListener must
 * therefore be called before any of these events. The listener can be called more than once, for
 * example on ACTION_UP and again on detach.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;

public class FullscreenSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "FullscreenSurfaceView";

    private Context mContext;
    /**
     * Once true, drawFrame returns at once; nothing resets it.
     */
    private boolean mFinished;
    /**
     * Set by remove(); it stops drawing and makes onAttachedToWindow skip the superclass call.
     */
    private boolean mRemoved;
    private int mDownX;
    private int mUpX;
    /**
     * Ensures the effect reference is dropped only once.
     */
    private boolean mDisposed = false;

    private FullScreenEffect mEffect;
    private SurfaceStopListener mListener;
	/**
	 * 0 means no move start is recorded yet, so a move that starts exactly at x = 0 is recorded
	 * again on the next move event.
	 */
	private int mMoveStartX = 0;
	private int mMoveStartY = 0;

    public FullscreenSurfaceView(Context context, FullScreenEffect effect) {
        super(context);
        mContext = context;
        mFinished = false;
        setWillNotDraw(false);
        this.mEffect = effect;
        getHolder().addCallback(this);
        // Places the surface above the window and gives it a translucent pixel format, so cleared
        // pixels show what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mRemoved = false;
    }

    private void finishAndNotify() {
        markFinished();
        mListener.onSurfaceStop();
    }

    private void markFinished() {
        mFinished = true;
        if (mEffect != null && !mDisposed) {
            mDisposed = true;
            mEffect = null;
        }
    }

    public void setListener(SurfaceStopListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        // When removed, the superclass attach is skipped; any exception it throws is swallowed.
        try {
            if (!mRemoved) {
                super.onAttachedToWindow();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        finishAndNotify();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	Logger.debug(TAG, "keyCode = " + keyCode + "keyCode == " + (keyCode==KeyEvent.KEYCODE_HOME) );
    	// These keys end the animation, but the method returns false so the event is not consumed.
    	if(keyCode == KeyEvent.KEYCODE_HOME 
    			|| keyCode == KeyEvent.KEYCODE_MENU
    			|| keyCode == KeyEvent.KEYCODE_BACK
    			|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
    			|| keyCode == KeyEvent.KEYCODE_VOLUME_UP){
    		finishAndNotify();
    	}
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if(mMoveStartX == 0){
                	mMoveStartX = (int) event.getX();
                	mMoveStartY = (int) event.getY();
                }
                // The animation ends only when both x and y differ from the first move point. For
                // example, from (100, 200), a move to (150, 200) keeps it running, while (150,
                // 210) ends it.
                if(mMoveStartX != (int) event.getX() && mMoveStartY != (int) event.getY()){
                    finishAndNotify();
                }
                break;
            case MotionEvent.ACTION_UP:
                mUpX = (int) event.getX();
                // A tap is detected by equal down and up x only. It broadcasts "<package>.click"
                // with the float coordinates. Every ACTION_UP ends the animation, tap or not.
                if (mDownX == mUpX) {
                    Intent intent = new Intent(AppComponents.PACKAGE_NAME + ".click");
                    intent.putExtra("xPos", event.getX());
                    intent.putExtra("yPos", event.getY());
                    mContext.sendBroadcast(intent);
                }
                finishAndNotify();
                break;
        }

        // Consumes every touch event.
        return true;
    }

    public void remove() {
        mRemoved = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Calls update(255) before drawing, so each effect's paint gets full alpha. The canvas is
     * cleared with PorterDuff CLEAR so the previous frame does not remain. Any exception while
     * locking or drawing, including one from a null effect, ends the view. The canvas is posted
     * only if the lock succeeded.
     */
    public void drawFrame() {
        if (mFinished || mRemoved) {
            return;
        }
        if (mEffect != null) {
            mEffect.update(255);
        }

        SurfaceHolder surfaceHolder = getHolder();
        Canvas canvas = null;

        try {
            Surface surface = surfaceHolder.getSurface();
            if (surface != null && surface.isValid()) {
                canvas = surfaceHolder.lockCanvas();
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mEffect.draw(canvas);
            }
        } catch (Exception e) {
            finishAndNotify();
        } finally {
            if (canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException ie) {
                    // An IllegalArgumentException from posting the canvas also ends the view.
                    finishAndNotify();
                }

            }
        }
    }

}
