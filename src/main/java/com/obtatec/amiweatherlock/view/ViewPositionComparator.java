/*
 * Sorts pager child views so that non-decor views come first, ordered by their layout position,
 * and decor views come last. Two decor views are also compared by position. It casts to
 * ViewPager.LayoutParams, so every view it compares must carry those params.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;

import java.util.Comparator;

class ViewPositionComparator implements Comparator {

    public int compare( View first, View second ) {
        ViewPager.LayoutParams layoutparams = (ViewPager.LayoutParams)first.getLayoutParams();
        ViewPager.LayoutParams layoutparams1 = (ViewPager.LayoutParams)second.getLayoutParams();
        if (layoutparams.isDecor != layoutparams1.isDecor) {
            if (layoutparams.isDecor) {
                return 1;
            } else {
                return -1;
            }
        } else {
            return layoutparams.position - layoutparams1.position;
        }
    }

    @Override
    public int compare( Object first, Object second ) {
        return compare((View) first, (View) second);
    }
}
