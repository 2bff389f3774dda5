/*
 * A soft reference to a bitmap that also carries its key, so whoever polls the queue can remove
 * the matching entry.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class SoftBitmapRef extends SoftReference {
    String _key = "";

    public SoftBitmapRef(String id, Bitmap bitmap, ReferenceQueue queue) {
        super(bitmap, queue);
        _key = id;
    }
}
