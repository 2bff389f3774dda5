/*
 * Caches drawables by name through soft references, so the garbage collector may clear an entry
 * under memory pressure and a later lookup then returns null. Integer resource ids are stored
 * under their decimal string, so getDrawable(5) and getDrawable("5") reach the same entry.
 */
package com.obtatec.amiweatherlock.resource;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class DrawableCache {

	DrawableCache() {

	}

	public static DrawableCache getInstance() {
		return DrawableCacheHolder.INSTANCE;
	}

	public Drawable getDrawable(final int resId) {
		return getDrawable(String.valueOf(resId));
	}

	private HashMap<String, SoftReference<Drawable>> cache = new HashMap<String, SoftReference<Drawable>>();

	public Drawable getDrawable(final String name) {
		final SoftReference<Drawable> ref = cache.get(String.valueOf(name));
		return ref != null ? ref.get() : null;
	}

	public void putDrawable(final int resId, final Drawable drawable) {
		putDrawable(String.valueOf(resId), drawable);
	}

	public void putDrawable(final String name, final Drawable drawable) {
		cache.put(String.valueOf(name), new SoftReference<Drawable>(drawable));
	}

}
