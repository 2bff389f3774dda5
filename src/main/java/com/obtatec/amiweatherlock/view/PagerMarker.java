/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.obtatec.amiweatherlock.view;

interface PagerMarker {
}
