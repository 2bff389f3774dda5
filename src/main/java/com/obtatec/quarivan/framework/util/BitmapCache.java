/*
 * Keeps decoded bitmaps under integer keys, either a resource id or an id the caller picks,
 * wrapped in BitmapReference objects tied to a shared ReferenceQueue. loadBitmap returns a live
 * cached bitmap, or decodes the raw resource and stores it. Storing first drains the queue, so
 * entries whose references were enqueued leave the map. recycleBitmap and clearCache recycle
 * bitmaps that are still held and drop their entries.
 */
package com.obtatec.quarivan.framework.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * To cache bitmap for better memory utilization.
 */
public class BitmapCache {
    /**
     * Maps Integer keys to BitmapReference values. Resource ids and putBitmap ids share this key
     * space, so equal numbers overwrite each other.
     */
    private Hashtable cache;
    private ReferenceQueue referenceQueue;

    private static BitmapCache instance;

    private BitmapCache() {
        cache = new Hashtable();
        referenceQueue = new ReferenceQueue();
    }

    public static BitmapCache getInstance() {
        if (null == instance) {
            instance = new BitmapCache();
        }

        return instance;
    }

    private void storeBitmap(Bitmap bitmap, Integer key) {
        removeStaleEntries();

        BitmapReference ref = new BitmapReference(bitmap, referenceQueue, key);
        cache.put(key, ref);
    }

    /**
     * Drops cache entries whose bitmaps have been reclaimed.
     */
    private void removeStaleEntries() {
        BitmapReference ref = null;

        // poll does not block, so the loop ends once the queue is empty; each reference removes
        // its own key.
        while (null != (ref = (BitmapReference) referenceQueue.poll())) {
            cache.remove(ref.key);
        }
    }

    /**
     * Load the bitmap with specified resource id.
     * 
     */
    public Bitmap loadBitmap(Resources resource, int resId) {
        Bitmap bitmap = null;
        if (cache.containsKey(resId)) {
            BitmapReference ref = (BitmapReference) cache.get(resId);
            if (null != ref) {
                // A reference whose bitmap has been cleared yields null here, which leads to a
                // fresh decode that replaces the entry.
                bitmap = (Bitmap) ref.get();
            } else {
                cache.remove(resId);
            }
        }

        if (null == bitmap) {
            InputStream stream = resource.openRawResource(resId);
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    // the bitmap is already decoded; nothing more to do
                }
            }
            storeBitmap(bitmap, resId);
        }

        return bitmap;
    }

    /**
     * Clear a Bitmap by specified resource id.
     * 
     * @param resId
     *           resource id
     */
    public void recycleBitmap(int resId) {
        BitmapReference ref = (BitmapReference) cache.get(resId);
        if (null != ref) {
            Bitmap value = (Bitmap) ref.get();
            // A bitmap that is already recycled is not recycled twice, and the entry is removed
            // whether or not a bitmap was still held.
            if (null != value && !value.isRecycled()) {
                value.recycle();
                System.runFinalization();
            }
            cache.remove(resId);
        }
    }

    /**
     * Add a bitmap into cache which is not necessary stored in resources.
     * 
     * @param logicId
     *          an integer, often used to identify a bitmap uniquely
     */
    public void putBitmap(Bitmap bitmap, int logicId) {
        storeBitmap(bitmap, logicId);
    }

    /**
     * Clean up the cache.
     */
    public void clearCache() {
        removeStaleEntries();

        Iterator iterator = cache.values().iterator();
        while (iterator.hasNext()) {
            BitmapReference ref = (BitmapReference) iterator.next();
            Bitmap bitmap = (Bitmap) ref.get();
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        cache.clear();

        System.runFinalization();
    }
}
