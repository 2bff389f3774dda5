/*
 * Provides the in-memory bitmap cache for Volley's image loader: an LRU map keyed by URL whose
 * limit and entry sizes are both counted in kilobytes, not in entries.
 */
package com.obtatec.quarivan.business.liebao;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageCache{

	public BitmapLruCache() {
		this(getDefaultCacheSize());
	}

	public BitmapLruCache(int maxSizeInKB) {
		super(maxSizeInKB);
	}

	public static int getDefaultCacheSize() {
		// Example: a 256 MB heap limit is 268435456 / 1024 = 262144 KB, and dividing by 8 gives
		// 32768 KB, one eighth of the heap.
		return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return getBitmapSize(key, value);
	}

	protected int getBitmapSize(String key, Bitmap value) {
		if (value == null) {
			return 0;
		}
		// Example: a 100x100 ARGB_8888 bitmap has 400 row bytes, so it weighs 400 * 100 / 1024 =
		// 39 KB after integer division, and any bitmap under 1 KB weighs 0.
		return value.getRowBytes() * value.getHeight() / 1024;
	}
}
