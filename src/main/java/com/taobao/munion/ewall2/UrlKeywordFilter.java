/*
 * URL check used by the wall's interceptor. A URL whose host is mmuquery, in any letter case,
 * counts as handled, and its keyword parameter becomes the action bar title.
 */
package com.taobao.munion.ewall2;

import android.net.Uri;

import com.taobao.munion.util.Logger;
import com.taobao.munion.util.UrlBuilder;
import com.taobao.munion.webview.UrlHandledChecker;

class UrlKeywordFilter implements UrlHandledChecker {

    final MainWallFragment wallFragment;
    
    UrlKeywordFilter(MainWallFragment mainWallFragment) {
        wallFragment = mainWallFragment;
    }

    @Override
    public boolean isUrlHandled(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        boolean match = false;
        if ("mmuquery".equalsIgnoreCase(host)) {
            UrlBuilder builder = new UrlBuilder(url);
            String keyword = builder.getParam("keyword");
            Logger.logDebug("onFilter keyword " + keyword);
            // Posted through runOnUiThread so the title change runs on the UI thread whichever
            // thread calls this. getActivity must be non-null here.
            wallFragment.getActivity().runOnUiThread(new KeywordUpdater(this, keyword));
            match = true;
        }
        // Any other host returns false.
        return match;
    }

}
