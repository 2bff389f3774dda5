package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose rows are reordered by dragging. While a move or drop listener is set, a long press on
 * a row lifts a copy of it (DragFloatViewProvider) that follows the finger, the row's slot stays
 * empty, and the list scrolls near its edges. On release the copy slides to its slot
 * (ItemSlideAnimator) and the listeners are told the move in adapter positions.
 */
public class DragSortListView extends ListView {
    static final int IDLE = 0;
    static final int DROPPING = 2;
    static final int DRAGGING = 4;
    private static final float DROP_SMOOTHNESS = 0.5f;
    private static final int DROP_DURATION = 150;

    int dragState = IDLE;
    /** List position, headers counted, of the dragged row. */
    int originalPosition = -1;
    /** List position where the dragged row drops when released now. */
    int currentPosition = -1;
    /** Top left corner of the floating copy. */
    final Point floatPoint = new Point();
    int floatHeight;
    int itemHeight;
    /** Pixels scrolled per move event for each pixel the finger is inside an edge zone. */
    float speedRatio = 0.3f;

    private final SpeedScaler speedScaler = new ListViewSpeedScaler(this);
    private final DragFloatViewProvider floatViewProvider = new DragFloatViewBuilder(this);
    private final GestureDetector longPressDetector;
    private View floatView;
    private int touchOffsetY;
    private int lastTouchY;
    private ItemMoveListener moveListener;
    private ItemSwapListener swapListener;
    private ItemDropListener dropListener;
    private RangeChangeListener rangeListener;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        longPressDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                startDrag((int) e.getX(), (int) e.getY());
            }
        });
    }

    public void setOnItemMoveListener(ItemMoveListener listener) {
        moveListener = listener;
    }

    public void setOnItemSwapListener(ItemSwapListener listener) {
        swapListener = listener;
    }

    public void setDragStartListener(ItemDropListener listener) {
        dropListener = listener;
    }

    public void setDragEndListener(RangeChangeListener listener) {
        rangeListener = listener;
    }

    public boolean isDragEnabled() {
        return moveListener != null || dropListener != null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(new ListDataObserver(this));
        super.setAdapter(new HeaderWrapperAdapter(this, adapter));
    }

    /**
     * Lifts the row under (x, y); false when dragging is off, a drag runs, or no row is there.
     */
    public boolean startDrag(int x, int y) {
        if (dragState != IDLE || !isDragEnabled()) {
            return false;
        }
        int position = pointToPosition(x, y);
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        if (position == INVALID_POSITION || position < first || position > last) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        View view = floatViewProvider.createFloatView(position - first);
        if (row == null || view == null) {
            return false;
        }
        floatView = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = (lp != null && lp.height > 0) ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        floatHeight = view.getMeasuredHeight();
        itemHeight = row.getHeight();
        originalPosition = position;
        currentPosition = position;
        touchOffsetY = y - row.getTop();
        lastTouchY = y;
        floatPoint.set(getPaddingLeft(), row.getTop());
        dragState = DRAGGING;
        // The list's own press and scroll handling of this gesture ends here.
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        invalidateViews();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragState == IDLE && isDragEnabled()) {
            longPressDetector.onTouchEvent(ev);
        }
        if (dragState == DROPPING) {
            return true;
        }
        if (dragState != DRAGGING) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragTo((int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTo((int) ev.getY());
                stopDragging();
                break;
            default:
                break;
        }
        return true;
    }

    private void dragTo(int y) {
        lastTouchY = y;
        floatPoint.y = y - touchOffsetY;
        int zone = getHeight() / 6;
        if (y < zone) {
            scrollListBy(-(int) speedScaler.scaleSpeed(zone - y, 0));
        } else if (y > getHeight() - zone) {
            scrollListBy((int) speedScaler.scaleSpeed(y - (getHeight() - zone), 0));
        }
        moveFloatView(true);
    }

    /**
     * Redraws the floating copy; while dragging, updatePosition also works out the drop slot
     * under its middle.
     */
    final void moveFloatView(boolean updatePosition) {
        if (floatView == null) {
            return;
        }
        floatViewProvider.onDragFloatView(floatView, floatPoint, new Point(floatPoint.x, lastTouchY));
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        if (updatePosition && dragState == DRAGGING) {
            int position = pointToPosition(getWidth() / 2, floatPoint.y + floatHeight / 2);
            if (position != INVALID_POSITION) {
                position = Math.max(first, Math.min(last, position));
                if (position != currentPosition) {
                    currentPosition = position;
                    if (rangeListener != null) {
                        rangeListener.onRangeChanged(originalPosition - first, currentPosition - first);
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * Ends a running drag: the copy slides to its slot when that is on screen, else it drops at
     * once.
     */
    final void stopDragging() {
        if (dragState != DRAGGING) {
            return;
        }
        if (getChildAt(currentPosition - getFirstVisiblePosition()) != null) {
            new ItemSlideAnimator(this, DROP_SMOOTHNESS, DROP_DURATION).start();
        } else {
            finishDrop();
        }
    }

    final void finishDrop() {
        int first = getHeaderViewsCount();
        int from = originalPosition - first;
        int to = currentPosition - first;
        if (floatView != null) {
            floatViewProvider.destroyFloatView(floatView);
            floatView = null;
        }
        dragState = IDLE;
        originalPosition = -1;
        currentPosition = -1;
        if (moveListener != null) {
            moveListener.onItemMoved(from, to);
        }
        if (dropListener != null) {
            dropListener.onItemDropped(from, to);
        }
        if (swapListener != null) {
            swapListener.onDragFinished(from, to);
        }
        invalidateViews();
    }

    /**
     * The dragged row's slot stays empty while its copy floats.
     */
    final void adjustItemView(int position, WrapperItemView item, boolean invalidate) {
        View child = item.getChildAt(0);
        if (child != null) {
            child.setVisibility(dragState != IDLE && position == originalPosition ? View.INVISIBLE : View.VISIBLE);
        }
        if (invalidate) {
            item.invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatView != null) {
            canvas.save();
            canvas.translate(floatPoint.x, floatPoint.y);
            floatView.draw(canvas);
            canvas.restore();
        }
    }
}
