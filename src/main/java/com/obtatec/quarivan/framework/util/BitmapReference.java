/*
 * A cached bitmap held softly, so the collector may reclaim it under memory pressure, with the
 * cache key it was stored under. Once reclaimed it is enqueued on the cache's queue, and
 * BitmapCache drops the entry by that key.
 */
package com.obtatec.quarivan.framework.util;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class BitmapReference extends SoftReference {
    final Integer key;

    BitmapReference(Bitmap bitmap, ReferenceQueue queue, Integer key) {
        super(bitmap, queue);
        this.key = key;
    }
}
