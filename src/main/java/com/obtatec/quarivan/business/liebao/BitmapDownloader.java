/*
 * Supplies bitmaps on request by fetching the URL through ImageLoader and wrapping the caller's
 * BitmapListener in a BitmapResponseListener that turns Volley's callbacks into its calls.
 */
package com.obtatec.quarivan.business.liebao;

import com.alterel.ui.app.splashad.BitmapListener;
import com.alterel.ui.app.splashad.ImageDownloadListener;

public final class BitmapDownloader implements ImageDownloadListener{
	
	public BitmapDownloader(){
		
	}

	@Override
	public void getBitmap(String url, BitmapListener bitmapListener) {
		ImageLoader.fetchBitmap(url, new BitmapResponseListener(this, bitmapListener));
	}

}
