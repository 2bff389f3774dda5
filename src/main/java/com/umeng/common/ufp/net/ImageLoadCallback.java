package com.umeng.common.ufp.net;

import android.graphics.drawable.Drawable;

/**
 * 一张图片加载完成。
 */
public interface ImageLoadCallback {
	void onLoaded(Drawable drawable);

	/** 加载的结果：成功或失败（取不到图片）。 */
	void onResult(ImageLoader.ImageLoadResult result);
}
