/*
 * Handles a tap on a wall item in three steps: it posts a PromoterEvent, sends a click report for
 * the item, and opens a web detail page through the fragment navigator. Every report field comes
 * from the stored AdConfig and position. The owner fragment supplies only the context.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.os.Bundle;
import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall.ui.WebFragment;
import com.taobao.munion.tracking.event.EventCenter;
import com.taobao.munion.tracking.event.model.PromoterEvent;
import com.umeng.common.ufp.net.ResponseListener;
import com.umeng.common.ufp.net.Request;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.ExtraBuilder;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.view.handler.WallPromoter;

class ShowDetailClickListener implements View.OnClickListener {
	final PromoterFragment owner;
	final WallPromoter item;
	final int position;
	final AdConfig config;

	ShowDetailClickListener(PromoterFragment owner, WallPromoter item, int position,
			AdConfig config) {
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
		EventCenter.getInstance().post(new PromoterEvent(item.promoter));
		
		// Report with action type 2 and section 3 for the single tapped item, plus slot id,
		// session id, extra data, layout type, and page index and size taken from config.
		Report click = new ReportBuilder(owner.context).setActionType(2).setPosition(position)
				.setSection(3).setSlotId(config.slotId).setPromoters(new Promoter[] { item }).setSessionId(config.getSessionId())
				.setExtra(ExtraBuilder.build(owner.context, config)).setLayoutType(config.layoutType)
				.setPage(config.pageIndex, config.pageSize).build();
		// The report is sent before navigation starts, so the click is recorded whether or not the
		// detail page opens.
		new ReportSender(owner.context).send((Request) click, (ResponseListener) null);// no need to callback.

		/**
		 * open goods detail page
		 */
		Bundle b = new Bundle();
		// The detail page gets the item's url and promoter string under goods_url and goods_id,
		// and hidden_fav_bar set to true.
		b.putString("goods_url", item.url);
		b.putString("goods_id", item.promoter);
		b.putBoolean("hidden_fav_bar", true);
		FragmentNavigator.getInstance().startFragment(WebFragment.class.getName(), b);
	}
}
