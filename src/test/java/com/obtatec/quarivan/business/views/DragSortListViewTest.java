package com.obtatec.quarivan.business.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The manage-city list: a long press lifts a row, the finger carries it down, and on release the
 * move listener hears the rows' adapter positions.
 */
@RunWith(RobolectricTestRunner.class)
public class DragSortListViewTest {

    private DragSortListView listView;

    private void layoutList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new DragSortListView(activity, null);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("Beijing", "Shanghai", "Guangzhou", "Shenzhen")));
        activity.setContentView(listView);
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
    }

    private void touch(int action, View row) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, row.getTop() + row.getHeight() / 2f, 0);
        listView.dispatchTouchEvent(event);
        event.recycle();
    }

    private void dragFirstRowToThird() {
        View first = listView.getChildAt(0);
        View third = listView.getChildAt(2);
        touch(MotionEvent.ACTION_DOWN, first);
        frames(70);
        touch(MotionEvent.ACTION_MOVE, third);
        touch(MotionEvent.ACTION_UP, third);
        frames(30);
    }

    /**
     * The drop animation reposts itself each frame, so the clock moves on frame by frame and a
     * bounded number of tasks runs (the looper is never idled to its end).
     */
    private void frames(int count) {
        for (int frame = 0; frame < count; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void longPressAndDragReportsTheMove() {
        layoutList();
        final List<int[]> moves = new ArrayList<int[]>();
        final List<int[]> finished = new ArrayList<int[]>();
        listView.setOnItemMoveListener(new ItemMoveListener() {
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                moves.add(new int[] {fromPosition, toPosition});
            }
        });
        listView.setOnItemSwapListener(new ItemSwapListener() {
            @Override
            public void onDragFinished(int fromPosition, int toPosition) {
                finished.add(new int[] {fromPosition, toPosition});
            }
        });

        dragFirstRowToThird();

        assertEquals(1, moves.size());
        assertEquals(0, moves.get(0)[0]);
        assertEquals(2, moves.get(0)[1]);
        assertEquals(1, finished.size());
        assertEquals(DragSortListView.IDLE, listView.dragState);
    }

    @Test
    public void withoutListenersALongPressLiftsNothing() {
        layoutList();
        assertFalse(listView.isDragEnabled());
        dragFirstRowToThird();
        assertEquals(DragSortListView.IDLE, listView.dragState);

        final List<int[]> drops = new ArrayList<int[]>();
        listView.setDragStartListener(new ItemDropListener() {
            @Override
            public void onItemDropped(int fromIndex, int toIndex) {
                drops.add(new int[] {fromIndex, toIndex});
            }
        });
        assertTrue(listView.isDragEnabled());
        dragFirstRowToThird();
        assertEquals(1, drops.size());
    }
}
