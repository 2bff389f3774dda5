package com.umeng.common.ufp.net;

import android.graphics.drawable.Drawable;

/**
 * 一张图片加载完成。
 */
public interface ImageLoadCallback {
	void onLoaded(Drawable drawable);
}
