/*
 * Click handler for an ad's close image. It sets the pager host's adDisabled flag and removes that
 * ad view from its list's footer, so pages instantiated afterwards get no ad and refreshAd does
 * nothing.
 */
package com.obtatec.quarivan;

import android.view.View;

import com.obtatec.quarivan.business.liebao.LiebaoNativeAdView;
import com.obtatec.quarivan.business.views.FooterListView;

class FooterCloseListener implements View.OnClickListener {
	final SourcePaperHost owner;
	final FooterListView footerList;
	final LiebaoNativeAdView adView;

	FooterCloseListener(SourcePaperHost owner, FooterListView footerList, LiebaoNativeAdView adView) {
		this.owner = owner;
		this.footerList = footerList;
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		owner.adDisabled = true;
		footerList.removeFooterView(adView);
	}

}
