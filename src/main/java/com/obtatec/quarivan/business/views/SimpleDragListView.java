/*
 * Lets the user reorder rows in edit mode by dragging a row's handle, and remove a row by dragging
 * it up into a top zone. On ACTION_DOWN over the handle, onInterceptTouchEvent snapshots the row
 * into a shadowed bitmap, floats it in its own window, and records the start position and
 * auto-scroll bounds. While that floating view exists, onTouchEvent moves it, computes a drop
 * target, has the listener move the item, resizes rows to open a gap and auto-scrolls near the
 * edges. On release it removes the floating view, asks the listener to remove or swap, and resets
 * row heights.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoListView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obtatec.quarivan.R;

import java.lang.reflect.Field;

/**
 * 简单的拖拽列表组件。编辑模式下按住拖动把手后，item可以上下移动，拖到列表顶部区域可以删除。
 *
 */
public class SimpleDragListView extends AmigoListView {

    private final static String TAG = "Weather_SimpleDragListView";

    private static final int ITEM_FIRST_INDEX = 0;     //第一个item
    private static final int ITEM_SECOND_INDEX = 1;

    /**
     * Selects extra drag behaviour: 0 lets the floating row follow the finger horizontally, 1
     * fades it toward the right and allows a swipe-out removal on release; any other value,
     * including the initial -1, moves it vertically only.
     */
    private int dragMode = -1;

    /**
     * Adapter position where the current drag started; it stays fixed until the drag ends.
     */
    private int fromPosition;

    /**
     * Adapter position the dragged item occupies now, updated after each moveItem call to the
     * listener.
     */
    private int currentPosition;

    private ImageView dragImageView;

    private WindowManager.LayoutParams dragLayoutParams;

    private WindowManager mWindowManager;

    /**
     * Normal row height in pixels; every row is set back to it when a drag ends.
     */
    private int itemHeight;
    // 临时对象，用来保存正在hidden的View
    private View hiddenView = null;
    /**
     * Half a row, so the floating copy is centred vertically on the finger.
     */
    private int dragOffset;

    private Rect mTempRect = new Rect();

    private EditableListListener dragListener;

    /**
     * Adapter position under the finger at ACTION_DOWN, or -1; a drop in the top zone removes this
     * position.
     */
    private int pressedPosition = -1;

    /**
     * Auto-scroll thresholds in list-local y: scrolling up starts above upperScrollBound,
     * scrolling down below lowerScrollBound.
     */
    private int upperScrollBound;

    private int lowerScrollBound;

    private int statusBarHeight = 0;

    public BitmapCache bitmapCache = new BitmapCache();
    /**
     * Window y of the floating view at or above which the drag counts as being in the remove zone.
     */
    private int scrollTopMargin;

    // 系统的触摸滑动阈值，用来放宽自动滚动的上下边界
    private final int touchSlop;

    /**
     * Set at ACTION_DOWN to statusBarHeight plus the list's top, turning list-local touch y into
     * the floating window's y.
     */
    private int touchOffset;
    private ImageView handleView;
    private Context mContext;

    private int mHeight;                    //表的高度
    private boolean atRemoveZone = false;   // 是否拖到了删除区域
    /**
     * Two rows tall, so the row at the drop target shows itself plus an empty slot for the dragged
     * item.
     */
    private int expandedItemHeight;         //拓展item后的高度

    public SimpleDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        mContext = context;
        itemHeight = res.getDimensionPixelSize(R.dimen.poi_list_item_height);
        dragOffset = itemHeight / 2;
        scrollTopMargin = res.getDimensionPixelSize(R.dimen.edit_key_last_height);
        expandedItemHeight = res.getDimensionPixelSize(R.dimen.poi_list_item_height) * 2;
        // Reads the status bar height by reflection, else by resource lookup; if both fail it stays
        // at 0, which shifts the raw-to-window Y conversion in onInterceptTouchEvent.
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimens = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int statusBarHeightId = Integer.parseInt(field.get(dimens).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
        // Used when the drag starts to push the initial scroll bounds a little away from the
        // finger, so auto-scroll does not fire at once.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 更新当前item的可见状态。 主要是扩大目标项到相邻的两个item的空间
     */
    private void updateItemVisibility() {
        // Child index of the row that gets the gap. When moving down, the origin row still takes a
        // slot above it, so the index moves one lower: first visible 0, from 2, current 4 gives
        // child 5.
        int target = currentPosition - getFirstVisiblePosition();
        if (currentPosition > fromPosition) {
            target++;
        }
        View fromView = getChildAt(fromPosition - getFirstVisiblePosition());
        int i = 0;
        while (true) {
            View child = getChildAt(i);
            if (child == null) {
                break;
            }
            int visibility = View.VISIBLE;
            int height = itemHeight;
            // The origin row keeps its space, invisible, while the item is still at its start;
            // once it moves away, the row collapses to 1 pixel and is remembered in hiddenView so
            // restoreItems can bring it back.
            if (child.equals(fromView)) {
                if (currentPosition == fromPosition) {
                    visibility = View.INVISIBLE;
                } else {
                    visibility = View.GONE;
                    height = 1;
                    // 设置的 hiddenView 临时对象
                    hiddenView = child;
                }
            } else if (i == target) {
                //最后一个不用扩大
                if (currentPosition < getCount() - 1) {
                    height = expandedItemHeight;
                }
                //第一个item不扩大
                if (currentPosition == 0) {
                    height = itemHeight;
                }
            }
            // Each call rewrites the height of every attached child, so rows that are no longer
            // the target drop back to itemHeight.
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.height = height;
            child.setLayoutParams(params);
            child.setVisibility(visibility);
            i++;
        }
    }

    /**
     * 删除移动组件
     */
    private void removeDragView() {
        // The field is cleared after removal, so a second call does nothing.
        if (dragImageView != null) {
            mWindowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    private int findPositionAt(int x, int y) {
        Rect rect = mTempRect;
        int count = getChildCount();
        int firstPosition = getFirstVisiblePosition();
        // Above the list top, the search is retried one row lower and the result reduced by one.
        // With itemHeight 100 and y -10, it retries at 90; a hit on position 3 returns 2. A retry
        // result of 0 or -1 falls through to the normal search with the original y.
        int position = y < 0 ? findPositionAt(x, y + itemHeight) : -1;
        if (position > 0) {
            return position - 1;
        }
        position = -1;
        // Children are scanned from the bottom, so where hit rects overlap the lower row wins.
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                position = i + firstPosition;
                break;
            }
        }
        return position;
    }

    /**
     * 将移动组件移动到x，y表示的位置，并做一些附加操作
     *
     * @param x
     * @param y
     */
    private void moveDragView(int x, int y) {
        if (dragMode == 1) {
            final int width = dragImageView.getWidth();
            float alpha = 1.0f;
            if (x > width / 2) {
                // With width 600 and x 450, alpha is 150/300 = 0.5; for x up to 300 it stays 1.
                alpha = ((float) width - x) / (width / 2f);
            }
            dragLayoutParams.alpha = alpha;
        }
        if (dragMode == 0) {
            dragLayoutParams.x = x;
        }
        // Converts list-local y to window y: half a row up to centre the copy, plus touchOffset.
        dragLayoutParams.y = y - dragOffset + touchOffset;
        // The listener is told on every move whether the drag is in the remove zone, red inside it
        // and dark gray outside.
        if (dragLayoutParams.y <= scrollTopMargin) {
            atRemoveZone = true;
            dragListener.setItemHidden(Color.RED);
        } else {
            atRemoveZone = false;
            dragListener.setItemHidden(Color.DKGRAY);
        }
        mWindowManager.updateViewLayout(dragImageView, dragLayoutParams);
    }

    /**
     * 创建移动组件
     *
     * @param bitmap
     * @param y
     */
    private void createDragView(Bitmap bitmap, int y) {
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP;
        dragLayoutParams.y = y - dragOffset;
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window is neither focusable nor touchable, so touch events keep going to the list.
        // It may extend past the screen edges and keeps the screen on while shown.
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        dragLayoutParams.format = PixelFormat.TRANSPARENT;
        dragLayoutParams.windowAnimations = 0;
        Context context = getContext();
        ImageView iv = new ImageView(context);
        iv.setImageBitmap(bitmap);
        // Each drag bitmap is kept in the cache under its hash code string.
        bitmapCache.put(bitmap.hashCode() + "", bitmap);
        // The window manager is fetched here and reused by moveDragView and removeDragView, so
        // this must run before either.
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(iv, dragLayoutParams);
        dragImageView = iv;
    }

    /**
     * 恢复到初始状态
     */
    private void restoreItems(boolean resetData) {
        View child;
        // The collapsed origin row is restored first; the loop below skips it by comparing hash
        // codes.
        if (hiddenView != null) {
            ViewGroup.LayoutParams params = hiddenView.getLayoutParams();
            params.height = itemHeight;
            hiddenView.setLayoutParams(params);
            hiddenView.setVisibility(View.VISIBLE);
        }
        int i = 0;
        // Resets every attached child to full height and visibility. When the index runs past the
        // attached children, it optionally rebinds the adapter, lays children out again and reads
        // the same index once more. The loop ends only when that index is still empty after
        // layout.
        while (true) {
            child = getChildAt(i);
            if ((child == null) || (hiddenView == null) || (child.hashCode() != hiddenView.hashCode())) {
                if (child == null) {
                    if (resetData) {
                        // 重新设置adapter并恢复滚动位置
                        int position = getFirstVisiblePosition();
                        int top = getChildAt(0).getTop();
                        setAdapter(getAdapter());
                        setSelectionFromTop(position, top);
                    }
                    // Layout may attach rows that were not present before, so the same index is
                    // read again.
                    layoutChildren();
                    child = getChildAt(i);
                    if (child == null) {
                        break;
                    }
                }
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = itemHeight;
                child.setLayoutParams(params);
                child.setVisibility(View.VISIBLE);
            }
            i++;
        }
    }

    private int calculateTargetPosition(int y) {
        // Looks up the row one item height above the finger, and steps one further when that row
        // is at or above the origin. With itemHeight 100, first visible 0 and from 2: y 250 finds
        // row 1 and yields 2 (no move), while y 350 finds row 2 and yields 3.
        int target = findPositionAt(0, y - itemHeight);
        if (target >= 0) {
            //目标在原item之前（含）时，位置加一
            if (target <= fromPosition) {
                target++;
            }
        } else if (y - itemHeight < 0) {
            //在列表顶部之上时，target为item0
            target = ITEM_FIRST_INDEX;
        }
        if (y > mHeight - itemHeight && target == getCount() - 2) {
            //拖到底部且目标为倒数第二个时，满足条件则移到最后一个
            if (y >= fromPosition + itemHeight / 3) {
                ++target;
            }
        }
        return target;
    }

    //触发自动滚动表的定义
    private void updateScrollBounds(int y) {
        //当item拖动到表上三分之一里时，才会去滑动
        if (y >= mHeight / 3) {
            upperScrollBound = mHeight / 3;
        }
        //当item拖动到表下三分之一里时，才会去滑动
        if (y <= mHeight * 2 / 3) {
            lowerScrollBound = mHeight * 2 / 3;
        }
    }

    /**
     * 创建需要拖拽的对象，也就是在对象上下加一些阴影
     */
    private Bitmap createDragBitmap(Bitmap bitmap) {
        int viewWidth = bitmap.getWidth();
        int viewHeight = bitmap.getHeight();
        // The new bitmap is 50 pixels taller than the row, leaving room below it for the 5-pixel
        // fading shadow strip drawn at viewHeight.
        int off = 50;
        Bitmap newbmp = Bitmap.createBitmap(viewWidth, viewHeight + off, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setShader(new LinearGradient(0, 0, 0, 20, Color.argb(0, 8, 8, 8), Color.argb(100, 8, 8, 8),
                Shader.TileMode.REPEAT));
        cv.drawRect(0, 0, viewWidth, 8, paint1);
        cv.drawBitmap(bitmap, 0, 0, null);
        Shader lineargradient = new LinearGradient(0, 0, 0, 5, Color.argb(100, 8, 8, 8), Color.argb(0, 8, 8, 8),
                Shader.TileMode.REPEAT);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(lineargradient);
        cv.drawRect(0, viewHeight, viewWidth, viewHeight + 5, paint);
        return newbmp;
    }

    /**
     * 设置操作监听
     *
     * @param listener
     */
    public void setDragListener(EditableListListener listener) {
        dragListener = listener;
    }

    /**
     * 按下拖动把手时创建移动条
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is handled, and the method always returns false. It just prepares the
        // drag state; the drag itself runs in onTouchEvent once dragImageView exists.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (dragListener == null) {
                    break;
                }
                int x = (int) ev.getX();
                // Raw screen y minus the status bar approximates window y. Subtracting the list's
                // top gives the list-local y that pointToPosition expects.
                int y = (int) ev.getRawY() - statusBarHeight;
                pressedPosition = pointToPosition(x, y - getTop());
                if (pressedPosition == -1) {  // 没有按在item上时不启动拖动
                    break;
                }
                if (!dragListener.isInEditMode()) {  //非edit模式不能启动拖动
                    break;
                }
                ViewGroup item = (ViewGroup) getChildAt(pressedPosition - getFirstVisiblePosition());

                // Since y equals rawY minus statusBarHeight, this is statusBarHeight plus
                // getTop(). For example, with 24 and 100 it is 124.
                touchOffset = (int) ev.getRawY() - y + getTop();
                View dragHandle = item.findViewById(R.id.drag_handle);
                View rightHandle = item.findViewById(R.id.all_item_linearlayout);

                Rect rect = mTempRect;
                // The grab area runs from the handle's left edge, shifted right by the width of
                // the all_item_linearlayout view, to the handle's right edge. Only the touch's x
                // is tested against it.
                rect.left = dragHandle.getLeft() + rightHandle.getWidth();
                rect.right = dragHandle.getRight();
                rect.top = dragHandle.getTop();
                rect.bottom = dragHandle.getBottom();
                if ((rect.left < x) && (x < rect.right)) {
                    // Tells the listener a drag has started; the release sends 4.
                    dragListener.setItemVisible(0);
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(90L);

                    // The first row's handle image is hidden only while the snapshot is taken, so
                    // the floating copy of row 0 has no handle; it is shown again right after.
                    if (pressedPosition == ITEM_FIRST_INDEX) {
                        handleView = (ImageView) item.findViewById(R.id.drag_handle_image_view);
                        handleView.setVisibility(View.GONE);
                    }

                    item.setDrawingCacheEnabled(true);
                    // A copy of the drawing cache is taken before the cache is destroyed, so the
                    // bitmap outlives it.
                    Bitmap bmp = Bitmap.createBitmap(item.getDrawingCache());
                    item.destroyDrawingCache();
                    item.setDrawingCacheEnabled(false);
                    if (pressedPosition == ITEM_FIRST_INDEX) {
                        handleView = (ImageView) item.findViewById(R.id.drag_handle_image_view);
                        handleView.setVisibility(View.VISIBLE);
                    }
                    // Adding the status bar back gives raw screen y for the window layout.
                    createDragView(createDragBitmap(bmp), y + statusBarHeight);
                    currentPosition = pressedPosition;
                    fromPosition = currentPosition;
                    mHeight = getHeight();
                    int touchSlop = this.touchSlop;
                    //控制触发item的上下边界
                    upperScrollBound = Math.min(y - getTop() - touchSlop, mHeight / 3);
                    lowerScrollBound = Math.max(y - getTop() + touchSlop, mHeight * 2 / 3);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int scrollSpeed = 4;
        // Without an active floating view, touches go to normal list handling.
        if (dragListener == null || dragImageView == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();
                moveDragView(currentX, currentY);
                int target = calculateTargetPosition(currentY);
                if (target >= 0) {
                    // On ACTION_DOWN the listener is told to move even if the target is unchanged;
                    // on moves, only when the target differs.
                    if ((action == MotionEvent.ACTION_DOWN) || (target != currentPosition)) {
                        dragListener.moveItem(currentPosition, target);
                        currentPosition = target;
                        updateItemVisibility();
                    }
                }
                updateScrollBounds(currentY);
                //根据拖动位置决定自动滚动的方向和速度
                if (currentY > lowerScrollBound) {
                    if (getLastVisiblePosition() < getCount() - 1) {
                        if (currentY > (mHeight + lowerScrollBound) / 2) {
                            scrollSpeed = 16;
                        }
                    } else {
                        scrollSpeed = 1;
                    }
                } else if (currentY < upperScrollBound) {
                    if (currentY < upperScrollBound / 2) {
                        scrollSpeed = -16;
                    } else {
                        scrollSpeed = -4;
                    }
                    if (getChildAt(0) != null
                            && (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop())) {
                        scrollSpeed = 0;
                    }
                } else {
                    scrollSpeed = 0;
                }
                if (scrollSpeed != 0) {
                    // Each event requests a 30 ms smooth scroll by that many pixels.
                    smoothScrollBy(scrollSpeed, 30);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragListener.setItemVisible(4);
                dragListener.setItemHidden(Color.DKGRAY);
                Rect rect = mTempRect;
                // The bounds are read before removeDragView clears the field.
                dragImageView.getDrawingRect(rect);
                removeDragView();
                // In mode 1, releasing past three quarters of the floating view's width removes
                // the origin item and rebuilds the rows from the adapter.
                if (dragMode == 1
                        && ev.getX() > rect.right * 3.0f / 4.0f) {
                    dragListener.remove(fromPosition);
                    restoreItems(true);
                } else {
                    if (currentPosition >= 0) {
                        if (currentPosition < getCount()) {
                            // A drop in the top zone removes the originally pressed position;
                            // otherwise the listener swaps the origin and the final position.
                            if (atRemoveZone) {
                                dragListener.remove(pressedPosition);
                                atRemoveZone = false;
                            } else {
                                dragListener.swapItems(fromPosition, currentPosition);
                            }
                        }
                    }
                    // Rows are reset without rebinding the adapter.
                    restoreItems(false);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
