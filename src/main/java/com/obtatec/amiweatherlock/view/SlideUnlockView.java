/*
 * Animated hint that draws four copies of one bitmap in a row, one at alpha 180 and the rest at
 * 50, and moves the bright copy one step per frame. A Timer drives the loop: startAnimation
 * schedules a SlideRedrawTask, which posts an invalidate and reschedules itself every 100 ms while
 * animating is true. Detaching stops the loop and replaces the Timer, and reattaching restarts it.
 */
package com.obtatec.amiweatherlock.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.obtatec.amiweatherlock.framework.Logger;

import java.util.Timer;

public class SlideUnlockView extends View {

	private Paint mPaint;
	private Paint firstPaint;
	private Paint secondPaint;
	private Paint thirdPaint;
    private float centerX;
    private String TAG = "SlideHome";
	private Bitmap mBitmap;
	private Context mContext;
	private float imageHalfWidth;
	private float imageTop;
	private final int ALPHA = 180;
	private final int secondaryAlpha = 50;
	private final int tertiaryAlpha = 50;
	private final int quaternaryAlpha = 50;
	/**
	 * Marks which of the four copies is bright, from 1 (rightmost) to 4 (leftmost); onDraw keeps
	 * the value within 1..4.
	 */
	private int phase = 1;
	/**
	 * A value of 1 makes phase count up, so the bright copy moves from right to left; any other
	 * value makes it move from left to right.
	 */
	private int mType = 1;
	
	private boolean animating = false;
	/**
	 * Set when the view is detached mid-animation, so that onAttachedToWindow can start the
	 * animation again.
	 */
	private boolean resumeOnAttach = false;
	private Timer animationTimer = new Timer();

	public SlideUnlockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Each SlideRedrawTask calls this again, so once started the redraw loop keeps rescheduling
	 * itself on the timer thread while animating is true.
	 */
	final void scheduleRedraw(){
		if (animating) {
			animationTimer.schedule(new SlideRedrawTask(this), 100L);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (resumeOnAttach) {
			resumeOnAttach = false;
			startAnimation();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (animating) {
			animating = false;
			resumeOnAttach = true;
		}
		// A cancelled Timer cannot take new tasks, so a fresh one is created for a later
		// startAnimation.
		animationTimer.cancel();
		animationTimer = new Timer();
	}
	
	private void applyPhaseAlpha() {
	    Logger.debug(" openAnimation "+phase+" "+animating);
        // Only the current phase's paint gets ALPHA; the other three alpha constants are all 50.
        switch (phase) {
        case 1:
            mPaint.setAlpha(ALPHA);
            secondPaint.setAlpha(secondaryAlpha);
            thirdPaint.setAlpha(tertiaryAlpha);
            firstPaint.setAlpha(quaternaryAlpha);
            break;
        case 2:
            mPaint.setAlpha(secondaryAlpha);
            secondPaint.setAlpha(ALPHA);
            thirdPaint.setAlpha(tertiaryAlpha);
            firstPaint.setAlpha(quaternaryAlpha);
            break;
        case 3:
            mPaint.setAlpha(secondaryAlpha);
            secondPaint.setAlpha(tertiaryAlpha);
            thirdPaint.setAlpha(ALPHA);
            firstPaint.setAlpha(quaternaryAlpha);
            break;
        case 4:
            mPaint.setAlpha(secondaryAlpha);
            secondPaint.setAlpha(tertiaryAlpha);
            thirdPaint.setAlpha(quaternaryAlpha);
            firstPaint.setAlpha(ALPHA);
            break;
        }
    }

	public void setBitmapResource(int resId) {
		mBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(
				resId)).getBitmap();
		imageHalfWidth = mBitmap.getWidth() / 2;
	}

	public SlideUnlockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mPaint = new Paint();
		mPaint.setAlpha(ALPHA);
		secondPaint = new Paint();
		secondPaint.setAlpha(secondaryAlpha);
		thirdPaint = new Paint();
		thirdPaint.setAlpha(tertiaryAlpha);
		firstPaint = new Paint();
		firstPaint.setAlpha(quaternaryAlpha);
		
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		centerX = dm.widthPixels / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (animating) {
		    applyPhaseAlpha();
            // Example: a screen 1080 pixels wide gives centerX 540. A 40-pixel bitmap gives
            // imageHalfWidth 20 and caculatedLeft 530. The copies then sit at 490, 510, 530 and
            // 550.
            float caculatedLeft = centerX - mBitmap.getWidth() / 4;
            if (mBitmap != null) {
                canvas.drawBitmap(mBitmap, caculatedLeft - imageHalfWidth * 2, imageTop, firstPaint);
                canvas.drawBitmap(mBitmap, caculatedLeft - imageHalfWidth, imageTop, thirdPaint);
                canvas.drawBitmap(mBitmap, caculatedLeft, imageTop, secondPaint);
                canvas.drawBitmap(mBitmap, caculatedLeft + imageHalfWidth, imageTop, mPaint);
            }
            // Phase advances on every onDraw, so any extra redraw, such as one after layout, also
            // steps the animation.
            if (mType == 1) {
                if (phase < 4) {
                    ++phase;
                } else {
                    phase = 1;
                }
            } else if (phase > 1) {
                --phase;
            } else {
                phase = 4;
            }
		}
    }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// This reads mBitmap, so setBitmapResource must be called before layout; the bottom edge
		// of the copies lands at the bottom value passed in.
		imageTop = bottom - mBitmap.getHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public int px2dip(Context context, float pxValue) {
		// *屏幕的密度
		final float scale = context.getResources().getDisplayMetrics().density;

		// Adds 0.5 before truncating to round to the nearest integer; for example, 10 at density
		// 3.0 gives 30.
		return (int) (pxValue * scale + 0.5f);
	}
	
	public void setType(int type)
	{
		mType = type;
	}
	
	public void startAnimation(){
		// A second call while running does nothing, so phase is not reset mid-cycle; the first
		// tick comes 100 ms later.
		if (!animating) {
            if (mType == 1) {
                phase = 1;
            } else {
                phase = 4;
            }
			animating = true;
			scheduleRedraw();
		}
	}
}
