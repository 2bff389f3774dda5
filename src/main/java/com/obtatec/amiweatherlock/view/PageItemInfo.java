/*
 * Mutable record for one page, ordered by position in PageItemPositionComparator.
 */
package com.obtatec.amiweatherlock.view;

class PageItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float offset;
    float widthFactor;

    PageItemInfo() {
    }
}
