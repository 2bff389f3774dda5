/*
 * Adapts Volley's image callbacks to a BitmapListener: a response that carries a bitmap goes to
 * onSuccessed, and an error goes to onFailed as its message.
 */
package com.obtatec.quarivan.business.liebao;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.alterel.ui.app.splashad.BitmapListener;

class BitmapResponseListener implements ImageListener {
	
	final BitmapDownloader owner;
	
	final BitmapListener listener;
	
	BitmapResponseListener(BitmapDownloader owner, BitmapListener bitmapListener){
		this.owner = owner;
		this.listener = bitmapListener;
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		// Volley's image loader may first report an immediate response without a bitmap. A null
		// response, or one with no bitmap, is dropped, so the listener hears only about the call
		// that has one.
		if (response == null){
			return;
		}else if (response.getBitmap() == null){
			return;
		}
		
		// The wrapped listener may be null, in which case success and error are both ignored.
		if (listener != null){
			listener.onSuccessed(response.getBitmap());
		}
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if (listener != null){
			listener.onFailed(error.getMessage());
		}
	}
}
