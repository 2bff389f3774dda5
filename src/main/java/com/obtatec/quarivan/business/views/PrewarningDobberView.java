/*
 * Draws a warning-level ruler image scaled to the measured width and slides a dobber marker from
 * the left edge to one of five fixed stops, speeding up each frame. setLevel clamps the level to
 * 0..5 and chooses the starting speed, and onMeasure stores the width. onDraw calls init, which
 * loads and scales both bitmaps and computes the stop once, guarded by initialized. Positions are
 * defined on a 936-pixel design width and scaled to the real width.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.obtatec.quarivan.R;

public class PrewarningDobberView extends View {
    private Bitmap bitmap;
    private Bitmap dobberBitmap;
    private int level;
    private boolean initialized;
    private int targetX;
    private int currentX;
    private boolean settled;
    private int speed;
    private int acceleration = 5;
    private int accelerationStep = 2;
    private static final int MAX_LEVEL = 5;
    private int mWidth;
    private static final int DESIGN_WIDTH = 936;
    private static final int BASE_HEIGHT = 100;
    /**
     * Marker height in pixels, from dobber_view_attrs index 1 in the two-argument constructor;
     * otherwise 8.
     */
    private int dobberSize = 8;
    
    public PrewarningDobberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray  dobberViewAttrs = context.obtainStyledAttributes(attrs, R.styleable.dobber_view_attrs);
        dobberSize = dobberViewAttrs.getDimensionPixelSize(1, 8);
        dobberViewAttrs.recycle();
    }

    public PrewarningDobberView(Context context) {
        super(context);
    }

    public PrewarningDobberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    private Bitmap scaleBitmap(Context context, Bitmap bitmap, int targetWidth, int targetHeight) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int targetDensity = metrics.densityDpi;
        bitmap.setDensity(targetDensity);
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) targetWidth) / sourceWidth, ((float) targetHeight) / sourceHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        return bitmap;
    }

    private void init() {
        if (!initialized) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prewarning_ruler);
            // The ruler keeps its design aspect: height = floor(100 * mWidth / 936), so a width of
            // 1080 gives 115.
            int newHeight = (int)Math.floor((double) BASE_HEIGHT * mWidth / DESIGN_WIDTH);
            bitmap = scaleBitmap(getContext(), bitmap, mWidth, newHeight);
            
            dobberBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dobber);
            // The marker keeps a 26:16 width-to-height ratio; the default height of 8 gives a
            // width of 13.
            int width = (int)Math.floor(26f * dobberSize / 16f);
            dobberBitmap = scaleBitmap(getContext(), dobberBitmap, width, dobberSize);
            // 根据预警级别设置游标位置
            int targetXValue = 100;
            // Design-width stops are 184 pixels apart starting at 100: levels 0 and 1 map to 100,
            // then 2 to 284, 3 to 468, 4 to 652, and 5 to 836.
            if (level <= 1) {
                targetXValue = 100;
            } else if (level == 5) {
                targetXValue = 836;
            } else {
                targetXValue = 100 + (level - 1) * 184;
            }
            // Scaled to the real width and shifted left by half the marker width to center it.
            // Level 3 at width 1080 with a 13-pixel marker gives floor(468*1080/936) = 540, minus
            // 6 = 534.
            targetX = (int)Math.floor(((double)targetXValue * mWidth / DESIGN_WIDTH)) - width / 2;
            // Later draws skip decoding, scaling and the stop computation, so a setLevel call
            // after the first draw does not move the marker.
            initialized = true;
        }
    }    

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        init();
        // The ruler is drawn dobberSize pixels down, leaving the band above it for the marker.
        canvas.drawBitmap(bitmap, 0, dobberSize, null);
        if (settled) {
            canvas.drawBitmap(dobberBitmap, targetX, 0, null);
        } else if (currentX == targetX) { 
            invalidate();
        } else {
            // Advances first, then accelerates. With speed 35, x goes 35, 75, 122, 178 and so on
            // until it reaches or passes targetX, where it is clamped and marked settled.
            currentX += speed;
            speed += acceleration;
            acceleration += accelerationStep;
            if (currentX >= targetX) {
                currentX = targetX;
                settled = true;
            }
            canvas.drawBitmap(dobberBitmap, currentX, 0, null);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mWidth = width;
    }

    public void setLevel(int level) {
        if (level < 0) {
            this.level = 0;
        } else if (level > MAX_LEVEL) {
            this.level = MAX_LEVEL;
        } else {
            this.level = level;
        }

        // Starting speeds: 1 for levels 0 and 1, 25 for levels 2 and 3, 30 for level 4, and 35 for
        // level 5.
        if (this.level <= 1) {
            speed = 1;
        } else if (2 == this.level || this.level == 3) {
            speed = 25;
        } else if (4 == this.level) {
            speed = 30;
        } else if (this.level == 5) {
            speed = 35;
        }
    }
}
