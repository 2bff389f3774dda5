/*
 * Turns the outcome passed to onResult into a LoadCallback status for the owning ImageBinder. The
 * status is 0 unless the outcome is SUCCESS, then 2 if descImageUrl is non-blank, else 1, always
 * with the same items.
 */
package com.umeng.newxp.c;

import android.graphics.drawable.Drawable;

import com.umeng.common.ufp.net.ImageLoadCallback;
import com.umeng.common.ufp.net.ImageLoader.ImageLoadResult;

import java.util.List;

class LoadResultListener implements ImageLoadCallback {
	final List items;
	final ImageBinder outer;

	LoadResultListener(ImageBinder top, List items) {
		outer = top;
		this.items = items;
	}

	/**
	 * Does nothing; only onResult reports to the callback.
	 */
	public void onLoaded(Drawable r) {

	}

	public void onResult(ImageLoadResult result) {
		if (result == ImageLoadResult.SUCCESS) {
			if (outer.config.descImageUrl != null
					&& outer.config.descImageUrl.trim().length() > 0) {
				outer.callback
						.onLoaded(2, items);
			} else {
				outer.callback
						.onLoaded(1, items);
			}
		} else {
			outer.callback.onLoaded(0, items);
		}
	}
}
