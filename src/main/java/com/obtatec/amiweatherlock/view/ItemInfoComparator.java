/*
 * Orders pager items by ascending position using subtraction. Position 2 sorts before 5 because 2
 * - 5 is negative.
 */
package com.obtatec.amiweatherlock.view;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator<ItemInfo> {

    public int compareItems(ItemInfo item1, ItemInfo item2) {
        return item1.position - item2.position;
    }

    @Override
    public int compare(ItemInfo item1, ItemInfo item2) {
        return compareItems(item1,item2);
    }

    ItemInfoComparator() {
    }
}
