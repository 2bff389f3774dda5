/*
 * Turns the answer to a page request into data for an EwallFragment. onStart and onFailure only
 * tell the fragment that loading began or failed. onSuccess builds a PageInfo from the response
 * and adds the launch parameters and the promoters array to it. It then reports the page as ready
 * and, when the response carries tabs, installs them.
 */
package com.taobao.munion.ewall.ui;

import com.taobao.munion.ewall.EWallContainerActivity;
import com.taobao.munion.model.PageInfo;
import com.taobao.munion.net.ErrorInfo;
import com.taobao.munion.net.RequestCallback;
import com.taobao.munion.net.Response;
import com.taobao.munion.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;

class PageLoadCallback extends RequestCallback {
    final EwallFragment owner;

    PageLoadCallback(EwallFragment ewallFragment) {
        this.owner = ewallFragment;
    }

    @Override
    protected void onStart(int i) {
        owner.onLoadStart();
        super.onStart(i);
    }

    @Override
    protected void onFailure(int i, ErrorInfo errorInfo) {
        owner.onLoadFailed();
    }

    @Override
    protected void onSuccess(int i, Response response) {
        // If the fragment is detached or its activity is finishing, the response is dropped, so no
        // view work runs on a dead screen.
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && this.owner.isAdded()) {
            boolean pageReady = false;
            try {
                this.owner.pageData = new PageInfo(response.getData());
                this.owner.pageData.setPageParam(EWallContainerActivity.launchParams.pageParam);
                this.owner.pageData.setPromoters((JSONArray) response.get("promoters"));
                this.owner.pageData.setExtraParam(EWallContainerActivity.launchParams.extraParam);
                // The page is reported ready before the tabs are handled, so it still shows when
                // the response has no tabs.
                this.owner.onPageDataReady();
                pageReady = true;
                JSONArray tabs = (JSONArray) response.get("tabs");
                if (tabs != null) {
                    // Tabs are stored first, then the change is announced and onTabsReady runs, so
                    // listeners see the new tab list.
                    EwallFragment.loadTabs(this.owner, tabs);
                    this.owner.notifyTabsChanged();
                    this.owner.onTabsReady();
                }
            } catch (JSONException e) {
                // A JSONException in any step skips the steps after it, so a failed promoters read
                // also leaves the tabs unloaded.
                Logger.error("load ewall page e = " + e.toString());
                if (!pageReady) {
                    this.owner.onLoadFailed();
                }
            }
        }
    }
}
