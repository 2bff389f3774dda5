/*
 * Orders objects by the natural String order of their toString text; neither argument may be null.
 */
package com.taobao.munion.util;

import java.util.Comparator;

final class ToStringComparator implements Comparator<Object> {

    @Override
    public int compare(final Object o1, final Object o2) {
        return o1.toString().compareTo(o2.toString()); // lexicographically sort
    }
}
