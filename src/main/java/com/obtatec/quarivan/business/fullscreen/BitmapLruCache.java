/*
 * Caches bitmaps by integer key, with the LruCache capacity counted in kilobytes of pixel data, so
 * maxSize must be given in KB.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<Integer, Bitmap> {

	BitmapLruCache(BitmapCache shareBitmapCache, int maxSize) {
		super(maxSize);
		cache = shareBitmapCache;
	}

	final BitmapCache cache;

	@Override
	protected int sizeOf(Integer key, Bitmap value) {
		return sizeInKb(key, value);
	}
	
	protected int sizeInKb(Integer resourceId, Bitmap value) {
		// Integer division makes any bitmap under 1024 bytes count as zero.
		return value.getByteCount() / 1024;
	}

}
