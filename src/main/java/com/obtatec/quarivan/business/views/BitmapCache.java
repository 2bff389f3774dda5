/*
 * Keeps bitmaps under string keys as soft references tied to one queue. Before each put or clear,
 * entries whose bitmaps the collector reclaimed are polled from the queue and removed from the
 * table by their key.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

public class BitmapCache {
    private Hashtable         cache          = new Hashtable();
    private ReferenceQueue referenceQueue = new ReferenceQueue();

    BitmapCache() {
    }

    private void expungeStaleEntries() {
        SoftBitmapRef bmpRef;
        while ((bmpRef = (SoftBitmapRef) referenceQueue.poll()) != null) {
            cache.remove(bmpRef._key);
        }
    }

    public void clearCache() {
        expungeStaleEntries();
        cache.clear();
        System.runFinalization();
    }

    public void put(String key, Bitmap bitmap) {
        expungeStaleEntries();
        SoftBitmapRef bmpRef = new SoftBitmapRef(key, bitmap, referenceQueue);
        cache.put(key, bmpRef);
    }
}
