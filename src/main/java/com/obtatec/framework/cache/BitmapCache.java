/*
 * Caches decoded bitmaps as weak references in three static maps, all guarded by sLock: one keyed
 * by resource id, one by a caller-chosen file key, and one by resource id plus requested size.
 * Each get method looks up its map and drops an entry whose bitmap was collected or recycled. On a
 * miss it decodes, stores a new weak reference and returns the bitmap. A bitmap stays cached only
 * while something else keeps it reachable. The clear and remove methods only drop references and
 * recycle nothing.
 */
package com.obtatec.framework.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.obtatec.framework.component.AppComponents;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 缓存解码后的bitmap.
 * 缓存的类型分为两种：
 * 1.缓存和drawable id有关的内容
 * 2.缓存系统某个文件
 */
public final class BitmapCache implements AppComponents {
	private static final String TAG = "BitmapCache";
	/**
	 * Keyed by the cacheKey passed to getFile or putFile, which need not be the file path.
	 */
	private static final HashMap sPathCache = new HashMap();
	private static final SparseArray sResourceCache = new SparseArray();
	/**
	 * Keyed by the string resId_width_height built in getScaledResource.
	 */
	private static final HashMap sScaledCache = new HashMap();
	/**
	 * Guards all three static maps; the private lookup methods rely on their callers holding it.
	 */
	private static final Object sLock = new Object();
	private Resources mResources;
	
	BitmapCache() {
		// Reads AppComponents.appContext, so it must be set before getInstance is first called.
		mResources = appContext.getResources();
	}

	public static BitmapCache getInstance() {
	    return BitmapCacheHolder.instance;
	}

	/**
	 * 获取一个缓存的bitmap
	 * @param resId 资源id
	 * @return 缓存的bitmap，没有或已回收时返回null
	 */
	private Bitmap getCachedResource(int resId) {
		Object ref = sResourceCache.get(resId);
		if(ref != null) {
			Bitmap bitmap = (Bitmap) ((WeakReference)ref).get();
			if(bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
			// A collected or recycled bitmap leaves a stale entry, removed here so the caller
			// decodes again.
			sResourceCache.remove(resId);
		} 
		return null;
	}
	
	/**
	 * 解码bitmap
	 * @param resId 资源id
	 * @return 解码后的bitmap
	 */
	private Bitmap decodeResource(int resId) {
		Bitmap bitmap = null;
		try{
		    bitmap = BitmapFactory.decodeResource(mResources, resId);
		} catch (OutOfMemoryError e) {
			// Runs pending finalizers and retries once; a null retry becomes a RuntimeException,
			// and a second OutOfMemoryError propagates.
			System.runFinalization();
			bitmap = BitmapFactory.decodeResource(mResources, resId);
			if(bitmap == null) {
				throw new RuntimeException("bitmap decode error");
			}
		} 
		return bitmap;
	}
	
	/**
	 * 获取缓存bitmap
	 * @param path 缓存的key
	 * @return 缓存的bitmap，没有或已回收时返回null
	 */
	private Bitmap getCachedFile(String path) {
		Object ref = sPathCache.get(path);
		if(ref != null) {
			Bitmap bitmap = (Bitmap) ((WeakReference)ref).get();
			if(bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
			sPathCache.remove(path);
		} 
		return null;
	}
	
	/**
	 * 读取文件
	 * @param path 文件路径
	 * @return 解码后的bitmap，失败时返回null
	 */
	private Bitmap decodeFileSafely(String path) {
		Bitmap bitmap = null;
		try {
			File file = new File(path);
			boolean exist = file.exists();
			if (exist) {
				// A missing file or any Exception gives null; Errors such as OutOfMemoryError are
				// not caught.
				bitmap = BitmapFactory.decodeFile(path);
			}
		} catch (Exception e) {
		}
		
		return bitmap;
	}
	
	/**
	 * 清理文件类型缓存
	 */
	public void clearFileCache(){
		synchronized(sLock) {
			sPathCache.clear();
		}
	}
	
	/**
	 * 获取缓存bitmap
	 * @param sourcePath 文件路径
	 * @param cacheKey 缓存的key
	 * @return 缓存或解码后的bitmap
	 */
	public Bitmap getFile(String sourcePath, String cacheKey) {
		synchronized (sLock) {
			Bitmap bitmap = getCachedFile(cacheKey);
			if(bitmap == null) {
				// Decodes from sourcePath but stores under cacheKey, so later calls with the same
				// key hit the cache whatever path they pass; a failed decode is not cached.
				bitmap = decodeFileSafely(sourcePath);
				if (bitmap != null) {
					putFile(cacheKey, bitmap);
				}
			} 
			return bitmap;
		}
	}
	
	/**
	 * 设置缓存bitmap
	 * @param resId 资源id
	 * @param bitmap 要缓存的bitmap
	 */
	public void putResource(int resId, Bitmap bitmap) {
		synchronized(sLock) {
			sResourceCache.put(resId, new WeakReference(bitmap));
		}
	}
	
	/**
	 * 清理缓存
	 */
	public void clearCache(){
		synchronized(sLock) {
			sResourceCache.clear();
			sScaledCache.clear();
			sPathCache.clear();
		}
	}
	
	/**
	 * 设置缓存bitmap
	 * @param path 缓存的key
	 * @param bitmap 要缓存的bitmap
	 */
	public void putFile(String path, Bitmap bitmap) {
		synchronized(sLock) {
			sPathCache.put(path, new WeakReference(bitmap));
		}
	}
	
	/**
	 * 获取bitmap
	 * @param resId 资源id
	 * @return 缓存或解码后的bitmap
	 */
	public Bitmap getResource(int resId) {
		synchronized(sLock) {
			Bitmap bitmap = getCachedResource(resId);
			if(bitmap == null) {
				bitmap = decodeResource(resId);
				putResource(resId, bitmap);
			} 
			return bitmap;
		}
	}
	
	public void removeFile(String path) {
		if (path != null) {
			synchronized (sLock) {
				// The key is the text before the first dot: "photo.jpg" removes the entry for
				// "photo", and "a.b/c.png" the one for "a".
				String imagePath = path.indexOf('.') < 0 ? path : path.substring(0, path.indexOf('.'));
				sPathCache.remove(imagePath);
			}
		}
	}

	
	/**
	 * 获取缩放后的bitmap
	 * @param resId 资源id
	 * @param width 目标宽，为{@link CacheConstants#NO_SCALE}时保持原宽
	 * @param height 目标高，为{@link CacheConstants#NO_SCALE}时保持原高
	 * @return 缓存或解码并缩放后的bitmap
	 */
	public Bitmap getScaledResource(int resId, int width, int height) {
		synchronized(sLock) {
			// Scaled bitmaps are kept apart from getResource, keyed by id and requested size.
			String key = resId + "_" + width + "_" + height;
			Object ref = sScaledCache.get(key);
			Bitmap bitmap = ref == null ? null : (Bitmap) ((WeakReference)ref).get();
			if(bitmap == null || bitmap.isRecycled()) {
				Bitmap out = decodeResource(resId);
				if(out == null) {
					// A failed decode returns null without caching anything.
					return null;
				}
				// NO_SCALE keeps that side at its decoded size: resId 7, width 100 and height
				// NO_SCALE give key "7_100_-100" and a bitmap 100 wide at its original height.
				final int desiredWidth = width == CacheConstants.NO_SCALE ? out.getWidth() : width;
				final int desiredHeight = height == CacheConstants.NO_SCALE ? out.getHeight() : height;
				bitmap = Bitmap.createScaledBitmap(out, desiredWidth, desiredHeight, false);
				sScaledCache.put(key, new WeakReference(bitmap));
			} 
			return bitmap;
		}
	}

}
