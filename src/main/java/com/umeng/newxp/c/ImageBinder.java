/*
 * Bridges an ad-load result to LoadCallback. Status 0 is forwarded at once. Any other status
 * passes config.imageUrl and imageView to s.a together with a LoadResultListener, which calls the
 * callback later. A non-blank descImageUrl is also handed to s.a for descView, with no listener.
 */
package com.umeng.newxp.c;

import com.umeng.newxp.controller.ListResultCallback;
import android.content.Context;
import android.widget.ImageView;

import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.b.AdConfig;

import java.util.List;

public final class ImageBinder implements ListResultCallback {
	final ImageView imageView;
	final LoadCallback callback;
	final AdConfig config;
	final Context context;
	final ImageView descView;

	public ImageBinder(LoadCallback callback, AdConfig config, Context context,
			ImageView imv, ImageView iv) {
		this.callback = callback;
		this.config = config;
		this.context = context;
		this.imageView = imv;
		this.descView = iv;
	}

	@Override
	public void onResult(final int status, final List items) {
		if (status == 0) {
			final LoadCallback callback = this.callback;
			callback.onLoaded(status, items);
		} else {
			// With a nonzero status and a null imageUrl, the status is forwarded to callback at
			// once.
			if (config.imageUrl != null) {
				final LoadResultListener r = new LoadResultListener(this, items);
				ImageLoader.load(context, imageView, config.imageUrl, false, r, null, false);
				// The trim check skips blank URLs such as "  ". It is the same test
				// LoadResultListener uses to choose status 2, so 2 is reported only when this
				// second image was requested.
				if (config.descImageUrl != null && config.descImageUrl.trim().length() > 0) {
					ImageLoader.load(context, descView, config.descImageUrl, false, null,
							null, false);
				}
			} else {
				callback.onLoaded(status, items);
			}
		}
	}

}
