/*
 * Passes loader callbacks on to a LiebaoNativeAdView: sT marks the ad loaded and shows the view if
 * show was already called, ef hides it, and c does nothing.
 */
package com.obtatec.quarivan.business.liebao;

import android.view.View;

import com.cmcm.baseapi.a.a_2;

class NativeAdListener implements com.cmcm.baseapi.a.f {
	
	final LiebaoNativeAdView view;
	
	NativeAdListener(LiebaoNativeAdView adView){
		view = adView;
	}

	@Override
	public void c(a_2 ad) {
	}

	@Override
	public void ef(int errorCode) {
		view.setAdVisibility(View.GONE);
	}

	@Override
	public void sT() {
		view.adLoaded = true;
		if (view.wantsVisible) {
			view.setAdVisibility(View.VISIBLE);
		}
	}
}
