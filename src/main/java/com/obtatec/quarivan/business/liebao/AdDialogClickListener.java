/*
 * Handles the confirm button of the confirmation dialog that LiebaoNativeAdView builds, passing
 * the click on to the ad this listener was created with.
 */
package com.obtatec.quarivan.business.liebao;

import android.content.DialogInterface;

import com.cmcm.baseapi.a.a_2;

class AdDialogClickListener implements DialogInterface.OnClickListener {
	
	final LiebaoNativeAdView view;
	final a_2 ad;
	
	AdDialogClickListener(LiebaoNativeAdView adView, a_2 data){
		view = adView;
		ad = data;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ad.rI();
	}
}
