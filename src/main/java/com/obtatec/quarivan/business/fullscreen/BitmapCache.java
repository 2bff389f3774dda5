package com.obtatec.quarivan.business.fullscreen;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.obtatec.framework.component.AppComponents;

/**
 * Every package accessor holds cacheLock, so lookup, decode and insert happen as one step per
 * caller.
 */
public final class BitmapCache implements AppComponents {
	
	private static final String TAG = "BitmapCache";

	private static final Object cacheLock = new Object();

	private final LruCache<Integer, Bitmap> mCache;

	private Resources mResources = APP_CONTEXT.getResources();

	BitmapCache() {
		// The budget is one eighth of the max heap in KiB. For example, a 256 MiB limit gives
		// 262144 / 8 = 32768.
		int size = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
		mCache = new BitmapLruCache(this, size);
	}

	private Bitmap getCachedBitmap(int resId) {
		Bitmap bitmap = mCache.get(resId);
		// A recycled bitmap counts as a miss and is evicted, so callers never get one back.
		if (bitmap == null || bitmap.isRecycled()) {
			mCache.remove(resId);
			bitmap = null;
		}

		return bitmap;
	}

	private Bitmap decodeBitmap(int resId) {
		Bitmap newBitmap = null;
		// A null result from the first decode is returned as is. After an OutOfMemoryError,
		// finalizers run and a plain decode is retried, and only a null from that retry throws
		// BitmapException.
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDither = true;
			newBitmap = BitmapFactory.decodeResource(mResources, resId, opts);

		} catch (OutOfMemoryError e) {
			
			System.runFinalization();
			newBitmap = BitmapFactory.decodeResource(mResources, resId);
			if (newBitmap == null) {
				throw new BitmapException("bitmap decode error");
			}
		}
		return newBitmap;
	}

	public static BitmapCache getInstance() {
		return CacheHolder.sharedCache;
	}

	void putBitmap(int resId, Bitmap bitmap) {
		synchronized (cacheLock) {
			if (bitmap != null) {
				mCache.put(resId, bitmap);
			}
		}
	}

	void clearCache() {
		synchronized (cacheLock) {
			mCache.evictAll();
		}
	}

	/**
	 * The scaled copy is cached under resId alone, so a later call with a different scale gets the
	 * first size back.
	 */
	Bitmap getScaledBitmap(int resId, float scale) {
		synchronized (cacheLock) {
			Bitmap bitmap = getCachedBitmap(resId);
			if (null == bitmap) {
				Bitmap srcBitmap = decodeBitmap(resId);
				// For example, 200x100 at scale 0.5 gives 100x50; fractional sizes are truncated.
				float outHeight = 1f * srcBitmap.getHeight() * scale;
				float outWidth = 1f * srcBitmap.getWidth() * scale;
				bitmap = Bitmap
						.createScaledBitmap(srcBitmap, (int) outWidth, (int) outHeight, false);
				putBitmap(resId, bitmap);
				
			}
			return bitmap;
		}
	}

	Bitmap getBitmapFitWidth(int resId) {
		synchronized (cacheLock) {
			Bitmap bitmap = getCachedBitmap(resId);
			if (null == bitmap) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// A bounds-only decode reads the image size without allocating pixels.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(APP_CONTEXT.getResources(), resId, opts);

				// Width is always the screen width. Height stays the screen height unless the
				// image is wider than the screen, and then it keeps the aspect ratio: 1440x2560 on
				// a 1080 screen gives 2560 / 1440 * 1080 = 1920.
				int dw = FullScreenEffect.SCREEN_WIDTH;
				int dh = FullScreenEffect.SCREEN_HEIGHT;
				if (dw < opts.outWidth) {
					double ratio = (double) opts.outHeight
							/ (double) opts.outWidth;
					dh = (int) (ratio * dw);
				}
				bitmap = Bitmap.createScaledBitmap(decodeBitmap(resId), dw, dh,
						false);
				putBitmap(resId, bitmap);
			}
			return bitmap;
		}
	}

	Bitmap getBitmap(int resId) {

		synchronized (cacheLock) {
			Bitmap bitmap = getCachedBitmap(resId);
			if (null == bitmap) {
				bitmap = decodeBitmap(resId);
				putBitmap(resId, bitmap);
			}

			return bitmap;
		}
	}

	/**
	 * -100 for either dimension keeps the source size on that axis; the cache key ignores the
	 * requested size.
	 */
	Bitmap getBitmapScaled(int resId, int dstWidth, int dstHeight) {
		synchronized (cacheLock) {
			Bitmap bitmap = getCachedBitmap(resId);
			if (null == bitmap) {
				Bitmap srcBitmap = decodeBitmap(resId);
				bitmap = Bitmap
						.createScaledBitmap(srcBitmap, dstWidth == -100 ? srcBitmap
								.getWidth() : dstWidth,
								dstHeight == -100 ? srcBitmap.getHeight()
										: dstHeight, false);
				putBitmap(resId, bitmap);
			}
			return bitmap;
		}
	}


}
