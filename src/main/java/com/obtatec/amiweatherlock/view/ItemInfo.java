/*
 * Plain holder for one page's object, position, scrolling flag, width factor and offset, with no
 * behaviour of its own.
 */
package com.obtatec.amiweatherlock.view;

class ItemInfo {
    Object item;
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;
}
