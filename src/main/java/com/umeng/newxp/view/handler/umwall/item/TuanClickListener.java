/*
 * Click handler for one tuan item. It first posts a TrackerRegistry event for the promoter on the
 * shared EventBus. It then passes the promoter, wrapped with its list position, to
 * PromoterClickHandler along with the wall's context and the request config.
 */
package com.umeng.newxp.view.handler.umwall.item;

import android.view.View;

import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackerRegistry;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.controller.RequestParams;
import com.umeng.newxp.view.handler.UMTuanPromoter;

class TuanClickListener implements View.OnClickListener {

	final TuanWall full;
	final UMTuanPromoter tuanPromoter;
	final int position;
	final RequestParams config;

	TuanClickListener(TuanWall full, UMTuanPromoter tuanPromoter, int pos, RequestParams config) {
		this.full = full;
		this.tuanPromoter = tuanPromoter;
		this.position = pos;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		EventBus.getInstance().post(
				new TrackerRegistry(tuanPromoter.promoter));
		// The position is passed twice: once inside IndexedPromoter and once as its own argument.
		PromoterClickHandler.handle(new IndexedPromoter(tuanPromoter, position), full.context,
				 config, true, position);
	}
}
