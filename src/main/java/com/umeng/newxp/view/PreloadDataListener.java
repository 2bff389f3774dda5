/*
 * Finishes a header preload. Whatever the state code, it logs the promoter count, wraps the
 * promoters in a fresh ListSyncMode set on the header's data service, and then forwards the
 * original result to the next callback if there is one.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.controller.ListResultCallback;
import android.content.Context;
import android.util.Log;

import com.umeng.newxp.core.ListSyncMode;

import java.util.List;

class PreloadDataListener implements ListResultCallback {
    final ExchangeHeader headerController;
    final Context context;
    final ListResultCallback nextCallback;

    PreloadDataListener(ExchangeHeader headerController, Context context, ListResultCallback nextCallback) {
        this.headerController = headerController;
        this.context = context;
        this.nextCallback = nextCallback;
    }
    @Override
    public void onResult(int stateCode, List promoters) {
        Log.i(ExchangeHeader.TAG,
                "the ExHeader has preload data."
                        + (promoters == null ? "[0]" : "[" + promoters.size() + "]"));
        // Each call replaces any earlier ListSyncMode. The new one is set on the service before it
        // receives the promoters.
        ListSyncMode listSyncMode = new ListSyncMode(context,headerController.dataService,null);
        headerController.dataService.setListSyncMode(listSyncMode);
        listSyncMode.setPromoters(promoters);
        if(nextCallback != null){
            nextCallback.onResult(stateCode, promoters);
        }
    }
}
