/*
 * Takes a loaded promoter list for an EwallDataLoader, keeps only the GoodsPromoter entries and
 * hands them to the loader, then reports the kept items using the loader's adRequest. The isAppend
 * flag fixed at construction decides whether the list goes to onSuccess or to onFailure.
 */
package com.umeng.newxp.view.handler.ewall;

import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.common.ufp.net.ResponseListener;
import com.umeng.common.ufp.net.Request;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.util.ConfigParams;
import com.umeng.newxp.view.handler.GoodsPromoter;

import java.util.ArrayList;
import java.util.List;

/**
 * promoters load callback.
 */
class PromoterListCallback implements ListResultCallback {
    final EwallDataLoader owner;

    final boolean isAppend;

    PromoterListCallback(EwallDataLoader owner, boolean isAppend) {
        super();
        this.owner = owner;
        this.isAppend = isAppend;
    }


    @Override
    public void onResult(int type, List promoters) {
        List<GoodsPromoter> promoterList = null;
        // A null or empty result skips filtering and reporting; the loader is still called, with
        // null instead of a list.
        if (promoters != null && promoters.size() > 0) {

            promoterList = new ArrayList<GoodsPromoter>();
            // Other Promoter types are dropped, so the list passed on can be empty even when the
            // input was not, and that empty list is still reported.
            for (Promoter p : (List<Promoter>) promoters) {
                if (p instanceof GoodsPromoter) {
                    promoterList.add((GoodsPromoter) p);
                }
            }
            if (isAppend) {
                owner.onSuccess(type, promoterList);
            } else {
                owner.onFailure(type, promoterList);
            }
            // report the loaded promoters
            Report request = new ReportBuilder(owner.context).setType(0)
                    .setPosition(0).setSessionId(owner.adRequest.getSessionId()).
                            setSource(5).
                            setSlotId(owner.adRequest.slotId)
                    .setPromoters(promoterList.toArray(new Promoter[0])).setParams(ConfigParams.of(owner.context, owner.adRequest)).
                            setChannel(owner.adRequest.channel).
                            setTagAndExtra(owner.adRequest.tag, owner.adRequest.extra).build();
            // The report is sent after the loader has the list, with no callback, so its outcome
            // is not observed here.
            new ReportSender(owner.context).send((Request) request, (ResponseListener) null);
        } else {
            if (isAppend) {
                owner.onSuccess(type, null);
            } else {
                owner.onFailure(type, null);
            }
        }
    }
}
