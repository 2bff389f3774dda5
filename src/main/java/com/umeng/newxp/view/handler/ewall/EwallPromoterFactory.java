/*
 * Builds an AdRequest for a tab from the public fields, which callers set before calling
 * createPromoter.
 */
package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.AdStyle;
import com.umeng.newxp.AdType;
import com.umeng.newxp.common.AdRequest;
import com.umeng.newxp.common.ListSyncMode;
import com.umeng.newxp.config.TabConfig;

/**
 * Creates the ad requests for the e-wall tabs from this configuration.
 */
public class EwallPromoterFactory {
    /** the web url for the request; if empty, a request without url is created */
    public String sourceTag;
    public String webUrl;
    public String extra;
    /**
     * the sync mode set on the request of the first page
     */
    public ListSyncMode promoterType;

    /**
     * the referrer for the ad request
     */
    public String referrer;
    
    public AdRequest createPromoter(int currentPage,
            TabConfig aConfig) {
        AdType adType = aConfig.adType;
        AdStyle adStyle = aConfig.adStyle;
     
        /** which ad request will create */
        AdRequest adRequest;
        // A non-empty webUrl selects PromoterKeyedRequest. Otherwise PromoterRequest is used, and
        // only that branch copies sourceTag.
        if (!TextUtils.isEmpty(webUrl)) {
            adRequest = new PromoterKeyedRequest(this, webUrl, adType, adStyle);
        } else {
            adRequest = new PromoterRequest(this, adType, adStyle);
            adRequest.sourceTag = sourceTag;
        }

        // Page 0 sets the sync mode and tabId, page 1 sets tabId only, and page 2 goes through
        // applyTabId. Any other value sets neither.
        if (currentPage == 0) {
            adRequest.setSyncMode(promoterType);
            adRequest.tabId = aConfig.id;
        } else if (currentPage == 1) {
            adRequest.tabId = aConfig.id;
        } else if (currentPage == 2) {
            adRequest.applyTabId(aConfig.id);
        }
        // Every request gets requestMode 7 and the current referrer, whatever the page.
        adRequest.requestMode = 7;
        adRequest.referrer = referrer;
        return adRequest;
    }

}
