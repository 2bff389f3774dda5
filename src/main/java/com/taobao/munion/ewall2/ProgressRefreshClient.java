/*
 * Chrome client that ends the wrapper's refreshing state once page progress reaches 100. Any lower
 * progress value is ignored.
 */
package com.taobao.munion.ewall2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressRefreshClient extends WebChromeClient {
    
    final PullToRefreshWebView refreshView;

    ProgressRefreshClient(PullToRefreshWebView wrapper) {
        refreshView = wrapper;
    }
    
    @Override
    public void onProgressChanged(WebView view, final int newProgress) {
        if (newProgress == 100) {
            refreshView.onRefreshComplete();
        }
    }

}
