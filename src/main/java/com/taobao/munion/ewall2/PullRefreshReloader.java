/*
 * Refresh listener that reloads the web view inside the pull-to-refresh wrapper, so each pull
 * re-fetches the current page.
 */
package com.taobao.munion.ewall2;

import android.webkit.WebView;

import com.umeng.newxp.view.widget.pulltorefresh.OnRefreshListener;
import com.umeng.newxp.view.widget.pulltorefresh.PullToRefreshBase;

final class PullRefreshReloader implements OnRefreshListener {
    
    PullRefreshReloader() {
        
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        ((WebView)refreshView.getRefreshableView()).reload();
    }
}
