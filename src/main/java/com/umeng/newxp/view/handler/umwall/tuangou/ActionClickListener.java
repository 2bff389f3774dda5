/*
 * Click handler that first posts a PromoterEvent for the item's promoter string on the shared
 * event center. It then hands an IndexedPromoter for the item and its list position to
 * PromoterClickHandler.handle, with the flag set to true.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.view.View;

import com.taobao.munion.tracking.event.EventCenter;
import com.taobao.munion.tracking.event.model.PromoterEvent;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.view.handler.UMTuanPromoter;

class ActionClickListener implements View.OnClickListener {
	final TuangouActionHolder owner;
	final UMTuanPromoter promoter;
	final int position;
	final AdConfig config;

	ActionClickListener(TuangouActionHolder owner,
			UMTuanPromoter promoter, int position, AdConfig config) {
		this.owner = owner;
		this.promoter = promoter;
		this.position = position;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		// / post a PromoterEvent.
		EventCenter.getInstance().post(new PromoterEvent(promoter.promoter));

		// The event is posted before performClick runs, so it has already gone out even if the
		// click handling that follows throws.
		PromoterClickHandler.handle(new IndexedPromoter(promoter, position),
				owner.context, config, true, position);
	};
}
