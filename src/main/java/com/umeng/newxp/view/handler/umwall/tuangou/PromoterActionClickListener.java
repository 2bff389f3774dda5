/*
 * Whole-row click handler for TuangouDetailHolder. It posts a PromoterEvent for the promoter's
 * string and then passes an IndexedPromoter for the promoter and position to
 * PromoterClickHandler.handle with the flag set to false.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.view.View;

import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackerRegistry;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;

class PromoterActionClickListener implements View.OnClickListener {
	final TuangouDetailHolder owner;
	final Promoter promoter;
	final int position;
	final AdConfig config;

	PromoterActionClickListener(TuangouDetailHolder owner, Promoter promoter,
			int position, AdConfig config) {
		this.owner = owner;
		this.promoter = promoter;
		this.position = position;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		// / post a PromoterEvent.
		EventBus.getInstance().post(new TrackerRegistry(promoter.promoter));

		// The false flag sets this row tap apart from the action button's
		// PromoterDirectClickListener, which passes true.
		PromoterClickHandler.handle(new IndexedPromoter(promoter, position),
				owner.context, config, false, position);
	};
}
