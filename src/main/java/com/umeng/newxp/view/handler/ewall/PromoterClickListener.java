/*
 * Handles a tap on one product tile: it announces the promoter on the event bus, sends a click
 * report, then opens the goods detail fragment. The holder supplies the context, and the position
 * and request parameters captured at bind time feed the report.
 */
package com.umeng.newxp.view.handler.ewall;

import android.os.Bundle;
import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackerRegistry;
import com.taobao.munion.ewall.ui.fragments.GoodsFragment;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.controller.RequestParams;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.view.handler.UMEWallPromoter;

class PromoterClickListener implements View.OnClickListener {
    final PromoterItemHandler holder;
    final UMEWallPromoter promoter;
    final int position;
    final RequestParams item;

    PromoterClickListener(PromoterItemHandler holder, UMEWallPromoter promoter, int position, RequestParams item) {
        this.holder = holder;
        this.promoter = promoter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Posted first, so the tracker event goes out even if building the report or navigating
        // fails afterwards.
        EventBus.getInstance().post(new TrackerRegistry(promoter.promoter));

        Report request = new ReportBuilder(holder.context).setType(2).setPosition(position).setStyle(3).setCategory(item.category).setPromoter(promoter).setRequestId(item.getRequestId())
                .setExtra(PromoterUtils.getExtras(holder.context, item)).setSourceId(item.sourceId).setImageParams(item.imageParams, item.imageFormat).build();
        // Sent with a null callback, so the outcome of the send is not observed here.
        new ReportSender(holder.context).send(request, null);
        final Bundle arguments = new Bundle();
        // The detail fragment receives the promoter's url and its promoter string under goods_url
        // and goods_id.
        arguments.putString("goods_url", promoter.url);
        arguments.putString("goods_id", promoter.promoter);
        FragmentNavigator.getInstance().navigate(GoodsFragment.class.getName(), arguments);
    }
}
