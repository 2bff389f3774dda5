/*
 * Shows a list that requires a SectionAdapter and draws a pinned section header over the top rows.
 * setAdapter makes the adapter the scroll listener, so each scroll has the adapter compute a
 * section state and call back into updateHeader with the first visible position. onMeasure caches
 * the header size, onLayout puts the header at the top and refreshes it, and dispatchDraw paints
 * it after the rows so it covers them. No header appears until setHeaderView supplies a view;
 * until then updateHeader returns at once.
 */
package com.umeng.newxp.view.widget.indexlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SectionListView extends ListView {
    public static final String      TAG = SectionListView.class.getSimpleName();
    private View                    headerView;
    private SectionAdapter          adapter;
    private boolean                 headerVisible;
    private int                     headerWidth;
    private int                     headerHeight;

    public SectionListView(Context context) {
        super(context);
    }

    public SectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public SectionAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Other adapter types are rejected because the header code and the scroll listener both
        // need SectionAdapter methods.
        if (!(adapter instanceof SectionAdapter)) {
            throw new IllegalArgumentException(
                    SectionListView.class.getSimpleName()
                            + " must use adapter of type "
                            + SectionAdapter.class.getSimpleName());
        }

        if(this.adapter != null){
            setOnScrollListener(null);
        }
        // Keeps the typed reference that getAdapter returns.
        this.adapter = (SectionAdapter)adapter;
        setOnScrollListener((SectionAdapter)adapter);
        super.setAdapter(adapter);
    }
    
    public void updateHeader(int pos) {
        SectionAdapter adapter = getAdapter();
        if(headerView == null) return;
        // The state is whatever the adapter's last onScroll stored; getSectionState ignores pos,
        // and pos only picks the item whose letter is shown.
        switch (adapter.getSectionState(pos)) {
        case SectionAdapter.SECTION_NONE:
            headerVisible = false;
            break;
        case SectionAdapter.SECTION_HEADER:
            adapter.bindSectionView(headerView, pos, 255);
            // The header is laid out again only when it has moved, for example after it was pushed
            // up.
            if (headerView.getTop() != 0)
                headerView.layout(0, 0, headerWidth, headerHeight);
            headerVisible = true;
            break;
        case SectionAdapter.SECTION_PUSHED:
            View firstChild = getChildAt(0);
            if (firstChild != null) {
                int bottom = firstChild.getBottom();
                int headerBottom = headerView.getHeight();
                int baseline = 0;
                // Example: if the first row's bottom is 30 and the header is 40 tall, baseline is
                // -10 and the header slides up 10 pixels as the next section arrives; once the
                // bottom reaches 40 or more, the header sits at 0.
                if (bottom < headerBottom)
                    baseline = bottom - headerBottom;
                else
                    baseline = 0;

                adapter.bindSectionView(headerView, pos, 255);
                if (headerView.getTop() != baseline)
                    headerView.layout(0, baseline, headerWidth, headerHeight
                            + baseline);
                headerVisible = true;
            }
            break;
        }
    }

    public void setHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The header is drawn after the rows so it overlays them; it stays hidden once the NONE
        // state has cleared headerVisible.
        if (headerVisible)
            drawChild(canvas, headerView, getDrawingTime());
    }

    protected void onLayout(boolean flag, int i, int j, int k, int l) {
        super.onLayout(flag, i, j, k, l);
        if (headerView != null) {
            // Layout resets the header to top 0, so the current state is applied again for the
            // first visible row.
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            // The cached size is reused by every layout call in updateHeader and onLayout.
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }
}
