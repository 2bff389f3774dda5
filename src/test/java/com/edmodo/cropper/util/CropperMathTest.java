package com.edmodo.cropper.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.util.Pair;

import com.edmodo.cropper.cropwindow.handle.Handle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crop window's maths: where a bitmap is drawn in its view, and which handle a touch takes. */
@RunWith(RobolectricTestRunner.class)
public class CropperMathTest {

    @Test
    public void aBitmapIsScaledDownToFitAndCenteredButNeverScaledUp() {
        assertEquals(new Rect(0, 250, 1000, 750), FittedRectCalculator.getFittedRect(2000, 1000, 1000, 1000));
        assertEquals(new Rect(250, 0, 750, 1000), FittedRectCalculator.getFittedRect(1000, 2000, 1000, 1000));
        assertEquals(new Rect(450, 475, 550, 525), FittedRectCalculator.getFittedRect(100, 50, 1000, 1000));
    }

    @Test
    public void aTouchTakesTheNearestHandle() {
        assertEquals(Handle.TOP_LEFT, CropHandleHelper.getTouchedHandle(3, 2, 0, 0, 100, 100, 10));
        // without guidelines a touch inside the window moves it whole; the edges are taken from outside
        assertEquals(Handle.CENTER, CropHandleHelper.getTouchedHandle(50, 95, 0, 0, 100, 100, 10));
        assertEquals(Handle.BOTTOM, CropHandleHelper.getTouchedHandle(50, 105, 0, 0, 100, 100, 10));
        assertEquals(null, CropHandleHelper.getTouchedHandle(150, 150, 0, 0, 100, 100, 10));

        Pair offset = CropHandleHelper.getHandleOffset(Handle.CENTER, 30, 40, 0, 0, 100, 100);
        assertEquals(20f, offset.first);
        assertEquals(10f, offset.second);
    }
}
