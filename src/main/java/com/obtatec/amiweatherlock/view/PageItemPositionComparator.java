/*
 * Orders PageItemInfo records by ascending position by subtracting the two positions. The raw
 * Comparator casts its arguments, so passing any other type throws ClassCastException.
 */
package com.obtatec.amiweatherlock.view;

import java.util.Comparator;

final class PageItemPositionComparator implements Comparator {

    public int compareByPosition(PageItemInfo iteminfo, PageItemInfo iteminfo1) {
        return iteminfo.position - iteminfo1.position;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByPosition((PageItemInfo) first, (PageItemInfo) second);
    }
}
