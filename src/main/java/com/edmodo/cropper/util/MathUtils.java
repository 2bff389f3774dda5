package com.edmodo.cropper.util;

import android.graphics.Rect;

/**
 * A helper class for math utility functions.
 */
public class MathUtils {


    /**
     * @param startValue         The value to start from
     * @param endValue           The value to end at
     * @param percentageIncrease A normalized scale from 0 to 1 that specifies the percentage to calculate with.
     * @return The value at the percentage increase
     */
    public static float scaleDelta(final float startValue, final float endValue, final float percentageIncrease) {
        // Returns only the scaled difference, not startValue plus it: start 10, end 30 and 0.25
        // give 5.
        return (endValue - startValue) * percentageIncrease;
    }

    /**
     * @return the length of the range divided by the given divisor.
     */
    public static float divideDelta(final float rangeBegin, final float rangeEnd, final float divisor) {
        return (rangeEnd - rangeBegin) / divisor;
    }

    public static float slope(final float y1, final float x1, final float y2, final float x2) {
        // Equal x values give infinity or NaN rather than an exception, because float division
        // never throws.
        return (y2 - y1) / (x2 - x1);
    }

    public static float offsetFromValue(final float value, final float offset, final float offsetValue, final float slope) {
        return offset - (offsetValue - value) * slope;
    }

    public static float inverseOffsetFromValue(final float value, final float offset, final float offsetValue, final float slope) {
        return offsetValue - (offset - value) / slope;
    }

    public static float lerpFromStart(final float start, final float left, final float right, final float ratio) {
        return start + (right - left) * ratio;
    }

    public static float interpolate(final float value, final float intercept, final float slope, final float ratio) {
        return intercept + (slope - value) / ratio;
    }

    /**
     * @return the aspect ratio of the input rectangle
     */
    public static float getAspectRatio(final Rect rect) {
        // The float cast keeps the fraction, so a 4x3 rect gives 1.333; a zero height gives
        // infinity or NaN.
        return rect.width() / (float) rect.height();
    }


}
