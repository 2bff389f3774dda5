package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obtatec.framework.component.AppComponents;

/**
 * 动画View，负责播放动画
 * */
public class FullScreenView extends View {

    private static final String TAG = "FullScreenView";

    private FullScreenEffect mEffect;
    private boolean mRemoved;
    private boolean mFinished;
    private int mDownX;
    private int mUpX;
    private boolean mEffectReleased = false;

    private AnimationStopCallback mListener;

    private Context mContext;

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRemoved = false;
    }

    public FullScreenView(Context context) {
        super(context);
        mContext = context;
        mFinished = false;
        mRemoved = false;
    }

    /**
     * Stops drawing and drops the effect, then notifies the listener; setListener must have been
     * called before this runs.
     */
    private void release() {
        releaseEffect();
        mListener.onAnimationStop();
    }

    public void setListener(AnimationStopCallback listener) {
        mListener = listener;
    }

    public void setEffect(FullScreenEffect effect) {
        mEffect = effect;
    }

    @Override
    public void invalidate() {
        if (!mRemoved) {

            if (mEffect != null) {
                mEffect.update(0xff);

            }
            super.invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // After remove() the superclass attach is skipped; any exception thrown while attaching is
        // swallowed.
        try {
            if (!mRemoved) {
                super.onAttachedToWindow();
            }
        } catch (Exception ce) {
            // ignored
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching always releases, so the listener hears of the stop even when no key or touch
        // ended the animation.
        super.onDetachedFromWindow();

        release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing requests the next frame itself, so frames continue until releaseEffect sets
        // mFinished or remove sets mRemoved.
        if (!mFinished && !mRemoved) {

            if (mEffect != null) {
                mEffect.draw(canvas);
            }
            invalidate();
        }
    }

    /**
     * Stops the animation on HOME, MENU, BACK and the volume keys.
     * 
     * @return always false, the key is not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME
                || keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            release();

        }
        return false;
    }

    /**
     * A tap without horizontal movement broadcasts its position; every
     * release stops the animation.
     * 
     * @return always false, the event is not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                mUpX = (int) event.getX();
                // Comparing truncated x values means a horizontal move of one pixel or more
                // suppresses the click broadcast; the y position is not compared.
                if (mDownX == mUpX) {
                    Intent intent = new Intent(AppComponents.PACKAGE_NAME
                            + ".click");
                    intent.putExtra("xPos", event.getX());
                    intent.putExtra("yPos", event.getY());
                    mContext.sendBroadcast(intent);
                }
                // There is no break here; control falls into default, which only breaks.
                release();

            default:
                break;
        }
        return false;
    }

    /**
     * Drops pending handler messages with what 1 and 2 and blocks further redraws; the listener is
     * not notified.
     */
    public void remove() {
        Handler h = getHandler();
        if (h != null) {
            h.removeMessages(1);
            h.removeMessages(2);

        }
        mRemoved = true;

    }

    /**
     * Safe to call repeatedly: mFinished is set on every call, while the effect reference is
     * cleared only once.
     */
    public void releaseEffect() {
        mFinished = true;
        if (mEffect != null && !mEffectReleased) {
            mEffectReleased = true;
            mEffect = null;
        }
    }
}
