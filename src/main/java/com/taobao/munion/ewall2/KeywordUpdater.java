/*
 * Runnable that UrlKeywordFilter posts to the UI thread, where it sets the wall fragment's action
 * bar title to the given keyword.
 */
package com.taobao.munion.ewall2;

class KeywordUpdater implements Runnable {
    
    final String keyword;
    final UrlKeywordFilter filter;
    KeywordUpdater(UrlKeywordFilter filter, String keyword) {
        this.filter = filter;
        this.keyword = keyword;
    }
    
    @Override
    public void run() {
        filter.wallFragment.fragmentView.setActionBarTitle(keyword);
    }
    
}
