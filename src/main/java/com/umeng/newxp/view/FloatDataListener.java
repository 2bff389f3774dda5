/*
 * Handles loaded data for a floating ad. It first reports the state code to the config's listener,
 * if one is set. It then either shows the first promoter through the owner or opens a FloatPopup
 * with the whole list, depending on the data service's openSize.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.common.logging.UfpLogger;
import android.text.TextUtils;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.popup.FloatDialogConfig;
import com.umeng.newxp.view.popup.FloatPopup;

import java.util.List;

class FloatDataListener implements ListResultCallback {
    final PromoterView owner;
    final FloatDialogConfig floatConfig;

    FloatDataListener(PromoterView owner, FloatDialogConfig floatConfig) {
        this.owner = owner;
        this.floatConfig = floatConfig;
    }

    @Override
    public void onResult(int stateCode, List promoters) {
        if (floatConfig.getListener() != null) {
            ((com.umeng.newxp.core.FloatListener) floatConfig.getListener()).onStatus(stateCode);
        }
        String width = owner.dataService.openSize;
        // A null or empty openSize shows nothing and only logs an error.
        if(!TextUtils.isEmpty(width)){
            // Only the exact string "0.04" together with at least one promoter takes the
            // single-promoter path. Any other non-empty value, or an empty or null list, goes to
            // FloatPopup.
            if (promoters != null && promoters.size() > 0 && width.equals("0.04")) {
                Promoter promoter = (Promoter) promoters.get(0);
                        owner.showPromoter(promoter, floatConfig.getListener());
            }else {
                FloatPopup.show(owner.context, (ExchangeDataService) owner.dataService, floatConfig, promoters);
            }
        }else {
            UfpLogger.error(owner.tag,"Unshow the suspended window. opensize is null");
        }
    }
}
