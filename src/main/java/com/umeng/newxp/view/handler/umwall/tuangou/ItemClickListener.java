/*
 * Click handler for a TuangouItemHolder row. It posts a PromoterEvent for the item's promoter
 * string and then calls PromoterClickHandler.handle with an IndexedPromoter for the
 * item and position, the holder's context and the flag set to true.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.view.View;

import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackerRegistry;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.view.handler.UMTuanPromoter;

class ItemClickListener implements View.OnClickListener {
	final TuangouItemHolder owner;
	final UMTuanPromoter item;
	final int position;
	final AdConfig config;

	ItemClickListener(TuangouItemHolder owner, UMTuanPromoter item,
			int position, AdConfig config) {
		this.owner = owner;
		this.item = item;
		this.position = position;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		// / post a PromoterEvent.
		EventBus.getInstance().post(new TrackerRegistry(item.promoter));

		// The item is a UMTuanPromoter and is passed to IndexedPromoter in the same way a
		// Promoter is elsewhere.
		PromoterClickHandler.handle(new IndexedPromoter(item, position),
				owner.context, config, true, position);
	};
}
