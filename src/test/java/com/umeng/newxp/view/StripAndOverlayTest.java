package com.umeng.newxp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obtatec.framework.component.BaseApplication;
import com.umeng.newxp.view.common.LoadingOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The draggable strip of views and the loading overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StripAndOverlayTest {

    static class FixedWidthItems implements StripAdapter {
        public void setListener(StripListener listener) {
        }

        public boolean isScrollable() {
            return false;
        }

        public void setSelection(int index) {
        }

        public int getItemCount() {
            return 5;
        }

        public View createView(Context ctx, int index, int offset, int limit) {
            return null;
        }

        public View createItemView(Context ctx, HorizontalStrip strip, int index) {
            View item = new FitImageView(ctx);
            item.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
            item.setFocusable(true);
            return item;
        }

        public void layoutItem(int index, StripItemInfo info, float density) {
        }

        public Drawable getDrawable(int index) {
            return index == 1 ? new ColorDrawable(Color.RED) : null;
        }
    }

    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10, 0);
    }

    @Test
    public void theStripLaysItemsSideBySideAndDragsWithinItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalStrip strip = new HorizontalStrip(activity, null);
        strip.setAdapter(new FixedWidthItems());
        assertEquals(5, strip.getChildCount());
        // An image item is given its drawable, stretched over the item.
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) strip.getChildAt(1)).getScaleType());
        assertTrue(((ImageView) strip.getChildAt(1)).getDrawable() instanceof ColorDrawable);
        strip.layout(0, 0, 250, 50);
        assertEquals(300, strip.getChildAt(3).getLeft());

        strip.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200));
        strip.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 80));
        assertEquals(120, strip.getScrollX());
        strip.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -400));
        assertEquals(250, strip.getScrollX());
        strip.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 900));
        assertEquals(0, strip.getScrollX());

        strip.getChildAt(2).getOnFocusChangeListener().onFocusChange(strip.getChildAt(2), true);
        assertEquals(200, strip.getScrollX());
    }

    @Test
    public void theOverlayCoversTheContainerUntilItsAnimationEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        LoadingOverlay overlay = new LoadingOverlay(activity, container);
        overlay.show();
        overlay.show();
        assertEquals(1, container.getChildCount());
        overlay.hide();
        assertEquals(0, container.getChildCount());
        overlay.show();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(0, container.getChildCount());
    }
}
