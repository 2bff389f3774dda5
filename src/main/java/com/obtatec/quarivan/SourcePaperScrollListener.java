/*
 * Links a city page's vertical scroll to its weather block and to the hosting activity. It pauses
 * the block's animation when row 0 stops being first and resumes it when row 0 returns. It also
 * reports through onPageScrolled how far row 0 has moved up.
 */
package com.obtatec.quarivan;

import android.view.View;
import android.widget.AbsListView;

import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;

class SourcePaperScrollListener implements AbsListView.OnScrollListener {
    final SourcePaperAdapter adapter;
    private int lastScrollState;

    SourcePaperScrollListener(SourcePaperAdapter adapter) {
        super();
        this.adapter = adapter;
        this.lastScrollState = 0;
    }

    /**
     * Per Android's OnScrollListener, the second argument is the first visible position and the
     * fourth is the total item count.
     */
    @Override
    public void onScroll(AbsListView view, int scrollState,
            int firstVisibleItemPosition, int visibleItem1) {
        View firstVisibleItemView = view.getChildAt(0);
        if (null == firstVisibleItemView)
            return;

        if (lastScrollState != scrollState) {
            if (adapter.weatherBlockView != null) {
                if (lastScrollState == 0) {
                    adapter.weatherBlockView.stopAnimation();
                } else if (scrollState == 0) {
                    adapter.weatherBlockView.startAnimation();
                }
            }
            this.lastScrollState = scrollState;
        }

        int height = view.getHeight();
        if (height <= 0)
            return;

        float lineRatio;
        if (scrollState != 0) {
            ((ObviTecWeatherActivity) adapter.host.mContext).onPageScrolled(0,
                    (String) view.getTag());
            return;
        }
        // Example: 4 items and a 1000-pixel list give lineRatio 0.75, so a row 0 bottom at 1000
        // yields 1.0 and at 250 yields 0. With 2 items, a bottom at 750 yields 0.
        lineRatio = visibleItem1 == 2 ? 0.25f : 0.75f;
        float ratio = (firstVisibleItemView.getBottom() - (1 - lineRatio)
                * height)
                / (lineRatio * height);
        ((ObviTecWeatherActivity) adapter.host.mContext).onPageScrolled(ratio,
                (String) view.getTag());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
