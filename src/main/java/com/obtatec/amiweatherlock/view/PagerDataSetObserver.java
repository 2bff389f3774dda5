/*
 * Sends both change and invalidation notifications from the adapter to the pager's dataSetChanged,
 * so the pager handles the two cases the same way.
 */
package com.obtatec.amiweatherlock.view;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver {
    final ViewPager pager;

    PagerDataSetObserver( ViewPager viewpager ) {
        pager = viewpager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
