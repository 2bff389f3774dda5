/*
 * Loads images through one shared Volley image loader, built when the class loads, that uses a
 * BitmapLruCache for memory caching. Each public entry point first deletes the files in the volley
 * folder under the app cache directory. It then queues the URL with a listener: one that fills an
 * ImageView, one supplied by the caller, or a shared no-op listener for prefetching.
 */
package com.obtatec.quarivan.business.liebao;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;
import com.picksinit.PicksMob;

import java.io.File;

public final class ImageLoader {

	public static com.android.volley.toolbox.ImageLoader imageQueue;

	private static ImageListener fallbackListener;

	static {
		// Built in the static initializer, so the context it reads must be ready before this class
		// is first used.
		imageQueue = new com.android.volley.toolbox.ImageLoader(
				Volley.newRequestQueue(PicksMob.getInstance().getContext()), new BitmapLruCache());
	}

	private static void clearCache() {
		String path = new StringBuilder().append(PicksMob.getInstance().getContext().getCacheDir()).append('/')
				.append("volley").toString();
		File[] files = new File(path).listFiles();
		// listFiles returns null if the folder is missing or cannot be read, and that case is
		// skipped. Only direct children are deleted, and a failed delete is ignored.
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	public static void loadImageInto(ImageView imageView, String url) {
		clearCache();
		imageQueue.get(url, new ImageViewListener(imageView));
	}

	public static void fetchBitmap(String url, ImageListener bitmapListener) {
		clearCache();
		imageQueue.get(url, bitmapListener);
	}

	/**
	 * Prefetch image with specific url; just put the url to the imageQueue
	 * @param url
	 * The URL to fetch the image from.
	 */
	public static void prefetch(String url) {
		// A null or empty URL does nothing at all, not even clear the cache.
		if (!TextUtils.isEmpty(url)) {
			clearCache();
			// The no-op listener is created once, on the first prefetch, and reused for every
			// later one.
			if (fallbackListener == null) {
				fallbackListener = new EmptyImageListener();
			}
			imageQueue.get(url, fallbackListener);
		}
	}
}
