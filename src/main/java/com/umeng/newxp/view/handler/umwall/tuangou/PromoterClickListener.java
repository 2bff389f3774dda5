/*
 * Click handler that posts a PromoterEvent for the promoter and then calls
 * PromoterClickHandler.handle with an IndexedPromoter for it, its position, the owner's
 * context and the flag set to false.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.view.View;

import com.taobao.munion.tracking.event.EventCenter;
import com.taobao.munion.tracking.event.model.PromoterEvent;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterClickListener implements View.OnClickListener {
	final TuangouPromoterHolder owner;
	final Promoter promoter;
	final int position;
	final AdConfig config;

	PromoterClickListener(TuangouPromoterHolder owner, Promoter promoter,
			int position, AdConfig config) {
		this.owner = owner;
		this.promoter = promoter;
		this.position = position;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		// / post a PromoterEvent.
		EventCenter.getInstance().post(new PromoterEvent(promoter.promoter));

		// Passes false where ActionClickListener and ItemClickListener pass true for the same
		// argument.
		PromoterClickHandler.handle(new IndexedPromoter(promoter, position),
				owner.context, config, false, position);
	};
}
