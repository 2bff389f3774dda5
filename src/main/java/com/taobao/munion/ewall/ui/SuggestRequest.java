/*
 * Builds a search-suggestion request for the query text, with fixed parameters for encoding and
 * extras. The request has caching turned off.
 */
package com.taobao.munion.ewall.ui;

import com.taobao.munion.net.BaseRequest;
import com.taobao.munion.net.RequestOptions;

public class SuggestRequest extends BaseRequest {
    final EwallPageHost owner;

    public SuggestRequest(EwallPageHost ewallPageHost, String str) {
        this.owner = ewallPageHost;
        addParam("code", "utf-8");
        addParam("extras", "1");
        addParam("q", str, false);
    }

    @Override
    public String getUrl() {
        return "http://suggest.shop.example/sug?";
    }

    @Override
    protected void initOptions() {
        this.options = new RequestOptions();
        // Responses are not cached, so each query text triggers a fresh request.
        this.options.setCacheable(false);
        setOptions(this.options);
    }

    @Override
    protected void onPrepare() {
    }
}
