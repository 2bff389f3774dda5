/*
 * Holds the single DrawableCache, created when this class first loads.
 */
package com.obtatec.amiweatherlock.resource;

class DrawableCacheHolder {
    private DrawableCacheHolder() {
    }

    public static DrawableCache INSTANCE = new DrawableCache();
}
