/*
 * Comparator for sorting child views by their ViewPager.LayoutParams. Children whose flag a is
 * true sort after those where it is false, and ties are ordered by ascending field e.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;

import java.util.Comparator;

/**
 * Orders child views by the flag of their ViewPager layout params, then by their index value.
 */
class ChildOrderComparator implements Comparator {

    public int compareViews(View first, View second) {
        int result;
        ViewPager.LayoutParams lp1;
        ViewPager.LayoutParams lp2;
        lp1 = (ViewPager.LayoutParams) first.getLayoutParams();
        lp2 = (ViewPager.LayoutParams) second.getLayoutParams();
        // Every child must carry ViewPager.LayoutParams, or the casts above throw
        // ClassCastException.
        if (lp1.a != lp2.a) {
            if (lp1.a) {
                result = 1;
            } else {
                result = -1;
            }
        } else {
            // The difference gives the order of e; for example, values 3 and 5 give -2, so the
            // first view sorts earlier.
            result = lp1.e - lp2.e;
        }
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareViews((View) first, (View) second);
    }
}
