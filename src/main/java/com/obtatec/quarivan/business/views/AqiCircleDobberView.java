/*
 * Draws the aqi_circle image with a white dot placed on a circular arc, and setValue maps a value
 * from 0 to 600 onto that arc. onDraw recomputes the dot's geometry from the bitmap each time, so
 * a setValue call takes effect at the next draw; setValue does not invalidate the view itself.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obtatec.quarivan.R;

public class AqiCircleDobberView extends View {
    private int mValue = 0;
    private static final int START_ANGLE = 225;
    private static final int ANGLE_OFFSET = -45;
    private static final int MAX_VALUE = 600;
    private float mRadius = 0;
    private float dobberX;
    private float dobberY;
    private float centerOffset = 0;
    private Bitmap bitmap;
    /**
     * Dot angle in degrees, measured counter-clockwise from the positive x axis.
     */
    private int angle = 0;
    
    public AqiCircleDobberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AqiCircleDobberView(Context context) {
        super(context);
    }

    public AqiCircleDobberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    private void init() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aqi_circle);
        int bitmapHeight = bitmap.getHeight();
        centerOffset = 0.5f * bitmapHeight; // 计算出圆心位置
        // The dot's track radius is 0.425 of the bitmap height. This leaves a band of 0.075 of the
        // height between the track and the edge, and the dot's radius is half of that band. For a
        // height of 200: center 100, track radius 85, dot radius 7.5.
        mRadius = bitmapHeight * 0.425f;
        // The sine term is subtracted because canvas y grows downward, so a positive angle places
        // the dot above the center.
        dobberX = centerOffset + mRadius * (float)Math.cos(angle * Math.PI / 180); // 计算白点X坐标
        dobberY = centerOffset - mRadius * (float)Math.sin(angle * Math.PI / 180); // 计算白点Y坐标
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is decoded again on every draw.
        init();
        canvas.drawBitmap(bitmap, 0, 0, null);
        
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        float dobberRadius = (centerOffset - mRadius) / 2; // 白点圆半径
        canvas.drawCircle(dobberX, dobberY, dobberRadius, paint);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setValue(int value) {
        this.mValue = value;
        if (mValue < 0) {
            mValue = 0;
        } else if (mValue > MAX_VALUE) {
            mValue = MAX_VALUE;
        }
        // Maps 0..600 onto a 270-degree sweep from 225 down to -45. Value 0 gives 225, value 300
        // gives 225 - 270*300/600 = 90 (straight up), and value 600 gives -45. The arithmetic is
        // integer, so the multiplication comes before the division to keep precision.
        angle = START_ANGLE - Math.abs(ANGLE_OFFSET - START_ANGLE) * mValue / MAX_VALUE; // 起始角度为225度
    }
}
