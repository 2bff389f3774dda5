/*
 * Puts a loaded bitmap into the ImageView it was built with. Errors are ignored, so a failed load
 * leaves the view's current image as it is.
 */
package com.obtatec.quarivan.business.liebao;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

final class ImageViewListener implements ImageListener {
	
	final ImageView imageView;

	ImageViewListener(ImageView view){
		imageView = view;
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		// An immediate response without a bitmap is skipped. The later response that carries the
		// bitmap sets it.
		if (response.getBitmap() != null) {
			imageView.setImageBitmap(response.getBitmap());
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
