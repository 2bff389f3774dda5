package com.obtatec.quarivan.business.liebao;

import com.android.volley.VolleyError;
import com.obtatec.quarivan.business.liebao.ImageLoader.ImageContainer;
import com.obtatec.quarivan.business.liebao.ImageLoader.ImageListener;

/**
 * No-op callbacks for prefetches, where only the cached result matters.
 */
final class EmptyImageListener implements ImageListener {

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
