package com.umeng.common.ufp.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 推广图片的加载：后台下载图片地址，放入内存缓存，回到主线程设到ImageView上（可带动画）；
 * 同一ImageView后发起的加载优先，先到的旧图不再覆盖它。下载时先显示占位图。
 */
public class ImageLoader {
	/** 一次图片加载的结果。 */
	public enum ImageLoadResult {
		SUCCESS, FAILED
	}

	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Context context;
	private int loadingImage;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void setLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void displayImage(String url, ImageView view, Object options) {
		if (loadingImage != 0) {
			view.setImageResource(loadingImage);
		}
		load(context, view, url, false, null, null, false);
	}

	public static void load(Context context, ImageView view, String url, boolean fitXY) {
		load(context, view, url, fitXY, null, null, false);
	}

	public static void load(Context context, final ImageView view, final String url, final boolean fitXY,
			final ImageLoadCallback callback, final Animation animation, boolean cacheOnDisk) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		view.setTag(url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			show(view, url, cached, fitXY, callback, null);
			return;
		}
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap != null) {
					cache.put(url, bitmap);
				}
				mainHandler.post(new Runnable() {
					public void run() {
						show(view, url, bitmap, fitXY, callback, animation);
					}
				});
			}
		});
	}

	private static void show(ImageView view, String url, Bitmap bitmap, boolean fitXY, ImageLoadCallback callback,
			Animation animation) {
		if (bitmap == null || !url.equals(view.getTag())) {
			if (callback != null) {
				callback.onResult(ImageLoadResult.FAILED);
			}
			return;
		}
		if (fitXY) {
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		view.setImageBitmap(bitmap);
		if (animation != null) {
			view.startAnimation(animation);
		}
		if (callback != null) {
			callback.onLoaded(view.getDrawable());
			callback.onResult(ImageLoadResult.SUCCESS);
		}
	}

	static Bitmap download(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
