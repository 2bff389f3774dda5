package com.umeng.newxp.view.handler.umwall.item;

import android.os.Bundle;
import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackerRegistry;
import com.taobao.munion.ewall.ui.WebFragment;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.handler.UMEWallPromoter;

class WallItemClickListener implements View.OnClickListener {

	final WallItemView holder;
	final UMEWallPromoter promoter;
	final int position;
	final AdConfig config;

	WallItemClickListener(WallItemView full, UMEWallPromoter promoter, int pos,
			AdConfig config) {
		this.holder = full;
		this.promoter = promoter;
		this.position = pos;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		// Posts the tracking event, then sends a click payload through ReportSender with no
		// response listener, then opens WebFragment for this item.
		EventBus.getInstance().post(
				new TrackerRegistry(promoter.promoter));
		// config must be non-null, because its page, app and channel feed the payload.
		// holder.context comes from createView.
		Report payload = new ReportBuilder(holder.context)
				.setSourceType(2).setPosition((position)).setAction(3)
				.setPage(config.pageIndex).setPromoter(promoter)
				.setAppId(config.appKey)
				.setParams(PromoterUtils.buildParams(holder.context, config))
				.setChannel(config.channel).build();
		new ReportSender(holder.context).send(payload, null);
		
		//淘宝SDK点击事件处理
		Bundle bundle = new Bundle();
		// The goods page receives the promoter's url and its promoter id, with the favourites bar
		// flag set to true.
		bundle.putString("goods_url",promoter.url);
		bundle.putString("goods_id",promoter.promoter);
		bundle.putBoolean("hidden_fav_bar",true);
		FragmentNavigator.getInstance().open(WebFragment.class.getName(), bundle);
	}
}
