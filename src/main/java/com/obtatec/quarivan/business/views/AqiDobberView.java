/*
 * Draws a horizontal ruler image scaled to the measured width, then slides a dobber marker, with
 * the level number above it, from the left edge to the position for the level, speeding up each
 * frame. setLevel clamps the level and chooses the starting speed, and onMeasure stores the width
 * that init needs. onDraw calls init, then either advances the marker and invalidates to request
 * the next frame or, once settled, draws it at its final place. All sizes are defined on a
 * 944-pixel design width and scaled to the real width.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.obtatec.quarivan.R;

public class AqiDobberView extends View {
    private Bitmap bitmap;
    private Bitmap dobberBitmap;
    private int level;
    private boolean initialized;
    private int targetX;
    /**
     * Left edge of the moving marker; it starts at 0, so the slide always begins at the left edge.
     */
    private int currentX;
    private boolean settled;
    private int speed;
    /**
     * Added to speed each frame and itself raised by accelerationStep each frame, so the per-frame
     * step grows faster than linearly.
     */
    private int acceleration = 5;
    private int accelerationStep = 2;
    private static final int MAX_LEVEL = 600;
    
    private Paint textPaint = new Paint();
    private int textHeight;
    private Paint.FontMetrics fontMetrics;
    private int textOffset;
    private int mStart;
    private int step;
    /**
     * Width of one ruler segment at the design width. Like TEXT_MARGIN, it is scaled by
     * mWidth/DESIGN_WIDTH in init.
     */
    private static final int ITEM_WIDTH = 132;
    private static final int TEXT_MARGIN = 10;
    
    private int mWidth;
    private static final int DESIGN_WIDTH = 944;
    private static final int BASE_HEIGHT = 100;
    /**
     * Marker height in pixels. It is read from dobber_view_attrs in the two-argument constructor;
     * the other constructors keep 8.
     */
    private int dobberSize = 8;
    
    public AqiDobberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray  dobberViewAttrs = context.obtainStyledAttributes(attrs, R.styleable.dobber_view_attrs);
        // Index 1 of the dobber_view_attrs styleable, with 8 pixels when the attribute is absent.
        dobberSize = dobberViewAttrs.getDimensionPixelSize(1, 8);
        dobberViewAttrs.recycle();
    }

    public AqiDobberView(Context context) {
        super(context);
    }

    public AqiDobberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Distance from the font's top to its descent, rounded up, plus 2 pixels. onDraw uses it as
     * the text baseline and as the offset of the band below the text. For example, top -11.2 and
     * descent 2.9 give ceil(14.1) + 2 = 17.
     */
    private int computeTextHeight() {
        float ascent = fontMetrics.top;
        float descent = fontMetrics.descent;
        return (int)Math.ceil(descent - ascent) + 2;
    }
    
    /**
     * Scales with a filtered matrix to exactly targetWidth by targetHeight. The aspect ratio is
     * not preserved, so callers pass sizes that already keep it.
     */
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
    
    /**
     * The result is truncated toward zero, not rounded.
     */
    private int spToPx(int valueInSp) {
        Resources resources = getResources();
        float scale = resources.getDisplayMetrics().scaledDensity;
        return (int) (valueInSp * scale);
    }

    private void init() {
        if (!initialized) {
            // 初始化textPaint
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(spToPx(10));
            textPaint.setTextAlign(Align.LEFT);
            fontMetrics = textPaint.getFontMetrics();
            textHeight = computeTextHeight();
            
            // 加载背景图片并根据尺寸进行缩放
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ruler);
            // 根据视图宽度缩放bitmap
            int newHeight = (int)Math.floor((double) BASE_HEIGHT * mWidth / DESIGN_WIDTH);
            // The ruler keeps its design aspect: height = floor(100 * mWidth / 944), so a width of
            // 472 gives a height of 50. mWidth comes from onMeasure.
            bitmap = scaleBitmap(getContext(), bitmap, mWidth, newHeight);
            
            // 加载游标并进行缩放
            dobberBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dobber);
            // The marker keeps a 26:16 width-to-height ratio: dobberSize 16 gives a width of 26,
            // and the default 8 gives 13.
            int width = (int)Math.floor(26f * dobberSize / 16f);
            dobberBitmap = scaleBitmap(getContext(), dobberBitmap, width, dobberSize);
            // At width 944, mStart is 10 and step is 132; at width 472, mStart is ceil(5) = 5 and
            // step is 66.
            mStart = (int)Math.ceil((double) TEXT_MARGIN * mWidth / DESIGN_WIDTH);
            step = (int)Math.floor((double) ITEM_WIDTH * mWidth / DESIGN_WIDTH);
            
            // Piecewise-linear scale. Levels 0 to 200 span four segments of 50 each, 200 to 300
            // the fifth, 300 to 500 the sixth, and above 500 the seventh. Half the marker width is
            // subtracted to center the marker. Example: level 250 at width 944 with a 13-pixel
            // marker gives 10 + 528 + 66 - 6 = 598, then 600 after the adjustment below.
            double ratio = level / 50d;
            if (level <= 200) {
                targetX = mStart + (int)(ratio * step) - width / 2;
            } else if (level > 200 && level <= 300) {
                float ratio2 = (float)(level - 200) / 100;
                targetX = mStart + step * 4 + (int)(ratio2 * step) - width / 2;
            } else if (level > 300 && level <= 500) {
                float ratio2 = (float)(level - 300) / 200;
                targetX = mStart + step * 5 + (int)(ratio2 * step) - width / 2;
            } else if (level > 500) {
                float ratio2 = (float)(level - 500) / 100;
                targetX = mStart + step * 6 + (int)(ratio2 * step) - width / 2;
            }
            
            // Small pixel adjustments for the higher ranges: +1 for levels 101 to 200 and +2 above
            // 200.
            if (200 >= level && level > 100) {
                targetX += 1;
            } else if (level > 200) {
                targetX += 2;
            }
            
            // Three-digit levels (100 and up) shift the label 8 pixels left of the marker; shorter
            // ones shift it 5 pixels right.
            if (level >= 100) {
                textOffset = -8;
            } else {
                textOffset = 5;
            }
        }
    }    

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        init();
        // The ruler sits below the text band and the marker, at textHeight + dobberSize + 5 from
        // the top.
        canvas.drawBitmap(bitmap, 0, textHeight + dobberSize + 5, null);
        if (settled) {
            canvas.drawBitmap(dobberBitmap, targetX, textHeight + 5, null);
            canvas.drawText("" + level, targetX + textOffset, textHeight, textPaint);
        } else if (currentX == targetX) {
            settled = true;
            invalidate();
        } else {
            // Advances first, then accelerates. With speed 25, acceleration 5 and step 2, x goes
            // 25, 55, 92, 138 and so on until it reaches or passes targetX, where it is clamped
            // and marked settled.
            currentX += speed;
            speed += acceleration;
            acceleration += accelerationStep;
            if (currentX >= targetX) {
                currentX = targetX;
                settled = true;
            }
            canvas.drawText("" + level, currentX + textOffset, textHeight, textPaint);
            canvas.drawBitmap(dobberBitmap, currentX, textHeight + 2, null);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the measured width that init reads, so a measure pass must precede the first
        // draw.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mWidth = width;
    }

    /**
     * Clamps the level to 0..600 and sets the starting speed: below 50 gives 1, 50 to 149 gives
     * 25, 150 to 249 gives 30, and 250 to 600 gives 35. It does not redraw; the target position is
     * computed in init during drawing.
     */
    public void setLevel(int level) {
        if (level < 0) {
            this.level = 0;
        } else if (level > MAX_LEVEL) {
            this.level = MAX_LEVEL;
        } else {
            this.level = level;
        }

        if (this.level >= 0 && this.level < 50) {
            speed = 1;
        } else if (50 <= this.level && this.level < 150) {
            speed = 25;
        } else if (150 <= this.level && this.level < 250) {
            speed = 30;
        } else if (250 <= this.level && this.level <= 600) {
            speed = 35;
        }
    }
}
