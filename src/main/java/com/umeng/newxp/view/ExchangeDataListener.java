/*
 * Completes the list setup once header preloading answers. It attaches the header if the data
 * service now has a ListSyncMode. It binds the list adapter in every case, so the list is shown
 * even when no ListSyncMode exists.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.controller.ListResultCallback;
import android.content.Context;

import com.umeng.newxp.core.ListSyncMode;

import java.util.List;

class ExchangeDataListener implements ListResultCallback {
    final PromoterListController owner;
    final ExchangeHeader dataService;
    final Context context;

    ExchangeDataListener(PromoterListController owner, ExchangeHeader dataService, Context context) {
        this.owner = owner;
        this.dataService = dataService;
        this.context = context;
    }
    @Override
    public void onResult(int stateCode, List promoters) {
        ListSyncMode listSyncMode = dataService.getDataService().getListSyncMode();
        if (listSyncMode != null) {
            owner.attachHeaderIfNeeded(context,dataService, listSyncMode);
        }
        owner.bindAdapter();
    }
}
