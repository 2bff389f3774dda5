/*
 * Click handler for a dialog that shows one promoter. It always dismisses the dialog first. It
 * then either passes a callback-scheme URL to the float listener and sends a report, or leaves the
 * click to PromoterClickHandler.
 */
package com.umeng.newxp.view;

import android.content.DialogInterface;
import android.net.Uri;

import com.umeng.newxp.Promoter;

class PromoterDialogClickListener implements DialogInterface.OnClickListener {
    final PromoterView owner;
    final Promoter promoter;
    final com.umeng.newxp.core.FloatListener listener;

    PromoterDialogClickListener(PromoterView owner, Promoter promoter, com.umeng.newxp.core.FloatListener listener) {
        this.owner = owner;
        this.promoter = promoter;
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(promoter.url);
        dialog.dismiss();
        // The callback path needs both a listener and a URL whose scheme matches
        // Promoter.UrlScheme.CALLBACK, ignoring case. Otherwise, including whenever the listener
        // is null, the generic click handling runs.
        if (listener != null && Promoter.UrlScheme.CALLBACK.toString().equalsIgnoreCase(uri.getScheme()))
        {
            listener.onCallback(promoter.url);
            // The report carries this single promoter, the owner's placement, and the data
            // service's session id, module and entry key/value pair.
            com.umeng.newxp.report.Report req = new com.umeng.newxp.report.ReportBuilder(owner.context).
                    setActionType(2).setPage(0).setLayoutType(3).setSlotId(owner.placement).
                    setPromoters(new Promoter[]{promoter}).
                    setSid(owner.dataService.getSid()).
                    setExtraParams(com.umeng.newxp.util.ReportParams.build(owner.context,owner.dataService)).
                    setModule(owner.dataService.module).
                    setEntry(owner.dataService.entryKey, owner.dataService.entryValue).
                    build();
            new com.umeng.newxp.report.ReportSender(owner.context).send(req, null);
        }else
        {
            com.umeng.newxp.core.PromoterClickHandler.handleClick(promoter, owner.context, owner.dataService,false);
        }
    }
}
