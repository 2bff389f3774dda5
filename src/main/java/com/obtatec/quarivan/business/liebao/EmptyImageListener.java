/*
 * Ignores both the result and the error of an image request. ImageLoader uses it for prefetching,
 * where only the download into Volley's caches matters.
 */
package com.obtatec.quarivan.business.liebao;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

final class EmptyImageListener implements ImageListener {

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
