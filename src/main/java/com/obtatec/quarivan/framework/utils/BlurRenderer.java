/*
 * Turns a bitmap's alpha shape into colored shadow and glow layers using Android blur mask
 * filters. drawShadow paints one outer-blurred copy of a bitmap onto a given canvas.
 * drawShadowFull, reached through several thickness and paint wrappers, replaces the source
 * bitmap's pixels with an outer blur, a second outer blur in another color and an inward blur
 * clipped to the shape. Each instance holds mutable paints and an offset array that every call
 * overwrites, so calls on one instance must not overlap.
 */
package com.obtatec.quarivan.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class BlurRenderer {
    private static final BlurMaskFilter innerBlurLarge;
    private static final BlurMaskFilter innerBlurMedium;
    private static final BlurMaskFilter innerBlurSmall;
    /**
     * SMALL, MEDIUM and LARGE serve as blur-thickness codes for drawShadowFull. With values 0, 1
     * and 2 they also serve as array indexes and lengths elsewhere in this class.
     */
    private static final int LARGE = 2;
    private static final int MEDIUM = 1;
    private static final BlurMaskFilter outerBlurAlt;
    private static final BlurMaskFilter outerBlurLarge;
    private static final BlurMaskFilter outerBlurMedium;
    private static final BlurMaskFilter outerBlurSmall;
    private static final int SMALL = 0;
    public static final int BLUR_NONE_INNER = SMALL;
    public static final int BLUR_NONE_OUTER = SMALL;
    private final Paint defaultPaint;
    private final Paint blurPaint;
    private final Paint clearPaint;
    /**
     * extractAlpha fills this with the x and y position of the extracted bitmap relative to its
     * source.
     */
    private int[] offset;
    private final Paint shadowPaint;

    static {
        outerBlurLarge = new BlurMaskFilter(0.0f, BlurMaskFilter.Blur.OUTER);
        outerBlurSmall = new BlurMaskFilter(0.0f, BlurMaskFilter.Blur.OUTER);
        outerBlurMedium = new BlurMaskFilter(0.0f, BlurMaskFilter.Blur.OUTER);
        outerBlurAlt = new BlurMaskFilter(0.0f, BlurMaskFilter.Blur.OUTER);
        innerBlurLarge = new BlurMaskFilter(0.0f, BlurMaskFilter.Blur.NORMAL);
        innerBlurSmall = new BlurMaskFilter(0.0f, BlurMaskFilter.Blur.NORMAL);
        innerBlurMedium = new BlurMaskFilter(0.0f, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * x=0 gives 0.6^1.5, about 0.465, and x=1 gives 0; any x above 1 makes the base negative, so
     * Math.pow returns NaN.
     */
    public static float fadeCurveLow(float x) {
        return (float) Math.pow((1.0f - x) * 0.6f, 1.5d);
    }

    /**
     * Rises from 0 at x=0 to 1 at x=0.95 and stays at 1 beyond that, e.g. x=0.475 gives 0.5^1.5,
     * about 0.354; negative x yields NaN.
     */
    public static float fadeCurveHigh(float x) {
        return x < 0.95f ? (float) Math.pow(x / 0.95f, 1.5d) : 1.0f;
    }

    public BlurRenderer() {
        this.shadowPaint = new Paint();
        this.blurPaint = new Paint();
        this.clearPaint = new Paint();
        this.defaultPaint = new Paint();
        this.offset = new int[2];
        this.shadowPaint.setFilterBitmap(true);
        this.shadowPaint.setAntiAlias(true);
        this.blurPaint.setFilterBitmap(true);
        this.blurPaint.setAntiAlias(true);
        // DST_OUT erases the destination wherever this paint draws, which drawShadowFull uses to
        // cut regions out of the inward blur.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.clearPaint.setFilterBitmap(true);
        this.clearPaint.setAntiAlias(true);
    }

    /**
     * The shadow is drawn at the offsets extractAlpha reports, so it lines up with the source even
     * though the blurred mask is larger.
     */
    public void drawShadow(Bitmap bitmap, Canvas canvas, int color) {
        this.blurPaint.setMaskFilter(outerBlurSmall);
        Bitmap shadow = bitmap.extractAlpha(this.blurPaint, this.offset);
        this.shadowPaint.setAlpha(150);
        this.shadowPaint.setColor(color);
        canvas.drawBitmap(shadow, this.offset[SMALL], this.offset[1], this.shadowPaint);
        shadow.recycle();
    }

    void drawShadowDefault(Bitmap src, Canvas canvas, int outerColor, int innerColor) {
        // Thickness 2 selects the large blur filters.
        drawShadowWithThickness(src, canvas, outerColor, innerColor, 2);
    }

    void drawShadowWithThickness(Bitmap src, Canvas c, int color, int color2, int thickness) {
        drawShadowFull(src, c, color, color2, this.defaultPaint, thickness);
    }

    void drawShadowWithPaint(Bitmap src, Canvas c, int color, int color2, Paint paint) {
        // Uses the caller's paint for the first alpha extraction together with the medium blur
        // thickness.
        drawShadowFull(src, c, color, color2, paint, 1);
    }

    void drawShadowFull(Bitmap src, Canvas c, int color, int color2, Paint paint, int blurThickness) {
        Bitmap orgMap = src.extractAlpha(paint == null ? this.defaultPaint : paint, this.offset);
        BlurMaskFilter outerBlur = null;
        // Thickness must be 0, 1 or 2; any other value throws a RuntimeException.
        switch (blurThickness) {
            case SMALL:
                outerBlur = outerBlurSmall;
                break;
            case MEDIUM:
                outerBlur = outerBlurMedium;
                break;
            case LARGE:
                outerBlur = outerBlurLarge;
                break;
            default:
                throw new RuntimeException("Invalid blur thickness");
        }
        this.blurPaint.setMaskFilter(outerBlur);
        int[] outerBlurOffset = new int[LARGE];
        Bitmap outerMap = orgMap.extractAlpha(this.blurPaint, outerBlurOffset);
        // The second glow uses the medium outer blur for the large thickness and the alternate
        // outer filter otherwise.
        if (blurThickness == LARGE) {
            this.blurPaint.setMaskFilter(outerBlurMedium);
        } else {
            this.blurPaint.setMaskFilter(outerBlurAlt);
        }
        int[] innerBlurOffset = new int[LARGE];
        Bitmap innerMap = orgMap.extractAlpha(this.blurPaint, innerBlurOffset);
        // Drawing black with SRC_OUT inverts the mask in place: pixels inside the shape become
        // transparent and pixels outside become opaque, so the next blur spreads from the outside
        // inward.
        c.setBitmap(orgMap);
        c.drawColor(Color.BLACK, PorterDuff.Mode.SRC_OUT);
        BlurMaskFilter innerBlur = null;
        switch (blurThickness) {
            case SMALL:
                innerBlur = innerBlurSmall;
                break;
            case MEDIUM:
                innerBlur = innerBlurMedium;
                break;
            case LARGE:
                innerBlur = innerBlurLarge;
                break;
            default:
                throw new RuntimeException("Invalid blur thickness");
        }
        this.blurPaint.setMaskFilter(innerBlur);
        int[] solidBlurOffset = new int[LARGE];
        // The blur extends past the mask's edges, so solidBlurOffset is typically negative, and
        // drawing orgMap at its negation realigns the two.
        Bitmap solidMap = orgMap.extractAlpha(this.blurPaint, solidBlurOffset);
        c.setBitmap(solidMap);
        // Erases the inverted mask from the blurred copy, keeping only the blur that spread inside
        // the shape; the two rectangles then clear the left and top margins that the realigned
        // orgMap does not reach.
        c.drawBitmap(orgMap, -solidBlurOffset[SMALL], -solidBlurOffset[1], this.clearPaint);
        c.drawRect(0.0f, 0.0f, -solidBlurOffset[SMALL], solidMap.getHeight(), this.clearPaint);
        c.drawRect(0.0f, 0.0f, solidMap.getWidth(), -solidBlurOffset[1], this.clearPaint);
        // src is cleared entirely (SMALL here is the color 0, which CLEAR ignores), so its pixels
        // are replaced by the three layers: the outer two in color, the inner glow in color2.
        c.setBitmap(src);
        c.drawColor(SMALL, PorterDuff.Mode.CLEAR);
        this.shadowPaint.setColor(color);
        c.drawBitmap(solidMap, solidBlurOffset[SMALL], solidBlurOffset[1], this.shadowPaint);
        c.drawBitmap(outerMap, outerBlurOffset[SMALL], outerBlurOffset[1], this.shadowPaint);
        this.shadowPaint.setColor(color2);
        c.drawBitmap(innerMap, innerBlurOffset[SMALL], innerBlurOffset[1], this.shadowPaint);
        // The canvas is left with no bitmap, so callers must set one before drawing on it again.
        c.setBitmap(null);
        innerMap.recycle();
        outerMap.recycle();
        solidMap.recycle();
        orgMap.recycle();
    }

    void drawSmallShadow(Bitmap src, Canvas c, int color, int color2) {
        drawShadowWithThickness(src, c, color, color2, SMALL);
    }

    public void drawMediumShadow(Bitmap src, Canvas c, int color, int color2) {
        drawShadowWithThickness(src, c, color, color2, 1);
    }
}
