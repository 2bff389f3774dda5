/*
 * Click handler used by TuangouImageHolder. It posts a PromoterEvent for the tapped item, builds
 * and sends a click report, and then starts the web detail fragment for the item. Position and
 * AdConfig are fixed when the holder binds the row, so the report describes that bind.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.os.Bundle;
import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall.ui.WebFragment;
import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackerRegistry;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.view.handler.UMTuanPromoter;

class OpenDetailClickListener implements View.OnClickListener {
	final TuangouImageHolder owner;
	final UMTuanPromoter item;
	final int position;
	final AdConfig config;

	OpenDetailClickListener(TuangouImageHolder owner, UMTuanPromoter item,
			int position, AdConfig config) {
		this.owner = owner;
		this.item = item;
		this.position = position;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		/**
		 * report click
		 */
		EventBus.getInstance().post(new TrackerRegistry(item.promoter));
		
		// Action type 2 and section 3 mark this as a click. The promoter array holds only this
		// item, and slot, session, layout and paging all come from config.
		Report click = new ReportBuilder(owner.context).setActionType(2).setPosition(position)
				.setSection(3).setSlotId(config.slotId).setPromoters(new Promoter[] { item }).setSessionId(config.getSessionId())
				.setExtra(config.extra).setLayoutType(config.layoutType)
				.setPage(config.pageIndex).build();
		// Sending happens before the fragment is started, so the report is queued even if
		// navigation fails.
		new ReportSender(owner.context).send(click, null);// no need to callback.

		/**
		 * open goods detail page
		 */
		Bundle b = new Bundle();
		b.putString("goods_url", item.url);
		// The item's url and promoter string become goods_url and goods_id. hidden_fav_bar is
		// always true for pages opened from here.
		b.putString("goods_id", item.promoter);
		b.putBoolean("hidden_fav_bar", true);
		FragmentNavigator.getInstance().open(WebFragment.class.getName(), b);
	}
}
