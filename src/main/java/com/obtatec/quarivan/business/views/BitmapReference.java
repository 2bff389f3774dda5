/*
 * Soft reference to a bitmap that also keeps its key, so BitmapCache can remove its entry once it
 * is cleared.
 */
package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class BitmapReference extends SoftReference {
	String key = "";
	public BitmapReference(String key, Bitmap value, ReferenceQueue queue) {
		super(value, queue);
		this.key = key;
	}

}
