/*
 * Click handler for a detail row's action button. It calls
 * PromoterClickHandler.handle with an IndexedPromoter for the promoter and position and
 * the flag set to true. Unlike the other listeners here, it posts no PromoterEvent first.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterDirectClickListener implements View.OnClickListener {
	final TuangouDetailHolder owner;
	final Promoter promoter;
	final int position;
	final AdConfig config;

	PromoterDirectClickListener(TuangouDetailHolder owner, Promoter promoter,
			int position, AdConfig config) {
		this.owner = owner;
		this.promoter = promoter;
		this.position = position;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		PromoterClickHandler.handle(new IndexedPromoter(promoter, position),
				owner.context, config, true, position);
	};
}
