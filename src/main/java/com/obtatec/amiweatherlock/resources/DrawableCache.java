/*
 * Caches drawables in memory under string keys, holding each through a soft reference so the
 * garbage collector may reclaim it; one shared instance is reached through getInstance.
 */
package com.obtatec.amiweatherlock.resources;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class DrawableCache {
    
    /**
     * Int ids are stored as their decimal text, so putDrawable(5, d) and getDrawable("5") reach
     * the same entry.
     */
    private HashMap drawableMap = new HashMap();
    
    DrawableCache(){
	}
	
	public static DrawableCache getInstance(){
		return DrawableCacheHolder.instance;
	}

	public void putDrawable(int rid,Drawable drawable){
		this.putDrawableByKey(String.valueOf(rid), drawable);
	}
	
	public void putDrawableByKey(String key,Drawable drawable){
		SoftReference<Drawable> sr = new SoftReference<Drawable>(drawable);  
		drawableMap.put(String.valueOf(key), sr);
	}
	
	public Drawable getDrawable(int key){		
		return getDrawable(String.valueOf(key));
	}

	public Drawable getDrawable(String key){	
		SoftReference<Drawable> dr = (SoftReference<Drawable>) drawableMap.get(String.valueOf(key));
		// Null comes back both when the key was never stored and when the drawable was already
		// collected, so callers must be ready to reload it.
		if (dr != null) {  
            return dr.get();  
    	}  
    	return null;  
	}
	
}
