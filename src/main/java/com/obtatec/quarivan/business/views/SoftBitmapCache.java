/*
 * Holds bitmaps by key through soft references registered on a reference queue, so that entries
 * whose bitmap the collector has cleared can be dropped. Each put and clear first drains the queue
 * and removes the keys of cleared references.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

public class SoftBitmapCache {

    private Hashtable cache;

    private ReferenceQueue refQueue;

    SoftBitmapCache() {
        cache = new Hashtable();
        refQueue = new ReferenceQueue();
    }

    private void expungeStaleEntries() {
        Object ref;
        while ((ref = refQueue.poll()) != null) {
            cache.remove(((BitmapReference) ref).key);
        }
    }

    public void clear() {
        expungeStaleEntries();
        cache.clear();
        System.runFinalization();
    }

    @SuppressWarnings("unchecked")
    public void put(String key, Bitmap bitmap) {
        expungeStaleEntries();
        BitmapReference reference = new BitmapReference(key, bitmap, refQueue);
        cache.put(key, reference);
    }
}
