/*
 * Receives a list result for EwallLoader, keeps only the UMEWallPromoter entries and passes them
 * to the loader's onDataLoaded. After a non-empty result it also sends a report describing those
 * promoters. A null or empty result goes to onDataLoaded with null on refresh and to onDataFailed
 * otherwise.
 */
package com.umeng.newxp.view.handler.ewall;

import com.umeng.common.ufp.net.ResponseListener;
import com.umeng.common.ufp.net.Request;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.view.handler.UMEWallPromoter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class EwallLoadCallback implements ListResultCallback{

    
    final EwallLoader owner;
    final boolean refresh;

    EwallLoadCallback(EwallLoader owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onResult(int resid, List promoters) {
        if (promoters != null && promoters.size() > 0) {
            // The filter can leave nothing: three promoters with no UMEWallPromoter among them
            // still count as loaded, with an empty list, and still send a report with no
            // promoters.
            List afterFilter = new ArrayList();
            Iterator it = promoters.iterator();
            while (it.hasNext()) {
                Promoter p = (Promoter) it.next();
                if (p instanceof UMEWallPromoter) {
                    afterFilter.add((UMEWallPromoter) p);
                }
            }
            
            // Both refresh and non-refresh results go to onDataLoaded.
            if (refresh) {
                owner.onDataLoaded(resid, afterFilter);
            } else {
                owner.onDataLoaded(resid, afterFilter);
            }
            
            // The report takes category, layout type, tag, entry, cursor and title from the
            // loader's request; page and position are fixed at 0.
            Report wallPayload = new ReportBuilder(owner.context)
                    .setPage(0)
                    .setPosition(0)
                    .setCategory(owner.request.getCategory())
            .setAction(5).setLayoutType(owner.request.layoutType)
            .setPromoters((Promoter[]) afterFilter.toArray(new Promoter[] {})).setTag(PromoterUtils.buildTag(owner.context, owner.request))
            .setEntry(owner.request.entry).setPageInfo(owner.request.cursor, owner.request.title)
            .build();
            ReportSender etracker = new ReportSender(owner.context);
            // No response listener is passed, so the send's outcome is not handled here.
            etracker.send((Request) wallPayload, (ResponseListener) null);
        } else {
            if (refresh) {
                owner.onDataLoaded(resid, null);
            } else {
                owner.onDataFailed(resid, null);
            }
        }
        
    }
}
