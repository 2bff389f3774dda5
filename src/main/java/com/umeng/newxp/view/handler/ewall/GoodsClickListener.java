/*
 * Handles a click on a goods item in a fixed order. It records a ClickEvent with the Tracker,
 * sends a click report built from the item and the AdConfig, then opens WebFragment through
 * FragmentNavigator with the item's url and id. The owner supplies only the Context.
 */
package com.umeng.newxp.view.handler.ewall;

import android.os.Bundle;
import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall.ui.WebFragment;
import com.taobao.munion.stats.tracking.Tracker;
import com.taobao.munion.stats.tracking.events.ClickEvent;
import com.umeng.common.ufp.net.ResponseListener;
import com.umeng.common.ufp.net.Request;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.util.ConfigParams;
import com.umeng.newxp.view.handler.GoodsPromoter;

class GoodsClickListener implements View.OnClickListener {

    final EwallSellItemHandler owner;
    final GoodsPromoter promoter;
    final int position;
    final AdConfig config;

    GoodsClickListener(EwallSellItemHandler owner, GoodsPromoter promoter, int position,
			AdConfig config) {
        super();
        this.owner = owner;
        this.promoter = promoter;
        this.position = position;
        this.config = config;
    }

    @Override
    public void onClick(View v) {

        // The event is built from promoter.promoter, the same value later passed as goods_id.
        ClickEvent click = new ClickEvent(promoter.promoter);
        Tracker.getInstance().track(click);
        // Type 2 and source 3 differ from PromoterListCallback's load report, which uses type 0
        // and source 5; position is the one fixed when this listener was built.
        Report request = new ReportBuilder(owner.context).setType(2).setPosition(position).setSource(3).setSlotId(config.slotId)
                .setPromoters(new Promoter[]{promoter}).setSessionId(config.getSessionId()).
                        setParams(ConfigParams.of(owner.context, config)).
                        setChannel(config.channel).
                        setTagAndExtra(config.tag, config.extra).build();
        // With a null callback the send result is not observed, and opening the page below does
        // not wait for it.
        new ReportSender(owner.context).send((Request) request, (ResponseListener) null);

        // open the goods page
        Bundle bundle = new Bundle();
        bundle.putString("goods_url", promoter.url);
        bundle.putString("goods_id", promoter.promoter);
        FragmentNavigator.getInstance().open(WebFragment.class.getName(), bundle);
    }
}
